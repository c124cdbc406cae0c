/*
 * Supplies a DatabaseReference from DataModule.providesLanguageDatabase, calling it again on each
 * get() with nothing cached.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesLanguageDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * There are no dependencies, so create() reuses this one static object.
   */
  private static final DataModule_ProvidesLanguageDatabaseFactory INSTANCE = new DataModule_ProvidesLanguageDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesLanguageDatabase();
  }

  public static DataModule_ProvidesLanguageDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesLanguageDatabase() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.providesLanguageDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

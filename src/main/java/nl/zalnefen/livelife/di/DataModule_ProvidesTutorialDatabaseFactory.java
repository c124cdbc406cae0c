/*
 * Supplies the tutorial DatabaseReference through DataModule.providesTutorialDatabase, calling it
 * again on every get() and throwing a NullPointerException if it returns null.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesTutorialDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * The factory holds no state, so create() always returns this one shared instance.
   */
  private static final DataModule_ProvidesTutorialDatabaseFactory INSTANCE = new DataModule_ProvidesTutorialDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesTutorialDatabase();
  }

  public static DataModule_ProvidesTutorialDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesTutorialDatabase() {
    return Preconditions.checkNotNull(DataModule.providesTutorialDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

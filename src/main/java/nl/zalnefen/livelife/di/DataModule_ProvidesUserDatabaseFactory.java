/*
 * Supplies the user DatabaseReference from DataModule.providesUserDatabase on every get(); a null
 * return makes checkNotNull throw.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesUserDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * This single instance is what create() hands out, since the factory has no dependencies to
   * hold.
   */
  private static final DataModule_ProvidesUserDatabaseFactory INSTANCE = new DataModule_ProvidesUserDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesUserDatabase();
  }

  public static DataModule_ProvidesUserDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesUserDatabase() {
    return Preconditions.checkNotNull(DataModule.providesUserDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a DatabaseReference from DataModule.providesLocationDatabase, calling it again on each
 * get() because nothing is cached here.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesLocationDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * Holds no state, so create() always returns this single shared object.
   */
  private static final DataModule_ProvidesLocationDatabaseFactory INSTANCE = new DataModule_ProvidesLocationDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesLocationDatabase();
  }

  public static DataModule_ProvidesLocationDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesLocationDatabase() {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.providesLocationDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a DatabaseReference from DataModule.providesRoomUsersDatabase, running the module
 * method again on every get().
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesRoomUsersDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * There are no dependencies to hold, so create() always returns this object.
   */
  private static final DataModule_ProvidesRoomUsersDatabaseFactory INSTANCE = new DataModule_ProvidesRoomUsersDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesRoomUsersDatabase();
  }

  public static DataModule_ProvidesRoomUsersDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesRoomUsersDatabase() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(DataModule.providesRoomUsersDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

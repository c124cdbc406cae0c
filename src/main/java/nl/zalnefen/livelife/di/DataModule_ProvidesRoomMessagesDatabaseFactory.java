/*
 * Supplies a DatabaseReference from DataModule.providesRoomMessagesDatabase; each get() repeats
 * the module call because this factory caches nothing.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesRoomMessagesDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * Shared static object; create() never allocates a new one.
   */
  private static final DataModule_ProvidesRoomMessagesDatabaseFactory INSTANCE = new DataModule_ProvidesRoomMessagesDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesRoomMessagesDatabase();
  }

  public static DataModule_ProvidesRoomMessagesDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesRoomMessagesDatabase() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(DataModule.providesRoomMessagesDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

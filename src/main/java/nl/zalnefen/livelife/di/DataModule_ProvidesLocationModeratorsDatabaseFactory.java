/*
 * Supplies a DatabaseReference from DataModule.providesLocationModeratorsDatabase; the module
 * method takes no arguments, and the factory neither stores nor reuses its result between get()
 * calls.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesLocationModeratorsDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * One static, stateless object that every create() call returns.
   */
  private static final DataModule_ProvidesLocationModeratorsDatabaseFactory INSTANCE = new DataModule_ProvidesLocationModeratorsDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesLocationModeratorsDatabase();
  }

  public static DataModule_ProvidesLocationModeratorsDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesLocationModeratorsDatabase() {
    // Fails at once with NullPointerException when the module returns null.
    return Preconditions.checkNotNull(DataModule.providesLocationModeratorsDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

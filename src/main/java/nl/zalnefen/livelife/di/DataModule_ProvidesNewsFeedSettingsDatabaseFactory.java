/*
 * Supplies a DatabaseReference from DataModule.providesNewsFeedSettingsDatabase; the module method
 * takes no inputs and is called again on each get().
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesNewsFeedSettingsDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * Single shared object, returned by every create() because the factory holds no state.
   */
  private static final DataModule_ProvidesNewsFeedSettingsDatabaseFactory INSTANCE = new DataModule_ProvidesNewsFeedSettingsDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesNewsFeedSettingsDatabase();
  }

  public static DataModule_ProvidesNewsFeedSettingsDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesNewsFeedSettingsDatabase() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(DataModule.providesNewsFeedSettingsDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

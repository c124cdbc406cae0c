/*
 * Builds AppSettings from SharedPreferences obtained through a provider, passing them to
 * DataModule.providesAppSettings and rejecting a null result.
 */
package nl.zalnefen.livelife.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.menu.settings.AppSettings;

public final class DataModule_ProvidesAppSettingsFactory implements Factory<AppSettings> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvidesAppSettingsFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettings get() {
    // The constructor does not touch the preferences provider; only this method does. Its get()
    // therefore runs once per call here, and the module method runs each time too.
    return providesAppSettings(preferencesProvider.get());
  }

  public static DataModule_ProvidesAppSettingsFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvidesAppSettingsFactory(preferencesProvider);
  }

  public static AppSettings providesAppSettings(SharedPreferences preferences) {
    return Preconditions.checkNotNull(DataModule.providesAppSettings(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}

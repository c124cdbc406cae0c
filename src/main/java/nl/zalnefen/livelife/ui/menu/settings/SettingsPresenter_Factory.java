/*
 * Builds SettingsPresenter instances for dependency injection. get pulls a LanguageRepo,
 * PreferencesProvider, LocationTypesProvider and DistanceUtils from their providers for the
 * constructor, then sets the UserManager and SharedPreferencesManager fields through
 * BasePresenter_MembersInjector, so a presenter from get is complete. create only wraps the six
 * providers in a new factory. newInstance calls the constructor alone and leaves those two fields
 * unset.
 */
package nl.zalnefen.livelife.ui.menu.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationTypesProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<LocationTypesProvider> locationTypesProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public SettingsPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LocationTypesProvider> locationTypesProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.preferencesProvider = preferencesProvider;
    this.locationTypesProvider = locationTypesProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Constructor arguments are fetched from their providers in parameter order, and a new
    // presenter is built on each get call.
    SettingsPresenter instance = new SettingsPresenter(languageRepoProvider.get(), preferencesProvider.get(), locationTypesProvider.get(), distanceUtilsProvider.get());
    // These two fields are set only after the constructor has returned, so they are not yet
    // available inside the constructor.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Captures the six providers without calling any of them; no presenter is built until get is
   * called.
   */
  public static SettingsPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LocationTypesProvider> locationTypesProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new SettingsPresenter_Factory(languageRepoProvider, preferencesProvider, locationTypesProvider, distanceUtilsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Builds from ready values; unlike get it does not set mUserManager or
   * mSharedPreferencesManager, so a caller that needs them must inject them separately, for
   * example with SettingsPresenter_MembersInjector.
   */
  public static SettingsPresenter newInstance(LanguageRepo languageRepo,
      PreferencesProvider preferencesProvider, LocationTypesProvider locationTypesProvider,
      DistanceUtils distanceUtils) {
    return new SettingsPresenter(languageRepo, preferencesProvider, locationTypesProvider, distanceUtils);
  }
}

/*
 * Builds LocationPreferencesDistanceRangePresenter instances for Dagger. get() constructs a
 * presenter from the language repository, preferences provider and distance utilities. It then
 * sets the UserManager and SharedPreferencesManager fields the presenter inherits from the base
 * presenter. create only stores the five providers, and newInstance only runs the constructor.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationPreferencesDistanceRangePresenter_Factory implements Factory<LocationPreferencesDistanceRangePresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationPreferencesDistanceRangePresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.preferencesProvider = preferencesProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationPreferencesDistanceRangePresenter get() {
    LocationPreferencesDistanceRangePresenter instance = newInstance(languageRepoProvider.get(), preferencesProvider.get(), distanceUtilsProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static LocationPreferencesDistanceRangePresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationPreferencesDistanceRangePresenter_Factory(languageRepoProvider, preferencesProvider, distanceUtilsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Leaves the UserManager and SharedPreferencesManager fields unset. A caller using it directly
   * must inject them, for example through the presenter's MembersInjector.
   */
  public static LocationPreferencesDistanceRangePresenter newInstance(LanguageRepo languageRepo,
      PreferencesProvider preferencesProvider, DistanceUtils distanceUtils) {
    return new LocationPreferencesDistanceRangePresenter(languageRepo, preferencesProvider, distanceUtils);
  }
}

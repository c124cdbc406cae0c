/*
 * Dagger Factory that builds a new LocationPresenter on each get call. It takes one value from
 * each of seven providers for the constructor, then sets the user manager and shared-preferences
 * manager fields through BasePresenter's injector. The SharedPreferencesManager provider feeds
 * both the constructor and the field, and get calls it twice, so whether both receive one object
 * depends on that provider's scope. create wraps all eight providers, and newInstance builds a
 * presenter from plain values without any field injection.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<UserLocationUtils> userLocationUtilsProvider;

  private final Provider<ChatAuthenticationProvider> chatAuthenticationProvider;

  /**
   * One provider serves both the constructor argument and the inherited field.
   */
  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerAndSharedPreferencesManagerProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public LocationPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<AppSettings> appSettingsProvider, Provider<LocationProvider> locationProvider,
      Provider<UserLocationUtils> userLocationUtilsProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerAndSharedPreferencesManagerProvider,
      Provider<DistanceUtils> distanceUtilsProvider, Provider<UserManager> mUserManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.locationProvider = locationProvider;
    this.userLocationUtilsProvider = userLocationUtilsProvider;
    this.chatAuthenticationProvider = chatAuthenticationProvider;
    this.mSharedPreferencesManagerAndSharedPreferencesManagerProvider = mSharedPreferencesManagerAndSharedPreferencesManagerProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  @Override
  public LocationPresenter get() {
    // Construction comes first and field injection after, so the injected fields are still unset
    // while the constructor runs.
    LocationPresenter instance = new LocationPresenter(languageRepoProvider.get(), appSettingsProvider.get(), locationProvider.get(), userLocationUtilsProvider.get(), chatAuthenticationProvider.get(), mSharedPreferencesManagerAndSharedPreferencesManagerProvider.get(), distanceUtilsProvider.get());
    // Each injection call makes its own get on its provider.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerAndSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point; it takes the same providers as the constructor.
   */
  public static LocationPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<AppSettings> appSettingsProvider, Provider<LocationProvider> locationProvider,
      Provider<UserLocationUtils> userLocationUtilsProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerAndSharedPreferencesManagerProvider,
      Provider<DistanceUtils> distanceUtilsProvider, Provider<UserManager> mUserManagerProvider) {
    return new LocationPresenter_Factory(languageRepoProvider, appSettingsProvider, locationProvider, userLocationUtilsProvider, chatAuthenticationProvider, mSharedPreferencesManagerAndSharedPreferencesManagerProvider, distanceUtilsProvider, mUserManagerProvider);
  }

  /**
   * Skips field injection, so the user manager and shared-preferences fields stay unset unless the
   * caller injects them.
   */
  public static LocationPresenter newInstance(LanguageRepo languageRepo, AppSettings appSettings,
      LocationProvider locationProvider, UserLocationUtils userLocationUtils,
      ChatAuthenticationProvider chatAuthenticationProvider,
      SharedPreferencesManager sharedPreferencesManagerAndSharedPreferencesManager,
      DistanceUtils distanceUtils) {
    return new LocationPresenter(languageRepo, appSettings, locationProvider, userLocationUtils, chatAuthenticationProvider, sharedPreferencesManagerAndSharedPreferencesManager, distanceUtils);
  }
}

/*
 * Builds a MapPresenter for Dagger in two stages: the constructor gets the language repository and
 * the location provider, then the user manager and shared-preferences manager are set on the
 * instance through the BasePresenter injector. Each of the four dependencies comes from its own
 * Provider, held from construction and read again on every get call.
 */
package nl.zalnefen.livelife.ui.menu.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public MapPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public MapPresenter get() {
    // Only two dependencies go through the constructor; the two BasePresenter fields are filled in
    // after it, so a freshly constructed presenter has no user manager or preferences manager
    // until both inject calls have run.
    MapPresenter instance = newInstance(languageRepoProvider.get(), locationProviderProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the four providers; the providers are kept and not read until
   * get is called.
   */
  public static MapPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new MapPresenter_Factory(languageRepoProvider, locationProviderProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Constructs the presenter alone, without the base presenter fields, for callers that inject
   * those separately.
   */
  public static MapPresenter newInstance(LanguageRepo languageRepo,
      LocationProvider locationProvider) {
    return new MapPresenter(languageRepo, locationProvider);
  }
}

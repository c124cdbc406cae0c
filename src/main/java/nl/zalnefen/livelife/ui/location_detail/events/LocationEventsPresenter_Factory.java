/*
 * Builds LocationEventsPresenter objects for Dagger. get passes the language repository, the
 * comparator utilities and the events provider to the constructor, then sets the user manager and
 * the shared preferences manager as fields through BasePresenter_MembersInjector. create only
 * wraps the five providers, and newInstance calls the constructor without any field injection.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationEventsProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationEventsPresenter_Factory implements Factory<LocationEventsPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ComparatorUtils> comparatorUtilsProvider;

  private final Provider<LocationEventsProvider> mLocationEventsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationEventsPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<LocationEventsProvider> mLocationEventsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.comparatorUtilsProvider = comparatorUtilsProvider;
    this.mLocationEventsProvider = mLocationEventsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationEventsPresenter get() {
    // Each get() call builds a new presenter, reading the three constructor providers in parameter
    // order.
    LocationEventsPresenter instance = new LocationEventsPresenter(languageRepoProvider.get(), comparatorUtilsProvider.get(), mLocationEventsProvider.get());
    // These fields are set only after the constructor returns, so the constructor cannot rely on
    // them.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static LocationEventsPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<LocationEventsProvider> mLocationEventsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationEventsPresenter_Factory(languageRepoProvider, comparatorUtilsProvider, mLocationEventsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * The user manager and preferences manager stay unset here unless they are injected separately,
   * for example with LocationEventsPresenter_MembersInjector.
   */
  public static LocationEventsPresenter newInstance(LanguageRepo languageRepo,
      ComparatorUtils comparatorUtils, LocationEventsProvider mLocationEventsProvider) {
    return new LocationEventsPresenter(languageRepo, comparatorUtils, mLocationEventsProvider);
  }
}

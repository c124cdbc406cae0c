/*
 * Builds StoriesPresenter instances for Dagger in two steps. First it pulls the four constructor
 * dependencies from their providers and passes them to newInstance. Then it sets the user manager
 * and shared preferences manager on the new object through BasePresenter_MembersInjector. Each
 * get() call asks every provider again, so each call returns a new presenter. The static create
 * method returns a factory that holds the six providers.
 */
package nl.zalnefen.livelife.ui.stories;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class StoriesPresenter_Factory implements Factory<StoriesPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  /**
   * These two providers are not used by the constructor; they feed the field injection that get()
   * runs after construction.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public StoriesPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<ProfileProvider> profileProvider, Provider<LocationProvider> locationProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.profileProvider = profileProvider;
    this.locationProvider = locationProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public StoriesPresenter get() {
    // Construction has to come first, because field injection needs an existing instance; while
    // the constructor runs, this factory has not yet set the user manager or the preferences
    // manager.
    StoriesPresenter instance = newInstance(languageRepoProvider.get(), profileProvider.get(), locationProvider.get(), distanceUtilsProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static StoriesPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<ProfileProvider> profileProvider, Provider<LocationProvider> locationProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new StoriesPresenter_Factory(languageRepoProvider, profileProvider, locationProvider, distanceUtilsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * This is a plain constructor call with no field injection, so a presenter made only here lacks
   * the two base-presenter fields until they are injected.
   */
  public static StoriesPresenter newInstance(LanguageRepo languageRepo,
      ProfileProvider profileProvider, LocationProvider locationProvider,
      DistanceUtils distanceUtils) {
    return new StoriesPresenter(languageRepo, profileProvider, locationProvider, distanceUtils);
  }
}

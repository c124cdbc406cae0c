/*
 * Builds ProfilePresenter in two steps: first the constructor takes four arguments, then the user
 * manager and shared-preferences manager are set as fields declared in BasePresenter. The six
 * providers are stored at construction, directly or through create. Every get() call asks each
 * provider for a value and creates a new presenter. newInstance only runs the constructor step, so
 * a presenter made through it has neither of the two BasePresenter fields set.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<ProfileHeaderManager> profileHeaderManagerProvider;

  /**
   * These two providers feed fields rather than constructor arguments, which is why newInstance
   * has no parameters for them.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public ProfilePresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationProvider> locationProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<ProfileHeaderManager> profileHeaderManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.locationProvider = locationProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.profileHeaderManagerProvider = profileHeaderManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  /**
   * Each call produces a separate presenter; any sharing depends on how the supplied providers
   * scope their values.
   */
  @Override
  public ProfilePresenter get() {
    ProfilePresenter instance = newInstance(languageRepoProvider.get(), locationProvider.get(), uploadManagerProvider.get(), profileHeaderManagerProvider.get());
    // Field injection can only run after construction, so ProfilePresenter's constructor can't use
    // the user manager or the preferences manager; both are set only once get() returns.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationProvider> locationProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<ProfileHeaderManager> profileHeaderManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ProfilePresenter_Factory(languageRepoProvider, locationProvider, uploadManagerProvider, profileHeaderManagerProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Passes the arguments to the constructor in the same order it declares them: language repo,
   * location provider, upload manager, header manager.
   */
  public static ProfilePresenter newInstance(LanguageRepo languageRepo,
      LocationProvider locationProvider, UploadManager uploadManager,
      ProfileHeaderManager profileHeaderManager) {
    return new ProfilePresenter(languageRepo, locationProvider, uploadManager, profileHeaderManager);
  }
}

/*
 * Builds VisitedPlacesPresenter instances for injection. get passes four provider values to the
 * constructor, then sets the two base-presenter fields through BasePresenter_MembersInjector.
 * create wraps the providers; newInstance only calls the constructor.
 */
package nl.zalnefen.livelife.ui.menu.profile.visited_places;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class VisitedPlacesPresenter_Factory implements Factory<VisitedPlacesPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  /**
   * This provider and the next are not constructor arguments; they feed fields declared on the
   * base presenter.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public VisitedPlacesPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.profileProvider = profileProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public VisitedPlacesPresenter get() {
    // Arguments follow the constructor's parameter order: language repo, profile provider,
    // settings, distance utils.
    VisitedPlacesPresenter instance = new VisitedPlacesPresenter(languageRepoProvider.get(), profileProvider.get(), appSettingsProvider.get(), distanceUtilsProvider.get());
    // Field injection happens after construction, so these two fields are still unset while the
    // constructor runs.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static VisitedPlacesPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<ProfileProvider> profileProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new VisitedPlacesPresenter_Factory(languageRepoProvider, profileProvider, appSettingsProvider, distanceUtilsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Leaves the user manager and shared preferences manager unset;
   * VisitedPlacesPresenter_MembersInjector can fill them afterwards.
   */
  public static VisitedPlacesPresenter newInstance(LanguageRepo languageRepo,
      ProfileProvider profileProvider, AppSettings appSettings, DistanceUtils distanceUtils) {
    return new VisitedPlacesPresenter(languageRepo, profileProvider, appSettings, distanceUtils);
  }
}

/*
 * Builds LocationDetailPresenter instances from nine providers. get passes seven of them to the
 * constructor and then sets the user manager and shared preferences manager through
 * BasePresenter_MembersInjector, so a presenter from get has both base fields filled. newInstance
 * only runs the constructor and leaves those two base fields unset. Each get call creates a new
 * presenter and calls get once on every provider.
 */
package nl.zalnefen.livelife.ui.location_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationDetailPresenter_Factory implements Factory<LocationDetailPresenter> {
  /**
   * The first seven providers feed constructor arguments in this order; the last two feed field
   * injection after construction.
   */
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<VisitCountProvider> visitCountProvider;

  private final Provider<RoomUsersProvider> roomUsersProvider;

  private final Provider<UserLocationUtils> userLocationUtilsProvider;

  private final Provider<ChatAuthenticationProvider> chatAuthenticationProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationDetailPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationProvider> locationProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<UserLocationUtils> userLocationUtilsProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.locationProvider = locationProvider;
    this.visitCountProvider = visitCountProvider;
    this.roomUsersProvider = roomUsersProvider;
    this.userLocationUtilsProvider = userLocationUtilsProvider;
    this.chatAuthenticationProvider = chatAuthenticationProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationDetailPresenter get() {
    LocationDetailPresenter instance = new LocationDetailPresenter(languageRepoProvider.get(), locationProvider.get(), visitCountProvider.get(), roomUsersProvider.get(), userLocationUtilsProvider.get(), chatAuthenticationProvider.get(), distanceUtilsProvider.get());
    // These two fields live on the base presenter and are written through its injector's static
    // helpers.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it keeps the nine providers without calling any of
   * them.
   */
  public static LocationDetailPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider, Provider<LocationProvider> locationProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<UserLocationUtils> userLocationUtilsProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationDetailPresenter_Factory(languageRepoProvider, locationProvider, visitCountProvider, roomUsersProvider, userLocationUtilsProvider, chatAuthenticationProvider, distanceUtilsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Constructs directly from ready instances; callers must set the user manager and shared
   * preferences manager themselves if the presenter needs them.
   */
  public static LocationDetailPresenter newInstance(LanguageRepo languageRepo,
      LocationProvider locationProvider, VisitCountProvider visitCountProvider,
      RoomUsersProvider roomUsersProvider, UserLocationUtils userLocationUtils,
      ChatAuthenticationProvider chatAuthenticationProvider, DistanceUtils distanceUtils) {
    return new LocationDetailPresenter(languageRepo, locationProvider, visitCountProvider, roomUsersProvider, userLocationUtils, chatAuthenticationProvider, distanceUtils);
  }
}

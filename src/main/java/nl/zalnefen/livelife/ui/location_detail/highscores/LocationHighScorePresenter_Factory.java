/*
 * Builds LocationHighScorePresenter objects in two stages. get passes the values of four providers
 * to the constructor, then sets the user manager and shared preferences manager fields through
 * BasePresenter_MembersInjector. create only wraps the six providers in a factory, and newInstance
 * runs the constructor alone.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationHighScorePresenter_Factory implements Factory<LocationHighScorePresenter> {
  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationHighScorePresenter_Factory(Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<PartyProvider> partyProvider,
      Provider<LocationProvider> locationProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.roomMetadataProvider = roomMetadataProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.partyProvider = partyProvider;
    this.locationProvider = locationProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationHighScorePresenter get() {
    // Each get call asks all six providers once and returns a fresh presenter. Constructor
    // arguments are fetched in the order room metadata, language repo, party, location.
    LocationHighScorePresenter instance = new LocationHighScorePresenter(
        roomMetadataProvider.get(), languageRepoProvider.get(), partyProvider.get(), locationProvider.get());
    // Field injection happens after the constructor returns, so this factory has not yet set these
    // two fields while the constructor runs.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static LocationHighScorePresenter_Factory create(
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<PartyProvider> partyProvider,
      Provider<LocationProvider> locationProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    // Stores the providers without calling any of them; nothing is built until get.
    return new LocationHighScorePresenter_Factory(roomMetadataProvider, languageRepoProvider, partyProvider, locationProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  public static LocationHighScorePresenter newInstance(RoomMetadataProvider roomMetadataProvider,
      LanguageRepo languageRepo, PartyProvider partyProvider, LocationProvider locationProvider) {
    // Unlike get, this leaves the user manager and shared preferences manager fields for the
    // caller to set, for instance through LocationHighScorePresenter_MembersInjector.
    return new LocationHighScorePresenter(roomMetadataProvider, languageRepo, partyProvider, locationProvider);
  }
}

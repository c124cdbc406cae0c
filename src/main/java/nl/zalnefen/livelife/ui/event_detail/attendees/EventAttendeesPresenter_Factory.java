/*
 * Creates EventAttendeesPresenter for dependency injection. It holds seven providers: five supply
 * constructor arguments, and two supply the UserManager and SharedPreferencesManager fields
 * declared on the base presenter. Each get() builds a new presenter through newInstance and then
 * injects those two fields. Nothing is resolved until get() runs.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class EventAttendeesPresenter_Factory implements Factory<EventAttendeesPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ComparatorUtils> comparatorUtilsProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<PartyProvider> partyProvider;

  /**
   * These two providers feed base-presenter fields rather than the constructor.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public EventAttendeesPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<PartyProvider> partyProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.comparatorUtilsProvider = comparatorUtilsProvider;
    this.locationProvider = locationProvider;
    this.roomMetadataProvider = roomMetadataProvider;
    this.partyProvider = partyProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public EventAttendeesPresenter get() {
    // Each get() call asks every provider for a value once and returns a fresh presenter.
    EventAttendeesPresenter instance =
        newInstance(
            languageRepoProvider.get(),
            comparatorUtilsProvider.get(),
            locationProvider.get(),
            roomMetadataProvider.get(),
            partyProvider.get());
    // Field injection runs only after the constructor returns, so mUserManager is still unset
    // while the constructor runs and is only usable afterwards, as in observeUsers.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is obtained until get() is called.
   */
  public static EventAttendeesPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<PartyProvider> partyProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new EventAttendeesPresenter_Factory(
        languageRepoProvider,
        comparatorUtilsProvider,
        locationProvider,
        roomMetadataProvider,
        partyProvider,
        mUserManagerProvider,
        mSharedPreferencesManagerProvider);
  }

  /**
   * Constructs without field injection, so a caller using this directly must inject mUserManager
   * and mSharedPreferencesManager itself, for example with
   * EventAttendeesPresenter_MembersInjector.
   */
  public static EventAttendeesPresenter newInstance(
      LanguageRepo languageRepo,
      ComparatorUtils comparatorUtils,
      LocationProvider locationProvider,
      RoomMetadataProvider roomMetadataProvider,
      PartyProvider partyProvider) {
    return new EventAttendeesPresenter(
        languageRepo, comparatorUtils, locationProvider, roomMetadataProvider, partyProvider);
  }
}

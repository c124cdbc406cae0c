/*
 * Builds OpeningHoursPresenter instances for Dagger in two stages. Six dependencies go through the
 * constructor, and then UserManager and SharedPreferencesManager are set as fields through
 * BasePresenter_MembersInjector. The factory holds only providers, so each get() call resolves
 * every dependency again and returns a new presenter. create() is the static way to wire the
 * providers in, while newInstance() performs only the constructor stage and leaves the two
 * base-presenter fields to the caller.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.LocationModeratorsProviderImpl;
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class OpeningHoursPresenter_Factory implements Factory<OpeningHoursPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<LocationPriceRangeProvider> locationPriceRangeProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  private final Provider<RoomUsersProvider> roomUsersProvider;

  private final Provider<LocationModeratorsProviderImpl> locationModeratorsProviderImplProvider;

  /**
   * Constructor-stage providers come first and the two field-injected providers last, and create()
   * forwards its arguments in this same order.
   */
  public OpeningHoursPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationPriceRangeProvider> locationPriceRangeProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<LocationModeratorsProviderImpl> locationModeratorsProviderImplProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.locationPriceRangeProvider = locationPriceRangeProvider;
    this.locationProvider = locationProvider;
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
    this.roomUsersProvider = roomUsersProvider;
    this.locationModeratorsProviderImplProvider = locationModeratorsProviderImplProvider;
  }

  @Override
  public OpeningHoursPresenter get() {
    // All six constructor dependencies are fetched in the constructor's parameter order before the
    // object exists. The presenter is not fully set up until the two injections below have also
    // run.
    OpeningHoursPresenter instance = new OpeningHoursPresenter(languageRepoProvider.get(), locationPriceRangeProvider.get(), locationProvider.get(), liveLifeFunctionsProvider.get(), roomUsersProvider.get(), locationModeratorsProviderImplProvider.get());
    // Field injection can only follow construction, because it writes into the existing instance.
    // The constructor itself therefore runs before these two values are in place.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static way to build the factory; it adds nothing to the constructor and keeps the same
   * argument order.
   */
  public static OpeningHoursPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationPriceRangeProvider> locationPriceRangeProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<LocationModeratorsProviderImpl> locationModeratorsProviderImplProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new OpeningHoursPresenter_Factory(languageRepoProvider, locationPriceRangeProvider, locationProvider, liveLifeFunctionsProvider, roomUsersProvider, locationModeratorsProviderImplProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Runs only the constructor stage, with ready objects instead of providers. The UserManager and
   * SharedPreferencesManager fields that get() would add are not set here.
   */
  public static OpeningHoursPresenter newInstance(LanguageRepo languageRepo,
      LocationPriceRangeProvider locationPriceRangeProvider, LocationProvider locationProvider,
      LiveLifeFunctionsProvider liveLifeFunctionsProvider, RoomUsersProvider roomUsersProvider,
      LocationModeratorsProviderImpl locationModeratorsProviderImpl) {
    return new OpeningHoursPresenter(languageRepo, locationPriceRangeProvider, locationProvider, liveLifeFunctionsProvider, roomUsersProvider, locationModeratorsProviderImpl);
  }
}

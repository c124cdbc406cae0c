/*
 * Builds a UserManager for Dagger from ten dependencies, each held as a Provider. The constructor
 * and create() only store the providers, and nothing is resolved until get(). get() calls every
 * provider once, in declaration order, and passes the results through the static helper to
 * DataModule.providesUserManager. Callers that already have the instances can use the static
 * helper directly. It throws a NullPointerException if the module returns null.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class DataModule_ProvidesUserManagerFactory implements Factory<UserManager> {
  /**
   * The first two providers share the DatabaseReference type, so only their position tells them
   * apart: the first is the user database reference and the second the room users reference.
   * Swapping them at construction would swap the references without any compile error.
   */
  private final Provider<DatabaseReference> userDatabaseRefProvider;

  private final Provider<DatabaseReference> roomUsersRefProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<UserRoomRepo> userRoomRepoProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<LocationProvider> locationProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does no database
   * work and any failure in a dependency surfaces at the first get().
   */
  public DataModule_ProvidesUserManagerFactory(
      Provider<DatabaseReference> userDatabaseRefProvider,
      Provider<DatabaseReference> roomUsersRefProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LocationProvider> locationProvider) {
    this.userDatabaseRefProvider = userDatabaseRefProvider;
    this.roomUsersRefProvider = roomUsersRefProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.userRoomRepoProvider = userRoomRepoProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.flowableReuserProvider = flowableReuserProvider;
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public UserManager get() {
    // Each call resolves all ten providers left to right in this order and passes their values
    // straight to providesUserManager; an exception from any provider stops the later ones from
    // being called.
    return providesUserManager(userDatabaseRefProvider.get(), roomUsersRefProvider.get(), sessionManagerProvider.get(), preferencesProvider.get(), userRoomRepoProvider.get(), languageRepoProvider.get(), flowableReuserProvider.get(), liveLifeFunctionsProvider.get(), sharedPreferencesManagerProvider.get(), locationProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order, including the two
   * DatabaseReference providers.
   */
  public static DataModule_ProvidesUserManagerFactory create(
      Provider<DatabaseReference> userDatabaseRefProvider,
      Provider<DatabaseReference> roomUsersRefProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LocationProvider> locationProvider) {
    return new DataModule_ProvidesUserManagerFactory(userDatabaseRefProvider, roomUsersRefProvider, sessionManagerProvider, preferencesProvider, userRoomRepoProvider, languageRepoProvider, flowableReuserProvider, liveLifeFunctionsProvider, sharedPreferencesManagerProvider, locationProvider);
  }

  /**
   * Lets callers build a UserManager from concrete instances without Provider wrappers; the
   * parameters pass through unchanged and in the same order.
   */
  public static UserManager providesUserManager(DatabaseReference userDatabaseRef,
      DatabaseReference roomUsersRef, SessionManager sessionManager,
      PreferencesProvider preferences, UserRoomRepo userRoomRepo, LanguageRepo languageRepo,
      FlowableReuser flowableReuser, LiveLifeFunctionsProvider liveLifeFunctionsProvider,
      SharedPreferencesManager sharedPreferencesManager, LocationProvider locationProvider) {
    // The null check turns a null from the module into an immediate NullPointerException carrying
    // this message, instead of letting a null UserManager reach callers.
    return Preconditions.checkNotNull(DataModule.providesUserManager(userDatabaseRef, roomUsersRef, sessionManager, preferences, userRoomRepo, languageRepo, flowableReuser, liveLifeFunctionsProvider, sharedPreferencesManager, locationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for UserManagerImpl, which needs ten dependencies: two Realtime Database
 * references, the session manager, two preference sources, local repositories for user rooms and
 * languages, the FlowableReuser, the functions provider and the location provider. The constructor
 * stores one Provider per dependency. Each get() resolves all ten in declaration order and passes
 * them through newInstance to the UserManagerImpl constructor, so every call creates a new
 * manager. Two dependencies share the DatabaseReference type, so their positions in every
 * parameter list carry meaning the compiler cannot check.
 */
package nl.zalnefen.livelife.data.managers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserManagerImpl_Factory implements Factory<UserManagerImpl> {
  // First of the two DatabaseReference Providers, feeding UserManagerImpl's userRef parameter.
  // Swapping it with roomUsersRefProvider in any argument list would still compile, but each
  // reference would reach the other parameter.
  private final Provider<DatabaseReference> userRefProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // Second DatabaseReference Provider. It must stay third in every argument list to reach the
  // roomUsersRef parameter.
  private final Provider<DatabaseReference> roomUsersRefProvider;

  // PreferencesProvider and SharedPreferencesManager are separate dependencies at different
  // positions, and neither is passed in place of the other.
  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<UserRoomRepo> userRoomRepoProvider;

  private final Provider<FlowableReuser> mFlowableReuserProvider;

  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<LocationProvider> locationProvider;

  public UserManagerImpl_Factory(Provider<DatabaseReference> userRefProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DatabaseReference> roomUsersRefProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<FlowableReuser> mFlowableReuserProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<LocationProvider> locationProvider) {
    this.userRefProvider = userRefProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.roomUsersRefProvider = roomUsersRefProvider;
    this.preferencesProvider = preferencesProvider;
    this.userRoomRepoProvider = userRoomRepoProvider;
    this.mFlowableReuserProvider = mFlowableReuserProvider;
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public UserManagerImpl get() {
    // The ten Providers are queried left to right on every call. The two DatabaseReference values
    // go to the first and third slots, matching userRef and roomUsersRef in newInstance.
    return newInstance(userRefProvider.get(), sessionManagerProvider.get(), roomUsersRefProvider.get(), preferencesProvider.get(), userRoomRepoProvider.get(), mFlowableReuserProvider.get(), liveLifeFunctionsProvider.get(), sharedPreferencesManagerProvider.get(), languageRepoProvider.get(), locationProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order, including the two
  // DatabaseReference Providers in first and third place. It returns a new factory on every call.
  public static UserManagerImpl_Factory create(Provider<DatabaseReference> userRefProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DatabaseReference> roomUsersRefProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<FlowableReuser> mFlowableReuserProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<LocationProvider> locationProvider) {
    return new UserManagerImpl_Factory(userRefProvider, sessionManagerProvider, roomUsersRefProvider, preferencesProvider, userRoomRepoProvider, mFlowableReuserProvider, liveLifeFunctionsProvider, sharedPreferencesManagerProvider, languageRepoProvider, locationProvider);
  }

  // Builds a manager from values that are already resolved. Callers must put the user reference
  // first and the room users reference third, because both are DatabaseReference and the compiler
  // cannot tell them apart.
  public static UserManagerImpl newInstance(DatabaseReference userRef,
      SessionManager sessionManager, DatabaseReference roomUsersRef,
      PreferencesProvider preferencesProvider, UserRoomRepo userRoomRepo,
      FlowableReuser mFlowableReuser, LiveLifeFunctionsProvider liveLifeFunctionsProvider,
      SharedPreferencesManager sharedPreferencesManager, LanguageRepo languageRepo,
      LocationProvider locationProvider) {
    return new UserManagerImpl(userRef, sessionManager, roomUsersRef, preferencesProvider, userRoomRepo, mFlowableReuser, liveLifeFunctionsProvider, sharedPreferencesManager, languageRepo, locationProvider);
  }
}

/*
 * Dagger factory for SessionManagerImpl. It combines Firebase authentication and database handles
 * with the user room repository, the forum status repository, the shared preferences manager and
 * the functions provider. The constructor stores six Providers. Each get() pulls one value from
 * each, in declaration order, and passes them to newInstance, which calls the SessionManagerImpl
 * constructor. The factory keeps no state beyond the Providers, so every get() builds a new
 * SessionManagerImpl.
 */
package nl.zalnefen.livelife.data.managers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionManagerImpl_Factory implements Factory<SessionManagerImpl> {
  // FirebaseAuth and FirebaseDatabase also arrive through Providers, so the binding that supplies
  // them decides whether every session manager sees the same instances.
  private final Provider<FirebaseAuth> authProvider;

  private final Provider<UserRoomRepo> userRoomRepoProvider;

  private final Provider<ForumStatusRepo> forumStatusRepoProvider;

  private final Provider<FirebaseDatabase> dbProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  public SessionManagerImpl_Factory(Provider<FirebaseAuth> authProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<ForumStatusRepo> forumStatusRepoProvider, Provider<FirebaseDatabase> dbProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider) {
    this.authProvider = authProvider;
    this.userRoomRepoProvider = userRoomRepoProvider;
    this.forumStatusRepoProvider = forumStatusRepoProvider;
    this.dbProvider = dbProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
  }

  @Override
  public SessionManagerImpl get() {
    // The six parameter types are all distinct, so the compiler rejects any argument order that
    // does not match newInstance.
    return newInstance(authProvider.get(), userRoomRepoProvider.get(), forumStatusRepoProvider.get(), dbProvider.get(), sharedPreferencesManagerProvider.get(), liveLifeFunctionsProvider.get());
  }

  public static SessionManagerImpl_Factory create(Provider<FirebaseAuth> authProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<ForumStatusRepo> forumStatusRepoProvider, Provider<FirebaseDatabase> dbProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider) {
    // Returns a new factory on every call. It behaves exactly like invoking the public constructor
    // with the same Providers.
    return new SessionManagerImpl_Factory(authProvider, userRoomRepoProvider, forumStatusRepoProvider, dbProvider, sharedPreferencesManagerProvider, liveLifeFunctionsProvider);
  }

  // Builds a session manager from values already resolved by the caller, without using any
  // Provider.
  public static SessionManagerImpl newInstance(FirebaseAuth auth, UserRoomRepo userRoomRepo,
      ForumStatusRepo forumStatusRepo, FirebaseDatabase db,
      SharedPreferencesManager sharedPreferencesManager,
      LiveLifeFunctionsProvider liveLifeFunctionsProvider) {
    return new SessionManagerImpl(auth, userRoomRepo, forumStatusRepo, db, sharedPreferencesManager, liveLifeFunctionsProvider);
  }
}

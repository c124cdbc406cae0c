/*
 * Builds SessionManager from six collaborators: FirebaseAuth, UserRoomRepo, ForumStatusRepo,
 * FirebaseDatabase, SharedPreferencesManager and LiveLifeFunctionsProvider. Each is held as a
 * Provider and resolved only when get() runs, and then all six are passed to
 * DataModule.providesSessionManager in one call. Nothing is cached, so every get() resolves the
 * six providers again and calls the module again; whether the same objects come back depends on
 * those providers. The static create() mirrors the constructor, and providesSessionManager mirrors
 * get() for callers that already hold the objects.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class DataModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<FirebaseAuth> authProvider;

  private final Provider<UserRoomRepo> userRoomRepoProvider;

  private final Provider<ForumStatusRepo> forumStatusRepoProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  /**
   * Only stores the providers without calling them, so building the factory resolves none of the
   * six dependencies.
   */
  public DataModule_ProvidesSessionManagerFactory(Provider<FirebaseAuth> authProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<ForumStatusRepo> forumStatusRepoProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider) {
    this.authProvider = authProvider;
    this.userRoomRepoProvider = userRoomRepoProvider;
    this.forumStatusRepoProvider = forumStatusRepoProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order,
    // auth first and the functions provider last; if one throws, the later ones are never asked.
    return providesSessionManager(authProvider.get(), userRoomRepoProvider.get(), forumStatusRepoProvider.get(), firebaseDatabaseProvider.get(), sharedPreferencesManagerProvider.get(), liveLifeFunctionsProvider.get());
  }

  public static DataModule_ProvidesSessionManagerFactory create(Provider<FirebaseAuth> authProvider,
      Provider<UserRoomRepo> userRoomRepoProvider,
      Provider<ForumStatusRepo> forumStatusRepoProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider) {
    return new DataModule_ProvidesSessionManagerFactory(authProvider, userRoomRepoProvider, forumStatusRepoProvider, firebaseDatabaseProvider, sharedPreferencesManagerProvider, liveLifeFunctionsProvider);
  }

  public static SessionManager providesSessionManager(FirebaseAuth auth,
      UserRoomRepo userRoomRepo, ForumStatusRepo forumStatusRepo, FirebaseDatabase database,
      SharedPreferencesManager sharedPreferencesManager,
      LiveLifeFunctionsProvider liveLifeFunctionsProvider) {
    // A null SessionManager throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(DataModule.providesSessionManager(auth, userRoomRepo, forumStatusRepo, database, sharedPreferencesManager, liveLifeFunctionsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

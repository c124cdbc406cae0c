/*
 * Produces a CurrentUserIdProvider from the FirebaseAuth instance supplied by a provider,
 * forwarding it to DataModule.providesCurrentUserIdProvider.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.CurrentUserIdProvider;

public final class DataModule_ProvidesCurrentUserIdProviderFactory implements Factory<CurrentUserIdProvider> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public DataModule_ProvidesCurrentUserIdProviderFactory(
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public CurrentUserIdProvider get() {
    // FirebaseAuth is fetched on each call, and the module method runs each time, since this
    // factory keeps no result.
    return providesCurrentUserIdProvider(firebaseAuthProvider.get());
  }

  public static DataModule_ProvidesCurrentUserIdProviderFactory create(
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new DataModule_ProvidesCurrentUserIdProviderFactory(firebaseAuthProvider);
  }

  public static CurrentUserIdProvider providesCurrentUserIdProvider(FirebaseAuth firebaseAuth) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than letting null be injected.
    return Preconditions.checkNotNull(DataModule.providesCurrentUserIdProvider(firebaseAuth), "Cannot return null from a non-@Nullable @Provides method");
  }
}

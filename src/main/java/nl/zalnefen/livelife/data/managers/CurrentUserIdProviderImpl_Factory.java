/*
 * Dagger factory for CurrentUserIdProviderImpl. On each get() it fetches a FirebaseAuth from its
 * single Provider and passes it through newInstance to the CurrentUserIdProviderImpl constructor.
 */
package nl.zalnefen.livelife.data.managers;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentUserIdProviderImpl_Factory implements Factory<CurrentUserIdProviderImpl> {
  private final Provider<FirebaseAuth> fireBaseAuthProvider;

  public CurrentUserIdProviderImpl_Factory(Provider<FirebaseAuth> fireBaseAuthProvider) {
    this.fireBaseAuthProvider = fireBaseAuthProvider;
  }

  @Override
  public CurrentUserIdProviderImpl get() {
    // Builds a new CurrentUserIdProviderImpl on every call. Whether the FirebaseAuth instance is
    // shared is decided by its Provider.
    return newInstance(fireBaseAuthProvider.get());
  }

  public static CurrentUserIdProviderImpl_Factory create(
      Provider<FirebaseAuth> fireBaseAuthProvider) {
    return new CurrentUserIdProviderImpl_Factory(fireBaseAuthProvider);
  }

  public static CurrentUserIdProviderImpl newInstance(FirebaseAuth fireBaseAuth) {
    return new CurrentUserIdProviderImpl(fireBaseAuth);
  }
}

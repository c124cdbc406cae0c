/*
 * Supplies a SharedPreferencesManager to Dagger by taking a FirebaseAuth from its provider on each
 * get() and passing it to DataModule.providesSharedPreferencesManager, rejecting a null result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class DataModule_ProvidesSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public DataModule_ProvidesSharedPreferencesManagerFactory(
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // The auth provider is asked at every get(), so this factory keeps no instance itself; any
    // reuse depends on the provider passed in.
    return providesSharedPreferencesManager(firebaseAuthProvider.get());
  }

  public static DataModule_ProvidesSharedPreferencesManagerFactory create(
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new DataModule_ProvidesSharedPreferencesManagerFactory(firebaseAuthProvider);
  }

  public static SharedPreferencesManager providesSharedPreferencesManager(FirebaseAuth auth) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(DataModule.providesSharedPreferencesManager(auth), "Cannot return null from a non-@Nullable @Provides method");
  }
}

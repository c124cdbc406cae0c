/*
 * Stateless Dagger factory that returns FirebaseAuth from the static
 * DataModule.provideFirebaseAuth. Because it has no inputs, it is shared through a single
 * instance.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  /**
   * One shared instance is enough because the factory has no fields.
   */
  private static final DataModule_ProvideFirebaseAuthFactory INSTANCE = new DataModule_ProvideFirebaseAuthFactory();

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static DataModule_ProvideFirebaseAuthFactory create() {
    return INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies PhoneAuthProvider through one shared factory that needs no dependencies. create always
 * returns INSTANCE, and get asks DataModule.providePhoneAuthProvider each time, rejecting a null
 * result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.auth.PhoneAuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvidePhoneAuthProviderFactory implements Factory<PhoneAuthProvider> {
  // One shared instance is enough because the factory has no fields and so no state to keep apart.
  private static final DataModule_ProvidePhoneAuthProviderFactory INSTANCE = new DataModule_ProvidePhoneAuthProviderFactory();

  @Override
  public PhoneAuthProvider get() {
    return providePhoneAuthProvider();
  }

  public static DataModule_ProvidePhoneAuthProviderFactory create() {
    return INSTANCE;
  }

  public static PhoneAuthProvider providePhoneAuthProvider() {
    return Preconditions.checkNotNull(DataModule.providePhoneAuthProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

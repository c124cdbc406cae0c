/*
 * Builds PhoneValidator instances by resolving a PhoneAuthProvider from the stored Provider on
 * each get and passing it to DataModule.providePhoneValidator. The result is checked for null, and
 * nothing is cached.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.auth.PhoneAuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.utils.PhoneValidator;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvidePhoneValidatorFactory implements Factory<PhoneValidator> {
  private final Provider<PhoneAuthProvider> phoneAuthProvider;

  public DataModule_ProvidePhoneValidatorFactory(Provider<PhoneAuthProvider> phoneAuthProvider) {
    this.phoneAuthProvider = phoneAuthProvider;
  }

  @Override
  public PhoneValidator get() {
    // The PhoneAuthProvider is resolved per call; when it comes from the shared PhoneAuthProvider
    // factory, each call runs DataModule.providePhoneAuthProvider again.
    return providePhoneValidator(phoneAuthProvider.get());
  }

  public static DataModule_ProvidePhoneValidatorFactory create(
      Provider<PhoneAuthProvider> phoneAuthProvider) {
    return new DataModule_ProvidePhoneValidatorFactory(phoneAuthProvider);
  }

  public static PhoneValidator providePhoneValidator(PhoneAuthProvider phoneAuthProvider) {
    // If DataModule returns null, this line throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(DataModule.providePhoneValidator(phoneAuthProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

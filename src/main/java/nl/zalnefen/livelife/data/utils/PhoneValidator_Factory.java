/*
 * Supplies PhoneValidator instances: get() requests a PhoneAuthProvider from the held provider on
 * every call and hands it to newInstance, so each call builds a new validator.
 */
package nl.zalnefen.livelife.data.utils;

import com.google.firebase.auth.PhoneAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneValidator_Factory implements Factory<PhoneValidator> {
  private final Provider<PhoneAuthProvider> phoneAuthProvider;

  public PhoneValidator_Factory(Provider<PhoneAuthProvider> phoneAuthProvider) {
    this.phoneAuthProvider = phoneAuthProvider;
  }

  @Override
  public PhoneValidator get() {
    return newInstance(phoneAuthProvider.get());
  }

  public static PhoneValidator_Factory create(Provider<PhoneAuthProvider> phoneAuthProvider) {
    return new PhoneValidator_Factory(phoneAuthProvider);
  }

  /**
   * Builds a validator from a PhoneAuthProvider the caller already has.
   */
  public static PhoneValidator newInstance(PhoneAuthProvider phoneAuthProvider) {
    return new PhoneValidator(phoneAuthProvider);
  }
}

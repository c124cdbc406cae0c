/*
 * Builds TranslationProviderImpl for Dagger from a FirebaseFunctions Provider. get() reads the
 * Provider on every call and passes the value through newInstance to the constructor, while create
 * only wraps the Provider.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TranslationProviderImpl_Factory implements Factory<TranslationProviderImpl> {
  private final Provider<FirebaseFunctions> functionsProvider;

  public TranslationProviderImpl_Factory(Provider<FirebaseFunctions> functionsProvider) {
    this.functionsProvider = functionsProvider;
  }

  @Override
  public TranslationProviderImpl get() {
    // A new TranslationProviderImpl is made per call.
    return newInstance(functionsProvider.get());
  }

  public static TranslationProviderImpl_Factory create(
      Provider<FirebaseFunctions> functionsProvider) {
    return new TranslationProviderImpl_Factory(functionsProvider);
  }

  public static TranslationProviderImpl newInstance(FirebaseFunctions functions) {
    return new TranslationProviderImpl(functions);
  }
}

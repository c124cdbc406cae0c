/*
 * Dagger factory for LiveLifeFunctionsProviderImpl, backed by a single FirebaseFunctions provider.
 * get resolves that dependency and constructs a new instance per call. create gives the
 * provider-wrapping form, and newInstance builds directly from a FirebaseFunctions value.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveLifeFunctionsProviderImpl_Factory implements Factory<LiveLifeFunctionsProviderImpl> {
  private final Provider<FirebaseFunctions> functionsProvider;

  public LiveLifeFunctionsProviderImpl_Factory(Provider<FirebaseFunctions> functionsProvider) {
    this.functionsProvider = functionsProvider;
  }

  @Override
  public LiveLifeFunctionsProviderImpl get() {
    return newInstance(functionsProvider.get());
  }

  public static LiveLifeFunctionsProviderImpl_Factory create(
      Provider<FirebaseFunctions> functionsProvider) {
    return new LiveLifeFunctionsProviderImpl_Factory(functionsProvider);
  }

  public static LiveLifeFunctionsProviderImpl newInstance(FirebaseFunctions functions) {
    return new LiveLifeFunctionsProviderImpl(functions);
  }
}

/*
 * Wraps a FirebaseFunctions taken from the injected provider into a LiveLifeFunctionsProvider via
 * DataModule.providesLiveLifeFirebaseFunctionsProvider. The factory depends on a Provider rather
 * than on an instance, so FirebaseFunctions is only requested when get() runs, and it is requested
 * again on each call.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;

public final class DataModule_ProvidesLiveLifeFirebaseFunctionsProviderFactory implements Factory<LiveLifeFunctionsProvider> {
  /**
   * Source of the FirebaseFunctions argument, consulted once per get().
   */
  private final Provider<FirebaseFunctions> functionsProvider;

  public DataModule_ProvidesLiveLifeFirebaseFunctionsProviderFactory(
      Provider<FirebaseFunctions> functionsProvider) {
    this.functionsProvider = functionsProvider;
  }

  @Override
  public LiveLifeFunctionsProvider get() {
    return providesLiveLifeFirebaseFunctionsProvider(functionsProvider.get());
  }

  public static DataModule_ProvidesLiveLifeFirebaseFunctionsProviderFactory create(
      Provider<FirebaseFunctions> functionsProvider) {
    return new DataModule_ProvidesLiveLifeFirebaseFunctionsProviderFactory(functionsProvider);
  }

  public static LiveLifeFunctionsProvider providesLiveLifeFirebaseFunctionsProvider(
      FirebaseFunctions functions) {
    // Rejects a null wrapper with NullPointerException before it reaches any consumer.
    return Preconditions.checkNotNull(DataModule.providesLiveLifeFirebaseFunctionsProvider(functions), "Cannot return null from a non-@Nullable @Provides method");
  }
}

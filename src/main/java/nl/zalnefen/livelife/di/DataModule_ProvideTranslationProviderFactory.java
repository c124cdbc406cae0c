/*
 * Builds a TranslationProvider by fetching a FirebaseFunctions instance from its provider and
 * passing it to DataModule.provideTranslationProvider.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.TranslationProvider;

public final class DataModule_ProvideTranslationProviderFactory implements Factory<TranslationProvider> {
  private final Provider<FirebaseFunctions> functionsProvider;

  public DataModule_ProvideTranslationProviderFactory(
      Provider<FirebaseFunctions> functionsProvider) {
    this.functionsProvider = functionsProvider;
  }

  @Override
  public TranslationProvider get() {
    // The FirebaseFunctions provider is queried on every get(), not once at construction, so the
    // scoping of that provider decides whether the same instance is reused.
    return provideTranslationProvider(functionsProvider.get());
  }

  public static DataModule_ProvideTranslationProviderFactory create(
      Provider<FirebaseFunctions> functionsProvider) {
    return new DataModule_ProvideTranslationProviderFactory(functionsProvider);
  }

  public static TranslationProvider provideTranslationProvider(FirebaseFunctions functions) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(DataModule.provideTranslationProvider(functions), "Cannot return null from a non-@Nullable @Provides method");
  }
}

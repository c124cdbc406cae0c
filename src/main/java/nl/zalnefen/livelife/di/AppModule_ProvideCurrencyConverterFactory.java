/*
 * Dagger factory that obtains the CurrencyConverter from the held AppModule and fails fast if the
 * module hands back null.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.ui.utils.CurrencyConverter;

public final class AppModule_ProvideCurrencyConverterFactory implements Factory<CurrencyConverter> {
  private final AppModule module;

  public AppModule_ProvideCurrencyConverterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CurrencyConverter get() {
    // Keeps no instance of its own; each call asks the module again.
    return provideCurrencyConverter(module);
  }

  public static AppModule_ProvideCurrencyConverterFactory create(AppModule module) {
    return new AppModule_ProvideCurrencyConverterFactory(module);
  }

  public static CurrencyConverter provideCurrencyConverter(AppModule instance) {
    // A null from the module ends in a NullPointerException carrying this message instead of
    // passing null on.
    return Preconditions.checkNotNull(instance.provideCurrencyConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

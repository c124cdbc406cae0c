/*
 * Dagger factory that yields the AdManagerProvider by calling provideAdManagerProvider on the
 * AppModule it holds and rejecting a null result.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.data.providers.AdManagerProvider;

public final class AppModule_ProvideAdManagerProviderFactory implements Factory<AdManagerProvider> {
  private final AppModule module;

  public AppModule_ProvideAdManagerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdManagerProvider get() {
    // Nothing is cached here, so each get() runs the module method again.
    return provideAdManagerProvider(module);
  }

  public static AppModule_ProvideAdManagerProviderFactory create(AppModule module) {
    return new AppModule_ProvideAdManagerProviderFactory(module);
  }

  public static AdManagerProvider provideAdManagerProvider(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAdManagerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that gets UserLocationUtils from the held AppModule, guarding against a null
 * return.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.data.utils.UserLocationUtils;

public final class AppModule_ProvideUserLocationUtilsFactory implements Factory<UserLocationUtils> {
  private final AppModule module;

  public AppModule_ProvideUserLocationUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserLocationUtils get() {
    // Without any cache in this class, every get() constructs through the module once more.
    return provideUserLocationUtils(module);
  }

  public static AppModule_ProvideUserLocationUtilsFactory create(AppModule module) {
    return new AppModule_ProvideUserLocationUtilsFactory(module);
  }

  public static UserLocationUtils provideUserLocationUtils(AppModule instance) {
    // Throws a NullPointerException with the given message when the module method yields null.
    return Preconditions.checkNotNull(instance.provideUserLocationUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

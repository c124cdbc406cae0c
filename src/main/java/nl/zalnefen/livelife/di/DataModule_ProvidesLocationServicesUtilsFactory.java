/*
 * Creates LocationServicesUtils from an Android Context taken from the injected provider, through
 * DataModule.providesLocationServicesUtils. Only the provider is stored, so the Context is looked
 * up on each get() and the module is called again each time.
 */
package nl.zalnefen.livelife.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;

public final class DataModule_ProvidesLocationServicesUtilsFactory implements Factory<LocationServicesUtils> {
  /**
   * Resolved only when get() runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesLocationServicesUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationServicesUtils get() {
    return providesLocationServicesUtils(contextProvider.get());
  }

  public static DataModule_ProvidesLocationServicesUtilsFactory create(
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesLocationServicesUtilsFactory(contextProvider);
  }

  public static LocationServicesUtils providesLocationServicesUtils(Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.providesLocationServicesUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

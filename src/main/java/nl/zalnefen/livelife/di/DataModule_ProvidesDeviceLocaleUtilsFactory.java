/*
 * Exposes DataModule.providesDeviceLocaleUtils as a factory with no dependencies, so create()
 * hands back one shared static INSTANCE instead of allocating.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.ui.utils.DeviceLocaleUtils;

public final class DataModule_ProvidesDeviceLocaleUtilsFactory implements Factory<DeviceLocaleUtils> {
  private static final DataModule_ProvidesDeviceLocaleUtilsFactory INSTANCE = new DataModule_ProvidesDeviceLocaleUtilsFactory();

  @Override
  public DeviceLocaleUtils get() {
    // Nothing is cached: each get() runs the module method again, and the null check in
    // providesDeviceLocaleUtils throws if it returns null.
    return providesDeviceLocaleUtils();
  }

  public static DataModule_ProvidesDeviceLocaleUtilsFactory create() {
    return INSTANCE;
  }

  public static DeviceLocaleUtils providesDeviceLocaleUtils() {
    return Preconditions.checkNotNull(DataModule.providesDeviceLocaleUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

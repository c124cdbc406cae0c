/*
 * Dagger factory for DeviceLocaleUtils. create returns a single shared factory, while get and
 * newInstance each construct a new DeviceLocaleUtils.
 */
package nl.zalnefen.livelife.ui.utils;

import dagger.internal.Factory;

public final class DeviceLocaleUtils_Factory implements Factory<DeviceLocaleUtils> {
  private static final DeviceLocaleUtils_Factory INSTANCE = new DeviceLocaleUtils_Factory();

  @Override
  public DeviceLocaleUtils get() {
    return new DeviceLocaleUtils();
  }

  public static DeviceLocaleUtils_Factory create() {
    return INSTANCE;
  }

  public static DeviceLocaleUtils newInstance() {
    return new DeviceLocaleUtils();
  }
}

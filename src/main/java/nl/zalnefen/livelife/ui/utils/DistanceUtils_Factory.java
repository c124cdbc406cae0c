/*
 * Dagger factory for DistanceUtils. It keeps a provider of DeviceLocaleUtils, and each get asks
 * that provider for an instance and passes it to a new DistanceUtils. Whether that dependency is
 * fresh or shared depends on the provider's binding. newInstance builds one directly from a
 * dependency the caller supplies.
 */
package nl.zalnefen.livelife.ui.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistanceUtils_Factory implements Factory<DistanceUtils> {
  private final Provider<DeviceLocaleUtils> deviceLocaleUtilsProvider;

  public DistanceUtils_Factory(Provider<DeviceLocaleUtils> deviceLocaleUtilsProvider) {
    this.deviceLocaleUtilsProvider = deviceLocaleUtilsProvider;
  }

  @Override
  public DistanceUtils get() {
    return new DistanceUtils(deviceLocaleUtilsProvider.get());
  }

  public static DistanceUtils_Factory create(
      Provider<DeviceLocaleUtils> deviceLocaleUtilsProvider) {
    return new DistanceUtils_Factory(deviceLocaleUtilsProvider);
  }

  public static DistanceUtils newInstance(DeviceLocaleUtils deviceLocaleUtils) {
    return new DistanceUtils(deviceLocaleUtils);
  }
}

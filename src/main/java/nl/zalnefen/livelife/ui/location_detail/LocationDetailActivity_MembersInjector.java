/*
 * Field-injects a LocationDetailActivity with six dependencies taken from providers. Four belong
 * to the base activity and are set through BaseActivity_MembersInjector helpers; the last two are
 * assigned by this class's static helpers, which LocationDetailActivity__MembersInjector also
 * calls. Each injectMembers call invokes get on every provider, so whether instances are shared
 * depends on the providers passed in.
 */
package nl.zalnefen.livelife.ui.location_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationDetailActivity_MembersInjector implements MembersInjector<LocationDetailActivity> {
  /**
   * The six providers are held in the same order in which the constructor, create and
   * injectMembers use them.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationDetailPresenter> presenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  public LocationDetailActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationDetailPresenter> presenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mDistanceUtilsProvider = mDistanceUtilsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, equivalent to calling the constructor with the
   * same six providers.
   */
  public static MembersInjector<LocationDetailActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationDetailPresenter> presenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    return new LocationDetailActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  @Override
  public void injectMembers(LocationDetailActivity instance) {
    // Base activity fields are set first, then the two declared on LocationDetailActivity; no
    // provider is read before injectMembers runs.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    injectMAppSettings(instance, mAppSettingsProvider.get());
    injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }

  /**
   * Writes the field directly, so mAppSettings must stay accessible from this package; the
   * subclass injector reuses this method.
   */
  public static void injectMAppSettings(LocationDetailActivity instance, AppSettings mAppSettings) {
    instance.mAppSettings = mAppSettings;
  }

  /**
   * Same direct assignment for mDistanceUtils, also reused by the injector for the subclass.
   */
  public static void injectMDistanceUtils(LocationDetailActivity instance,
      DistanceUtils mDistanceUtils) {
    instance.mDistanceUtils = mDistanceUtils;
  }
}

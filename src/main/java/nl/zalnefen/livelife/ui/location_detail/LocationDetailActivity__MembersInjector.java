/*
 * Performs the same six-field injection for the subclass LocationDetailActivity_, reading each
 * provider once per injectMembers call. Base activity fields go through
 * BaseActivity_MembersInjector and the two LocationDetailActivity fields through the static
 * helpers of LocationDetailActivity_MembersInjector, so both injectors set identical fields in
 * identical order.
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

/**
 * Typed on the subclass, which is the class the intent builder in LocationDetailActivity_
 * launches.
 */
public final class LocationDetailActivity__MembersInjector implements MembersInjector<LocationDetailActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationDetailPresenter> presenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  /**
   * Providers are stored unchanged; none is read until injectMembers runs.
   */
  public LocationDetailActivity__MembersInjector(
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

  public static MembersInjector<LocationDetailActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationDetailPresenter> presenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    return new LocationDetailActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  @Override
  public void injectMembers(LocationDetailActivity_ instance) {
    // Order mirrors LocationDetailActivity_MembersInjector: the four base fields first, then
    // mAppSettings and mDistanceUtils.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    // Delegates to the parent's injector helpers because these two fields are declared on
    // LocationDetailActivity, not on this subclass.
    LocationDetailActivity_MembersInjector.injectMAppSettings(instance, mAppSettingsProvider.get());
    LocationDetailActivity_MembersInjector.injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }
}

/*
 * Fills the dependency fields of a RewardDetailActivity from six providers. Four values (dialog
 * factory, network checker, location-services helper and presenter) are handed to the BaseActivity
 * injector's static setters. The other two, app settings and distance helper, are written straight
 * into the activity's own fields. The static field setters are public so the injector for
 * RewardDetailActivity_ can reuse them.
 */
package nl.zalnefen.livelife.ui.reward_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardDetailActivity_MembersInjector implements MembersInjector<RewardDetailActivity> {
  // Each provider is read with get() on every injectMembers call, so whether instances are shared
  // depends on how the provider was bound.
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<RewardDetailPresenter> rewardDetailPresenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  public RewardDetailActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<RewardDetailPresenter> rewardDetailPresenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.rewardDetailPresenterProvider = rewardDetailPresenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mDistanceUtilsProvider = mDistanceUtilsProvider;
  }

  // Gives the same result as the constructor; the six providers must be passed in the same order
  // as the fields they feed.
  public static MembersInjector<RewardDetailActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<RewardDetailPresenter> rewardDetailPresenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    return new RewardDetailActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, rewardDetailPresenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  // The base-class members are set before the two activity fields, so the activity sees all six
  // only after this returns. No null checks are made: whatever a provider returns is stored as is.
  @Override
  public void injectMembers(RewardDetailActivity instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, rewardDetailPresenterProvider.get());
    injectMAppSettings(instance, mAppSettingsProvider.get());
    injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }

  // Assigns the field directly, so mAppSettings on RewardDetailActivity must be visible within
  // this package.
  public static void injectMAppSettings(RewardDetailActivity instance, AppSettings mAppSettings) {
    instance.mAppSettings = mAppSettings;
  }

  // Like injectMAppSettings, this skips the provider and stores the given DistanceUtils as is,
  // null included.
  public static void injectMDistanceUtils(RewardDetailActivity instance,
      DistanceUtils mDistanceUtils) {
    instance.mDistanceUtils = mDistanceUtils;
  }
}

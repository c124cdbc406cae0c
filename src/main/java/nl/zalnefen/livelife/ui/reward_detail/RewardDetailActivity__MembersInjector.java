/*
 * Injects RewardDetailActivity_ with the same six providers and in the same order as the
 * RewardDetailActivity injector. The four base-activity dependencies go through the BaseActivity
 * injector's setters. The app-settings and distance fields are set through
 * RewardDetailActivity_MembersInjector's static methods. Passing a RewardDetailActivity_ to those
 * methods compiles only because it can be assigned to RewardDetailActivity.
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

/**
 * Holds no state besides the six providers; one instance can inject any number of activities.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardDetailActivity__MembersInjector implements MembersInjector<RewardDetailActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<RewardDetailPresenter> rewardDetailPresenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  public RewardDetailActivity__MembersInjector(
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

  public static MembersInjector<RewardDetailActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<RewardDetailPresenter> rewardDetailPresenterProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    return new RewardDetailActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, rewardDetailPresenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  // Each provider's get() is called once per injection, in field order, so a provider that fails
  // stops the later fields from being set.
  @Override
  public void injectMembers(RewardDetailActivity_ instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, rewardDetailPresenterProvider.get());
    // Reuses the parent injector's field setters, so these two fields keep the names declared on
    // RewardDetailActivity.
    RewardDetailActivity_MembersInjector.injectMAppSettings(instance, mAppSettingsProvider.get());
    RewardDetailActivity_MembersInjector.injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }
}

/*
 * Dagger member injector for RewardsFragment_, filling the same four fields as the RewardsFragment
 * injector. Base-fragment fields go through BaseFragment_MembersInjector, and the settings and
 * distance fields through the static setters of RewardsFragment_MembersInjector, so the
 * field-writing code is shared by both classes.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class RewardsFragment__MembersInjector implements MembersInjector<RewardsFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<RewardsPresenter> presenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  public RewardsFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<RewardsPresenter> presenterProvider, Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mDistanceUtilsProvider = mDistanceUtilsProvider;
  }

  public static MembersInjector<RewardsFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<RewardsPresenter> presenterProvider, Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    return new RewardsFragment__MembersInjector(
        mDialogFactoryProvider, presenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  @Override
  public void injectMembers(RewardsFragment_ instance) {
    // Same order as the RewardsFragment injector, base fields first and subclass fields after;
    // each provider is asked once per injection.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    RewardsFragment_MembersInjector.injectMAppSettings(instance, mAppSettingsProvider.get());
    RewardsFragment_MembersInjector.injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }
}

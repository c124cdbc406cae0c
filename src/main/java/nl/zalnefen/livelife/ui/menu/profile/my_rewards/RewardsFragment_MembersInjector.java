/*
 * Dagger member injector for RewardsFragment: it holds one provider per injected field, and
 * injectMembers pulls a value from each provider and writes it into the fragment. The dialog
 * factory and presenter fields belong to the base fragment and are set through
 * BaseFragment_MembersInjector. The settings and distance helpers are set here through static
 * methods that the injector for RewardsFragment_ reuses.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class RewardsFragment_MembersInjector implements MembersInjector<RewardsFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<RewardsPresenter> presenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<DistanceUtils> mDistanceUtilsProvider;

  public RewardsFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<RewardsPresenter> presenterProvider, Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mDistanceUtilsProvider = mDistanceUtilsProvider;
  }

  public static MembersInjector<RewardsFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<RewardsPresenter> presenterProvider, Provider<AppSettings> mAppSettingsProvider,
      Provider<DistanceUtils> mDistanceUtilsProvider) {
    return new RewardsFragment_MembersInjector(
        mDialogFactoryProvider, presenterProvider, mAppSettingsProvider, mDistanceUtilsProvider);
  }

  @Override
  public void injectMembers(RewardsFragment instance) {
    // Base-class fields are filled first, then the ones declared on RewardsFragment; whether get()
    // returns a new or shared object depends on the binding's scope.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    injectMAppSettings(instance, mAppSettingsProvider.get());
    injectMDistanceUtils(instance, mDistanceUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so mAppSettings must stay accessible from this package rather than
   * private.
   */
  public static void injectMAppSettings(RewardsFragment instance, AppSettings mAppSettings) {
    instance.mAppSettings = mAppSettings;
  }

  public static void injectMDistanceUtils(RewardsFragment instance, DistanceUtils mDistanceUtils) {
    instance.mDistanceUtils = mDistanceUtils;
  }
}

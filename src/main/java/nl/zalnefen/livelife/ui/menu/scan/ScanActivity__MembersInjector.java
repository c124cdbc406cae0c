/*
 * Same injection as ScanActivity_MembersInjector, but typed for ScanActivity_, so a component that
 * injects the subclass gets the four members too. Each provider's get() runs once per call, and
 * every value goes through a BaseActivity_MembersInjector setter.
 */
package nl.zalnefen.livelife.ui.menu.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ScanActivity__MembersInjector implements MembersInjector<ScanActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ScanPresenter> scanPresenterProvider;

  public ScanActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ScanPresenter> scanPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.scanPresenterProvider = scanPresenterProvider;
  }

  /**
   * Static factory with the same result as calling the constructor.
   */
  public static MembersInjector<ScanActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ScanPresenter> scanPresenterProvider) {
    return new ScanActivity__MembersInjector(dialogFactoryProvider,
        networkConnectionCheckerProvider, locationServicesUtilsProvider,
        scanPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity_ instance) {
    // Injection order: dialog factory, network checker, location utils, then the presenter. A
    // provider that is not scoped gives a new object on every injection.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter is stored through the base-class setter, which getPresenter later reads.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, scanPresenterProvider.get());
  }
}

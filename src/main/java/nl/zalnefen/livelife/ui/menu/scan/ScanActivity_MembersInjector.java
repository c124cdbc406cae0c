/*
 * Fills the injected members of a ScanActivity from four providers, calling get() on each one once
 * per injectMembers call. Every value is handed to a BaseActivity_MembersInjector setter, so the
 * dialog factory, network checker, location utils and ScanPresenter end up in the base-class
 * fields.
 */
package nl.zalnefen.livelife.ui.menu.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ScanPresenter> scanPresenterProvider;

  public ScanActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ScanPresenter> scanPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.scanPresenterProvider = scanPresenterProvider;
  }

  /**
   * Static factory with the same result as calling the constructor directly.
   */
  public static MembersInjector<ScanActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ScanPresenter> scanPresenterProvider) {
    return new ScanActivity_MembersInjector(dialogFactoryProvider,
        networkConnectionCheckerProvider, locationServicesUtilsProvider,
        scanPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // Injection order: dialog factory, network checker, location utils, then the presenter. Every
    // provider is read each time, so a provider that is not scoped gives each activity a new
    // instance.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The ScanPresenter is stored through the base class's presenter setter.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, scanPresenterProvider.get());
  }
}

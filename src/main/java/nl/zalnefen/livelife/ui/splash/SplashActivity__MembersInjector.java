/*
 * Injects the SplashActivity_ subclass the same way as the SplashActivity injector. Each
 * injectMembers call takes one value from each of the four providers and routes it through the
 * base activity injector's setters: dialog factory first, then network checker, location helper
 * and presenter. The injector holds no state besides the providers it receives at construction.
 */
package nl.zalnefen.livelife.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SplashActivity__MembersInjector implements MembersInjector<SplashActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<SplashPresenter> presenterProvider) {
    // Wraps the providers without resolving any of them.
    return new SplashActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity_ instance) {
    // Every call to injectMembers asks each provider once, so the values an instance gets depend
    // on how those bindings are scoped.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter is assigned after the helpers it may rely on.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

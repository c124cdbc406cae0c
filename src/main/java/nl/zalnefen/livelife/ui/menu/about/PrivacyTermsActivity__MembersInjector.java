/*
 * Injects a PrivacyTermsActivity_ exactly as for PrivacyTermsActivity. It takes one value from
 * each of four providers (dialog factory, network connection checker, location services utilities
 * and presenter) and passes them to static BaseActivity_MembersInjector helpers, with the
 * presenter last.
 */
package nl.zalnefen.livelife.ui.menu.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class PrivacyTermsActivity__MembersInjector implements MembersInjector<PrivacyTermsActivity_> {
  /**
   * Holding providers, not values, means every injectMembers call asks them again; whether objects
   * are shared depends on each provider's scope.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<PrivacyTermsPresenter> presenterProvider;

  public PrivacyTermsActivity__MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<PrivacyTermsPresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyTermsActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<PrivacyTermsPresenter> presenterProvider) {
    // Same argument order as the constructor; the four provider types differ, so a swapped
    // argument fails to compile.
    return new PrivacyTermsActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyTermsActivity_ instance) {
    // Each get() happens at the moment of injection, so a provider that fails throws here before
    // the later helpers run.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

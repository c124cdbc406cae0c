/*
 * Injects a PrivacyTermsActivity from four providers: dialog factory, network connection checker,
 * location services utilities and presenter. Each value is taken with get() and handed to a static
 * BaseActivity_MembersInjector helper in that order, with the presenter set last.
 */
package nl.zalnefen.livelife.ui.menu.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class PrivacyTermsActivity_MembersInjector implements MembersInjector<PrivacyTermsActivity> {
  /**
   * Providers are kept rather than values, so each injection asks them again; whether objects are
   * shared depends on each provider's scope.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<PrivacyTermsPresenter> presenterProvider;

  public PrivacyTermsActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<PrivacyTermsPresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyTermsActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<PrivacyTermsPresenter> presenterProvider) {
    // Static factory with the same argument order as the constructor; all four provider types
    // differ, so a swapped argument fails to compile.
    return new PrivacyTermsActivity_MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyTermsActivity instance) {
    // Order follows the constructor parameters; each line passes one value to its named helper.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

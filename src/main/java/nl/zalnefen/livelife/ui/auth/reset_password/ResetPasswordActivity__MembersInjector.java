/*
 * Dagger MembersInjector performing the same four base-field injections as the injector for
 * ResetPasswordActivity, but typed for the concrete ResetPasswordActivity_ so that subclass can be
 * injected directly. Dialog factory, network checker, location utilities and presenter are each
 * fetched from their provider when injectMembers runs and passed to the static setters on
 * BaseActivity_MembersInjector. The static create method simply wraps the constructor.
 */
package nl.zalnefen.livelife.ui.auth.reset_password;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ResetPasswordActivity__MembersInjector implements MembersInjector<ResetPasswordActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  /**
   * Providers are only kept here; nothing is fetched until injection.
   */
  public ResetPasswordActivity__MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.resetPasswordPresenterProvider = resetPasswordPresenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    return new ResetPasswordActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        resetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity_ instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    // The presenter is set last, from whatever its provider returns during this call.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, resetPasswordPresenterProvider.get());
  }
}

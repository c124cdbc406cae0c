/*
 * Dagger MembersInjector that fills the fields ResetPasswordActivity inherits from its base
 * activity: dialog factory, network checker, location utilities and the presenter. Each dependency
 * is pulled from its provider at injection time and handed to the matching static setter on
 * BaseActivity_MembersInjector, so every call to injectMembers asks the providers again. The
 * static create method is a shortcut for the constructor.
 */
package nl.zalnefen.livelife.ui.auth.reset_password;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  /**
   * Providers are stored as given and are not called until injectMembers runs.
   */
  public ResetPasswordActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.resetPasswordPresenterProvider = resetPasswordPresenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ResetPasswordPresenter> resetPasswordPresenterProvider) {
    return new ResetPasswordActivity_MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        resetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    // The presenter comes from its own provider, so the activity holds whichever
    // ResetPasswordPresenter that provider returns at this moment.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, resetPasswordPresenterProvider.get());
  }
}

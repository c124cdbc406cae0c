/*
 * Injects the concrete ForgotPasswordActivity_ with the same four dependencies as the injector for
 * ForgotPasswordActivity, through the same BaseActivity setters and in the same order. It lets
 * ForgotPasswordActivity_ be injected under its own type; nothing here depends on the subclass
 * beyond the type of injectMembers' argument.
 */
package nl.zalnefen.livelife.ui.auth.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ForgotPasswordActivity__MembersInjector
    implements MembersInjector<ForgotPasswordActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ForgotPasswordPresenter> presenterProvider;

  /**
   * Holds the providers without calling them; every injectMembers call asks each of them for a
   * fresh value.
   */
  public ForgotPasswordActivity__MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ForgotPasswordPresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity_ instance) {
    // These setters accept the subclass because ForgotPasswordActivity_ extends
    // ForgotPasswordActivity and therefore BaseActivity; the presenter provider is typed to
    // ForgotPasswordPresenter, matching BaseActivity's second type argument.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

/*
 * Performs the same four base-activity injections as SmsLoginActivity_MembersInjector, but typed
 * for the SmsLoginActivity_ subclass so that instances of it can be injected directly. The
 * providers are stored once. Each injectMembers call pulls one value from each and hands it to a
 * BaseActivity_MembersInjector setter, so the base fields end up set the same way whichever
 * injector is used.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SmsLoginActivity__MembersInjector implements MembersInjector<SmsLoginActivity_> {
  /**
   * Each dependency is held as a provider, so the provider controls whether get() yields a shared
   * or a new instance.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<SmsLoginPresenter> smsLoginPresenterProvider;

  public SmsLoginActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<SmsLoginPresenter> smsLoginPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.smsLoginPresenterProvider = smsLoginPresenterProvider;
  }

  /**
   * Behaves exactly like the constructor.
   */
  public static MembersInjector<SmsLoginActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<SmsLoginPresenter> smsLoginPresenterProvider) {
    return new SmsLoginActivity__MembersInjector(dialogFactoryProvider,
        networkConnectionCheckerProvider, locationServicesUtilsProvider, smsLoginPresenterProvider);
  }

  @Override
  public void injectMembers(SmsLoginActivity_ instance) {
    // Values are fetched at injection time in a fixed order, with the presenter last, mirroring
    // the injector for the parent type.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, smsLoginPresenterProvider.get());
  }
}

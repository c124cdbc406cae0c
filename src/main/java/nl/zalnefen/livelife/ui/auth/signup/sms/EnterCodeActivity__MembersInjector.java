/*
 * Performs the same four base-activity injections as EnterCodeActivity_MembersInjector, but typed
 * for the EnterCodeActivity_ subclass so that instances of it can be injected directly. The
 * providers are stored once. Each injectMembers call pulls one value from each provider and passes
 * it to a BaseActivity_MembersInjector setter, so the base fields end up set the same way
 * whichever injector is used.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class EnterCodeActivity__MembersInjector implements MembersInjector<EnterCodeActivity_> {
  /**
   * The provider for each dependency is held, not a resolved value, so resolution is deferred
   * until injectMembers.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<EnterCodePresenter> enterCodePresenterProvider;

  public EnterCodeActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EnterCodePresenter> enterCodePresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.enterCodePresenterProvider = enterCodePresenterProvider;
  }

  /**
   * Equivalent to the constructor and returns the injector under its interface type.
   */
  public static MembersInjector<EnterCodeActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EnterCodePresenter> enterCodePresenterProvider) {
    return new EnterCodeActivity__MembersInjector(dialogFactoryProvider,
        networkConnectionCheckerProvider, locationServicesUtilsProvider, enterCodePresenterProvider);
  }

  @Override
  public void injectMembers(EnterCodeActivity_ instance) {
    // Values are fetched in order, with the presenter last; a provider that throws leaves the
    // fields before it already set.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, enterCodePresenterProvider.get());
  }
}

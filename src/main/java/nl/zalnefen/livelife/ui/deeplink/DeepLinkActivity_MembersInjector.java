/*
 * Dagger MembersInjector that fills the four fields DeepLinkActivity inherits from its base
 * activity. Each injectMembers call asks every provider for a value once and hands it to a static
 * helper in BaseActivity_MembersInjector. The create method is a static entry point that simply
 * calls the constructor with the same providers.
 */
package nl.zalnefen.livelife.ui.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<DeepLinkPresenter> deepLinkPresenterProvider;

  /**
   * Holds the providers only; nothing is resolved until injectMembers runs.
   */
  public DeepLinkActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<DeepLinkPresenter> deepLinkPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.deepLinkPresenterProvider = deepLinkPresenterProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<DeepLinkPresenter> deepLinkPresenterProvider) {
    return new DeepLinkActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, deepLinkPresenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // The fields are filled in a fixed order: dialog factory, network checker, location utilities,
    // presenter. Any provider whose get builds its value does so at that point.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter provider yields a DeepLinkPresenter, stored through the base activity's
    // presenter setter.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, deepLinkPresenterProvider.get());
  }
}

/*
 * Performs the same four base-activity injections as DeepLinkActivity_MembersInjector, but typed
 * to the DeepLinkActivity_ subclass. Dagger can then inject an instance whose declared type is
 * that subclass. The providers are stored at construction and resolved only inside injectMembers,
 * one get call each.
 */
package nl.zalnefen.livelife.ui.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class DeepLinkActivity__MembersInjector implements MembersInjector<DeepLinkActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<DeepLinkPresenter> deepLinkPresenterProvider;

  /**
   * Takes the same four providers, in the same order, as the injector for the parent activity.
   */
  public DeepLinkActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<DeepLinkPresenter> deepLinkPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.deepLinkPresenterProvider = deepLinkPresenterProvider;
  }

  public static MembersInjector<DeepLinkActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<DeepLinkPresenter> deepLinkPresenterProvider) {
    return new DeepLinkActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, deepLinkPresenterProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity_ instance) {
    // Because DeepLinkActivity_ is a base-activity subclass, the same static helpers accept it.
    // Fields are filled in this order: dialog factory, network checker, location utilities,
    // presenter.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, deepLinkPresenterProvider.get());
  }
}

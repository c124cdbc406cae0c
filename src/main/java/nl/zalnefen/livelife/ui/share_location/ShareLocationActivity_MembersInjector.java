/*
 * Dagger MembersInjector that fills the fields ShareLocationActivity inherits from its base
 * activity. It keeps one Provider per dependency. Each injectMembers call takes a value from every
 * provider and passes it to the static setters on BaseActivity_MembersInjector. Whether instances
 * are shared between calls depends on each provider's scoping.
 */
package nl.zalnefen.livelife.ui.share_location;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ShareLocationActivity_MembersInjector implements MembersInjector<ShareLocationActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ShareLocationPresenter> shareLocationPresenterProvider;

  public ShareLocationActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ShareLocationPresenter> shareLocationPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.shareLocationPresenterProvider = shareLocationPresenterProvider;
  }

  /**
   * Static counterpart of the constructor that returns the interface type; it behaves the same as
   * calling new directly.
   */
  public static MembersInjector<ShareLocationActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ShareLocationPresenter> shareLocationPresenterProvider) {
    return new ShareLocationActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, shareLocationPresenterProvider);
  }

  @Override
  public void injectMembers(ShareLocationActivity instance) {
    // The dialog factory, network checker and location-services helper are set before the
    // presenter, in this order on every call.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The setter is declared for the base class, but the provider is typed to
    // ShareLocationPresenter, so the base presenter field receives this screen's presenter.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, shareLocationPresenterProvider.get());
  }
}

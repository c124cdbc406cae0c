/*
 * Dagger MembersInjector for the ShareLocationActivity_ subclass. It sets the same four
 * base-activity fields from the same kinds of providers, so injection requested on the subclass
 * type still fills the inherited dialog factory, network checker, location-services helper and
 * presenter. Each injectMembers call takes a fresh value from each provider, and the shared
 * BaseActivity_MembersInjector setters do the assignments.
 */
package nl.zalnefen.livelife.ui.share_location;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ShareLocationActivity__MembersInjector implements MembersInjector<ShareLocationActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ShareLocationPresenter> shareLocationPresenterProvider;

  public ShareLocationActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ShareLocationPresenter> shareLocationPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.shareLocationPresenterProvider = shareLocationPresenterProvider;
  }

  public static MembersInjector<ShareLocationActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ShareLocationPresenter> shareLocationPresenterProvider) {
    // Static counterpart of the constructor, returning the MembersInjector interface type for the
    // subclass.
    return new ShareLocationActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, shareLocationPresenterProvider);
  }

  @Override
  public void injectMembers(ShareLocationActivity_ instance) {
    // The same setters as ShareLocationActivity_MembersInjector are used, because the fields are
    // declared on the base activity, which the subclass also extends.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter is assigned last, after the three helpers.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, shareLocationPresenterProvider.get());
  }
}

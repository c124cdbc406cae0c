/*
 * Dagger members injector for StorageMediaActivity. On injectMembers it takes one value from each
 * of its four providers and passes it to a static setter of BaseActivity_MembersInjector. This
 * fills the base activity's dialog factory, network checker, location utilities and presenter.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class StorageMediaActivity_MembersInjector implements MembersInjector<StorageMediaActivity> {
  /**
   * The providers are kept rather than their values, so each injection asks them again. Whether
   * that gives a new object depends on each provider's own binding.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<StorageMediaPresenter> presenterProvider;

  public StorageMediaActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<StorageMediaPresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that only wraps the four providers; no provider is called until
   * injectMembers.
   */
  public static MembersInjector<StorageMediaActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<StorageMediaPresenter> presenterProvider) {
    return new StorageMediaActivity_MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(StorageMediaActivity instance) {
    // Fields are set in this fixed order, each from a fresh get(). If a provider throws, the
    // setters after it are not reached.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

/*
 * Performs the same injection as the parent activity's injector, but typed for
 * StorageMediaActivity_ so that subclass can be injected directly. Four providers are held, and
 * injectMembers passes one value from each to the base activity's static setters.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class StorageMediaActivity__MembersInjector implements MembersInjector<StorageMediaActivity_> {
  /**
   * Holding providers rather than instances defers creation until injection time and leaves reuse
   * to each provider's binding.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  /**
   * Supplies the StorageMediaPresenter that is stored through the base activity's presenter
   * setter.
   */
  private final Provider<StorageMediaPresenter> presenterProvider;

  public StorageMediaActivity__MembersInjector(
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
   * Builds the injector without calling any provider; values are drawn only during injectMembers.
   */
  public static MembersInjector<StorageMediaActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<StorageMediaPresenter> presenterProvider) {
    return new StorageMediaActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(StorageMediaActivity_ instance) {
    // Each get() runs at injection time, in this order. An exception from one provider stops the
    // remaining setters, leaving their fields unset.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

/*
 * Dagger members injector for the LocationSearchActivity_ subclass, with the same four providers
 * as the base activity's injector. injectMembers takes a value from each and passes it to
 * BaseActivity_MembersInjector's static setters on the subclass instance.
 */
package nl.zalnefen.livelife.ui.location_search;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationSearchActivity__MembersInjector
    implements MembersInjector<LocationSearchActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationSearchPresenter> presenterProvider;

  /**
   * Keeps the providers unevaluated until injectMembers is called.
   */
  public LocationSearchActivity__MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationSearchPresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<LocationSearchActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationSearchPresenter> presenterProvider) {
    return new LocationSearchActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(LocationSearchActivity_ instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

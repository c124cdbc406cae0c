/*
 * Dagger members injector for LocationSearchActivity: it keeps one provider for each of the four
 * dependencies and, when injectMembers runs, takes a value from each and hands it to
 * BaseActivity_MembersInjector's static setters.
 */
package nl.zalnefen.livelife.ui.location_search;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationSearchActivity_MembersInjector
    implements MembersInjector<LocationSearchActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationSearchPresenter> presenterProvider;

  /**
   * Providers are stored without being called; values are taken only when injectMembers runs.
   */
  public LocationSearchActivity_MembersInjector(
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
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LocationSearchActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationSearchPresenter> presenterProvider) {
    return new LocationSearchActivity_MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(LocationSearchActivity instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

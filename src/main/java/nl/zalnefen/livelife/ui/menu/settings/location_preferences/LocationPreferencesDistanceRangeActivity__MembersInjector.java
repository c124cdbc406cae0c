/*
 * Fills the same four base-activity dependencies for LocationPreferencesDistanceRangeActivity_,
 * the subclass that carries the view wiring. It mirrors the injector for the parent class, with
 * the instance typed as the subclass. create and the constructor keep the providers, and
 * injectMembers hands one value from each to the matching BaseActivity_MembersInjector setter.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationPreferencesDistanceRangeActivity__MembersInjector implements MembersInjector<LocationPreferencesDistanceRangeActivity_> {
  /**
   * Set once in the constructor and kept for the injector's lifetime, so repeated injections draw
   * from the same providers.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationPreferencesDistanceRangePresenter> presenterProvider;

  public LocationPreferencesDistanceRangeActivity__MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationPreferencesDistanceRangePresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationPreferencesDistanceRangeActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationPreferencesDistanceRangePresenter> presenterProvider) {
    return new LocationPreferencesDistanceRangeActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
  }

  /**
   * Takes a new value from each provider on every call, so sharing between activities follows the
   * providers' scopes. The order is dialog factory, network checker, location utilities and
   * presenter.
   */
  @Override
  public void injectMembers(LocationPreferencesDistanceRangeActivity_ instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

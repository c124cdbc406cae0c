/*
 * Supplies the price-range activity's base-class dependencies from four Dagger providers.
 * injectMembers reads each provider once per call and passes the value to the matching static
 * setter on BaseActivity_MembersInjector, in the order dialog factory, network checker, location
 * utilities, presenter. create is a static shortcut for the constructor.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationPreferencesPriceRangeActivity_MembersInjector
    implements MembersInjector<LocationPreferencesPriceRangeActivity> {
  /**
   * Each provider is read anew on every injectMembers call, so scoping of the values is decided
   * where the providers come from.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationPreferencesPriceRangePresenter> presenterProvider;

  /**
   * Stores the four providers as given; none is checked for null here.
   */
  public LocationPreferencesPriceRangeActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationPreferencesPriceRangePresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<LocationPreferencesPriceRangeActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationPreferencesPriceRangePresenter> presenterProvider) {
    return new LocationPreferencesPriceRangeActivity_MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(LocationPreferencesPriceRangeActivity instance) {
    // The base-class setters do the assignments; this class only fetches values.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
      instance, locationServicesUtilsProvider.get());
    // The presenter is set last, after the helper utilities.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

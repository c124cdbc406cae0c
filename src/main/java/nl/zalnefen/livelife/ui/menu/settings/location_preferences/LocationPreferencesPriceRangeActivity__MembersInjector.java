/*
 * Supplies the same four base-class dependencies for the concrete subclass type
 * LocationPreferencesPriceRangeActivity_. Each injectMembers call fetches a value from every
 * Dagger provider and hands it to the static setters on BaseActivity_MembersInjector: dialog
 * factory, network checker, location utilities, then presenter. create builds an instance from the
 * four providers.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationPreferencesPriceRangeActivity__MembersInjector
    implements MembersInjector<LocationPreferencesPriceRangeActivity_> {
  /**
   * Source of the dialog factory set on the base activity.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationPreferencesPriceRangePresenter> presenterProvider;

  /**
   * Keeps the four providers; values are fetched only when injectMembers runs.
   */
  public LocationPreferencesPriceRangeActivity__MembersInjector(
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
   * Returns a new injector each call; nothing is cached.
   */
  public static MembersInjector<LocationPreferencesPriceRangeActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationPreferencesPriceRangePresenter> presenterProvider) {
    return new LocationPreferencesPriceRangeActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(LocationPreferencesPriceRangeActivity_ instance) {
    // Because the subclass extends the base activity, the same base setters apply to it.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
      instance, locationServicesUtilsProvider.get());
    // Any presenter the provider returns replaces whatever was set before on this instance.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

/*
 * Fills the four base-activity dependencies of a LocationPreferencesDistanceRangeActivity from
 * Dagger providers. create and the constructor only store the providers. injectMembers takes one
 * value from each provider and passes it to the matching BaseActivity_MembersInjector setter, with
 * the presenter last.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationPreferencesDistanceRangeActivity_MembersInjector implements MembersInjector<LocationPreferencesDistanceRangeActivity> {
  /**
   * Provider fields are final and set once in the constructor; the same providers serve every
   * injectMembers call on this injector.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<LocationPreferencesDistanceRangePresenter> presenterProvider;

  public LocationPreferencesDistanceRangeActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationPreferencesDistanceRangePresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationPreferencesDistanceRangeActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<LocationPreferencesDistanceRangePresenter> presenterProvider) {
    return new LocationPreferencesDistanceRangeActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so whether two injected activities share a
   * dialog factory, checker, utilities or presenter depends on how each provider is scoped. The
   * instance must be the activity being set up; this method sets fields and returns nothing.
   */
  @Override
  public void injectMembers(LocationPreferencesDistanceRangeActivity instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

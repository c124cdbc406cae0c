/*
 * Dagger members injector for EventDetailActivity: it holds one provider per dependency and, in
 * injectMembers, takes a value from each provider and writes it into the activity, setting the
 * four base-activity members first and the location provider last.
 */
package nl.zalnefen.livelife.ui.event_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  // Each provider is queried only when injectMembers runs, not when the injector is built.
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<EventDetailPresenter> presenterProvider;

  private final Provider<LocationProvider> mLocationProvider;

  public EventDetailActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EventDetailPresenter> presenterProvider,
      Provider<LocationProvider> mLocationProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.mLocationProvider = mLocationProvider;
  }

  // Static factory equivalent to the constructor, taking the providers in the same order.
  public static MembersInjector<EventDetailActivity> create(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EventDetailPresenter> presenterProvider,
      Provider<LocationProvider> mLocationProvider) {
    return new EventDetailActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider, mLocationProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    // These four members belong to the base activity and are set through
    // BaseActivity_MembersInjector's static helpers; only the location provider is declared on
    // EventDetailActivity itself.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
  }

  // Kept static so that the injector for the subclass EventDetailActivity_ can set the same field
  // without repeating the write.
  public static void injectMLocationProvider(EventDetailActivity instance,
      LocationProvider mLocationProvider) {
    // This is a direct field write, so mLocationProvider must not be private and must stay visible
    // within this package.
    instance.mLocationProvider = mLocationProvider;
  }
}

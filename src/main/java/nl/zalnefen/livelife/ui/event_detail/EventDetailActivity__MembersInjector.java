/*
 * Injects into EventDetailActivity_ the same five dependencies the parent's injector handles,
 * delegating each write to BaseActivity_MembersInjector or
 * EventDetailActivity_MembersInjector.injectMLocationProvider instead of writing fields itself.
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
public final class EventDetailActivity__MembersInjector implements MembersInjector<EventDetailActivity_> {
  // These are the same providers as in the parent's injector; the constructor and create must keep
  // taking them in the same order.
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<EventDetailPresenter> presenterProvider;

  private final Provider<LocationProvider> mLocationProvider;

  public EventDetailActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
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

  public static MembersInjector<EventDetailActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EventDetailPresenter> presenterProvider,
      Provider<LocationProvider> mLocationProvider) {
    return new EventDetailActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider, mLocationProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity_ instance) {
    // The order matches the parent's injector, with the base-activity members first and the
    // location provider last; each provider's get is called once per injection.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    // Delegates to the parent's helper because the field is declared in EventDetailActivity, so
    // only one method writes it.
    EventDetailActivity_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
  }
}

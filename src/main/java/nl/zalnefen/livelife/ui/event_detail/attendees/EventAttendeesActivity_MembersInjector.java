/*
 * Dagger MembersInjector for EventAttendeesActivity. It sets the four BaseActivity dependencies on
 * an existing instance: dialog factory, network checker, location services helper and presenter.
 * Each value comes from its Provider at the moment injectMembers runs, not when the injector is
 * built. All writes go through BaseActivity_MembersInjector's static setters.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class EventAttendeesActivity_MembersInjector implements MembersInjector<EventAttendeesActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<EventAttendeesPresenter> eventAttendeesPresenterProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers is called.
   */
  public EventAttendeesActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EventAttendeesPresenter> eventAttendeesPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.eventAttendeesPresenterProvider = eventAttendeesPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, for callers that want the
   * MembersInjector interface type.
   */
  public static MembersInjector<EventAttendeesActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EventAttendeesPresenter> eventAttendeesPresenterProvider) {
    return new EventAttendeesActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, eventAttendeesPresenterProvider);
  }

  @Override
  public void injectMembers(EventAttendeesActivity instance) {
    // Calls get() once per dependency per injection. Whether the same object is returned each time
    // depends on the provider's scope. The presenter is set last.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, eventAttendeesPresenterProvider.get());
  }
}

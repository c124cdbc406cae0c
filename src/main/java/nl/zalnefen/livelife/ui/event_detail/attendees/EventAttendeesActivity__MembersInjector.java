/*
 * Dagger MembersInjector typed for the EventAttendeesActivity_ subclass rather than the base
 * screen. It injects the same four BaseActivity dependencies: dialog factory, network checker,
 * location services helper and presenter. Each is read from its Provider when injectMembers runs.
 * The static setters in BaseActivity_MembersInjector write the values into the instance.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class EventAttendeesActivity__MembersInjector implements MembersInjector<EventAttendeesActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<EventAttendeesPresenter> eventAttendeesPresenterProvider;

  /**
   * Stores the providers without calling them. Resolution waits for injectMembers.
   */
  public EventAttendeesActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EventAttendeesPresenter> eventAttendeesPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.eventAttendeesPresenterProvider = eventAttendeesPresenterProvider;
  }

  /**
   * Static factory returning the injector as the MembersInjector interface. It has the same effect
   * as calling the constructor with these four providers.
   */
  public static MembersInjector<EventAttendeesActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<EventAttendeesPresenter> eventAttendeesPresenterProvider) {
    return new EventAttendeesActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, eventAttendeesPresenterProvider);
  }

  @Override
  public void injectMembers(EventAttendeesActivity_ instance) {
    // One get() per dependency for each activity instance injected. These four calls leave all
    // four BaseActivity fields set on that instance.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, eventAttendeesPresenterProvider.get());
  }
}

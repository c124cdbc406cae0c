/*
 * Dagger members injector for the TutorialActivity_ subclass. It takes the same four providers as
 * the parent's injector and sets the same base-activity members on the subclass instance: dialog
 * factory, network connection checker, location services utilities and tutorial presenter. All
 * four values come from the providers each time injectMembers is called, and each goes through the
 * base activity's static helpers.
 */
package nl.zalnefen.livelife.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class TutorialActivity__MembersInjector
    implements MembersInjector<TutorialActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<TutorialPresenter> tutorialPresenterProvider;

  /**
   * Keeps the four providers without calling them.
   */
  public TutorialActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<TutorialPresenter> tutorialPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.tutorialPresenterProvider = tutorialPresenterProvider;
  }

  /**
   * Factory that simply wraps the constructor.
   */
  public static MembersInjector<TutorialActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<TutorialPresenter> tutorialPresenterProvider) {
    return new TutorialActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, tutorialPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity_ instance) {
    // The subclass inherits these members from the base activity, so the same static helpers set
    // them here.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter comes last, after the dialog, network and location members are in place.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, tutorialPresenterProvider.get());
  }
}

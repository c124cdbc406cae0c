/*
 * Dagger members injector for TutorialActivity. It holds four providers and, on each injectMembers
 * call, obtains a dialog factory, a network connection checker, location services utilities and a
 * tutorial presenter. It passes each one to the matching static helper of the base activity's
 * injector. Whether these are fresh or shared objects depends on how each provider is scoped.
 */
package nl.zalnefen.livelife.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class TutorialActivity_MembersInjector
    implements MembersInjector<TutorialActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<TutorialPresenter> tutorialPresenterProvider;

  /**
   * Only stores the providers. Nothing is obtained from them until injectMembers runs.
   */
  public TutorialActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<TutorialPresenter> tutorialPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.tutorialPresenterProvider = tutorialPresenterProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, so callers do not use the
   * constructor directly.
   */
  public static MembersInjector<TutorialActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<TutorialPresenter> tutorialPresenterProvider) {
    return new TutorialActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, tutorialPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Each get() is resolved at the moment of injection, in this fixed order, with the presenter
    // last.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter is handed to the base activity's helper, so code calling getPresenter() must
    // run after this injection.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, tutorialPresenterProvider.get());
  }
}

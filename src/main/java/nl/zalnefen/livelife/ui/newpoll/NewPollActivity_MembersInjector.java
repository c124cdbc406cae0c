/*
 * Supplies a NewPollActivity with its four base-activity dependencies through Dagger's
 * MembersInjector. The constructor or create keeps four providers. Each injectMembers call takes
 * one value from every provider and passes it to the matching BaseActivity_MembersInjector setter.
 * The presenter is typed as NewPollPresenter here, but it is stored through the base activity's
 * presenter setter.
 */
package nl.zalnefen.livelife.ui.newpoll;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPollActivity_MembersInjector implements MembersInjector<NewPollActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  // This provider's get decides whether each activity receives a new or a shared presenter; this
  // class asks it once per injectMembers call.
  private final Provider<NewPollPresenter> newPollPresenterProvider;

  public NewPollActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<NewPollPresenter> newPollPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.newPollPresenterProvider = newPollPresenterProvider;
  }

  public static MembersInjector<NewPollActivity> create(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<NewPollPresenter> newPollPresenterProvider) {
    return new NewPollActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, newPollPresenterProvider);
  }

  @Override
  public void injectMembers(NewPollActivity instance) {
    // The order is dialog factory, network checker, location utilities, then presenter; if a
    // provider throws, every field after it stays unset.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, newPollPresenterProvider.get());
  }
}

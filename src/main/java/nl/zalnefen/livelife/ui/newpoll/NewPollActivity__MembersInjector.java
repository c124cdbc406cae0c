/*
 * Performs the same four-field injection as NewPollActivity_MembersInjector, but is typed for the
 * NewPollActivity_ subclass, so an instance declared as NewPollActivity_ can be injected directly.
 * The providers are kept from the constructor or create. Each injectMembers call takes one value
 * from each provider and passes it to the base activity setters, which accept the subclass because
 * it extends NewPollActivity.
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
public final class NewPollActivity__MembersInjector implements MembersInjector<NewPollActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  // Its get decides whether each activity gets a new or a shared presenter; this class requests
  // one per injectMembers call.
  private final Provider<NewPollPresenter> newPollPresenterProvider;

  public NewPollActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<NewPollPresenter> newPollPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.newPollPresenterProvider = newPollPresenterProvider;
  }

  public static MembersInjector<NewPollActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<NewPollPresenter> newPollPresenterProvider) {
    return new NewPollActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, newPollPresenterProvider);
  }

  @Override
  public void injectMembers(NewPollActivity_ instance) {
    // The dialog factory, network checker, location utilities and presenter are set in that order;
    // a provider that throws leaves the later fields unset.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, newPollPresenterProvider.get());
  }
}

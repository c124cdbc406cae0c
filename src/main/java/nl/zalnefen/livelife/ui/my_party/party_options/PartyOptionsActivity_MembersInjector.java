/*
 * Fills the members of a PartyOptionsActivity that its base activity declares: the dialog factory,
 * the network checker, the location utils and the presenter. Each injectMembers call pulls one
 * instance from every provider and hands it to the matching BaseActivity_MembersInjector setter.
 * The screen's presenter therefore comes from the injector rather than from the activity itself.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class PartyOptionsActivity_MembersInjector implements MembersInjector<PartyOptionsActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  /**
   * The provider decides whether each screen gets a new presenter or a shared one; this class only
   * calls get.
   */
  private final Provider<PartyOptionsPresenter> presenterProvider;

  public PartyOptionsActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<PartyOptionsPresenter> presenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<PartyOptionsActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<PartyOptionsPresenter> presenterProvider) {
    return new PartyOptionsActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PartyOptionsActivity instance) {
    // Every provider's get runs once per injectMembers call, so injecting the same activity again
    // replaces all four members.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

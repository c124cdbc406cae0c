/*
 * Injects the same four base-activity members as the plain activity's injector, but is typed for
 * PartyOptionsActivity_, the subclass that binds views and extras. Each injectMembers call takes a
 * value from each provider and passes it to the BaseActivity_MembersInjector setter for that
 * member. The last of these is the presenter the screen talks to.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class PartyOptionsActivity__MembersInjector implements MembersInjector<PartyOptionsActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  /**
   * Source of the presenter given to the screen; get is called once per injection.
   */
  private final Provider<PartyOptionsPresenter> presenterProvider;

  public PartyOptionsActivity__MembersInjector(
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
   * Builds an injector from the four providers with no other setup.
   */
  public static MembersInjector<PartyOptionsActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<PartyOptionsPresenter> presenterProvider) {
    return new PartyOptionsActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PartyOptionsActivity_ instance) {
    // Nothing is cached here: each call pulls fresh values from all four providers in this order.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
  }
}

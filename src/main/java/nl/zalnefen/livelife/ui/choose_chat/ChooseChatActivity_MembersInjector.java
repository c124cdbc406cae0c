/*
 * Fills the members of a ChooseChatActivity from four providers, all through
 * BaseActivity_MembersInjector. Each injectMembers call asks every provider for a value. Whether
 * the activity receives a fresh or shared object therefore depends on how each provider is bound.
 */
package nl.zalnefen.livelife.ui.choose_chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ChooseChatActivity_MembersInjector implements MembersInjector<ChooseChatActivity> {
  /**
   * Providers are kept rather than values, so each injection fetches its values at the moment it
   * runs.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ChooseChatPresenter> chatPresenterProvider;

  public ChooseChatActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ChooseChatPresenter> chatPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.chatPresenterProvider = chatPresenterProvider;
  }

  /**
   * Static entry point that is equivalent to the constructor.
   */
  public static MembersInjector<ChooseChatActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ChooseChatPresenter> chatPresenterProvider) {
    return new ChooseChatActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseChatActivity instance) {
    // Dependencies are set in a fixed order: dialog factory, network checker, location utilities,
    // and last the presenter. The presenter goes through the base activity's injectSetMPresenter,
    // so the base class holds it.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, chatPresenterProvider.get());
  }
}

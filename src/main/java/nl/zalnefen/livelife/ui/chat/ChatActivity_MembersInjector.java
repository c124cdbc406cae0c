/*
 * Injects a ChatActivity's base-activity members: the dialog factory, the network connection
 * checker, the location services helper and the ChatPresenter, each through BaseActivity's static
 * inject helpers. create bundles the four providers into an injector that can be applied to an
 * existing activity instance.
 */
package nl.zalnefen.livelife.ui.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<ChatPresenter> chatPresenterProvider;

  public ChatActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Each injectMembers call reads every provider once, in this order, so the four members take
    // the values the providers give at that moment.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The ChatPresenter is set through BaseActivity's presenter inject helper, like the other
    // three members, rather than through a helper specific to ChatActivity.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, chatPresenterProvider.get());
  }
}

/*
 * Injects the same four dependencies as the ChooseChatActivity injector, but is typed for the
 * subclass ChooseChatActivity_, so an instance of that class can be injected directly. A dialog
 * factory, network checker, location utilities and a ChooseChatPresenter each go to a
 * BaseActivity_MembersInjector method.
 */
package nl.zalnefen.livelife.ui.choose_chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ChooseChatActivity__MembersInjector implements MembersInjector<ChooseChatActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  /**
   * Supplies the presenter that the base activity later receives; its binding decides whether each
   * activity gets its own presenter.
   */
  private final Provider<ChooseChatPresenter> chatPresenterProvider;

  public ChooseChatActivity__MembersInjector(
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
   * Static entry point that is equivalent to the constructor; the providers are stored, not
   * called.
   */
  public static MembersInjector<ChooseChatActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<ChooseChatPresenter> chatPresenterProvider) {
    return new ChooseChatActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseChatActivity_ instance) {
    // get() runs once per provider on every injectMembers call. The presenter is set last, after
    // the three utilities.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, chatPresenterProvider.get());
  }
}

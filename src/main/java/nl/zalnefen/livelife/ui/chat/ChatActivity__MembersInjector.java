/*
 * Puts the dependencies of a ChatActivity_ instance into its fields after the instance exists.
 * Four providers are stored at construction. injectMembers then reads one value from each provider
 * and passes it to the matching static setter on BaseActivity_MembersInjector, so all four land in
 * fields that the base activity declares. The chat presenter goes in through the base presenter
 * setter, which is how the activity ends up holding a ChatPresenter. Every injectMembers call asks
 * each provider again, so whether instances are shared depends on how those providers are scoped.
 */
package nl.zalnefen.livelife.ui.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ChatActivity__MembersInjector
        implements MembersInjector<ChatActivity_> {

    private final Provider<DialogFactory> dialogFactoryProvider;

    private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

    private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

    private final Provider<ChatPresenter> chatPresenterProvider;

    public ChatActivity__MembersInjector(
            Provider<DialogFactory> dialogFactoryProvider,
            Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
            Provider<LocationServicesUtils> locationServicesUtilsProvider,
            Provider<ChatPresenter> chatPresenterProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
        this.locationServicesUtilsProvider = locationServicesUtilsProvider;
        this.chatPresenterProvider = chatPresenterProvider;
    }

    /**
     * Wraps the constructor and returns the MembersInjector interface, so callers depend only on
     * that type.
     */
    public static MembersInjector<ChatActivity_> create(Provider<DialogFactory> dialogFactoryProvider,
                                                        Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
                                                        Provider<LocationServicesUtils> locationServicesUtilsProvider,
                                                        Provider<ChatPresenter> chatPresenterProvider) {
        return new ChatActivity__MembersInjector(
                dialogFactoryProvider,
                networkConnectionCheckerProvider,
                locationServicesUtilsProvider,
                chatPresenterProvider
        );
    }

    @Override
    public void injectMembers(ChatActivity_ instance) {
        // The setters run in this fixed order; if a provider's get throws, the fields after it
        // stay unset.
        BaseActivity_MembersInjector.injectDialogFactory(instance, this.dialogFactoryProvider.get());
        BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
        BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
        BaseActivity_MembersInjector.injectSetMPresenter(instance, chatPresenterProvider.get());
    }
}

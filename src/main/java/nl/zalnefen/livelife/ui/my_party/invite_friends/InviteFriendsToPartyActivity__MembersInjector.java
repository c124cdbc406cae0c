/*
 * Performs the same injection as the parent's injector but is typed to the
 * InviteFriendsToPartyActivity_ subclass. Because that subclass extends the activity, the
 * BaseActivity_MembersInjector setters accept it and fill the same inherited fields. Each
 * injectMembers call asks every provider for one value.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Serves requests for MembersInjector<InviteFriendsToPartyActivity_>; the parent class's injector
 * is a separate binding with the same steps.
 */
public final class InviteFriendsToPartyActivity__MembersInjector
        implements MembersInjector<InviteFriendsToPartyActivity_> {

    private final Provider<DialogFactory> dialogFactoryProvider;
    private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;
    private final Provider<LocationServicesUtils> locationServicesUtilsProvider;
    private final Provider<InviteFriendsToPartyPresenter> presenterProvider;

    public InviteFriendsToPartyActivity__MembersInjector(
            Provider<DialogFactory> dialogFactoryProvider,
            Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
            Provider<LocationServicesUtils> locationServicesUtilsProvider,
            Provider<InviteFriendsToPartyPresenter> presenterProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
        this.locationServicesUtilsProvider = locationServicesUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InviteFriendsToPartyActivity_> create(
            Provider<DialogFactory> dialogFactoryProvider,
            Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
            Provider<LocationServicesUtils> locationServicesUtilsProvider,
            Provider<InviteFriendsToPartyPresenter> presenterProvider) {
        return new InviteFriendsToPartyActivity__MembersInjector(
                dialogFactoryProvider,
                networkConnectionCheckerProvider,
                locationServicesUtilsProvider,
                presenterProvider);
    }

    /**
     * Same order as the parent's injector: dialog factory, network checker, location utilities,
     * then presenter. A throwing provider stops the remaining steps.
     */
    @Override
    public void injectMembers(InviteFriendsToPartyActivity_ instance) {
        BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
        BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
        BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    }
}

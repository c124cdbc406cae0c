/*
 * Injects the dependencies of InviteFriendsToPartyActivity for Dagger. It holds one provider per
 * dependency, and on each injectMembers call it takes a value from each provider and passes it to
 * a static setter of BaseActivity_MembersInjector. Whether those values are new or shared depends
 * on how the providers are bound.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class InviteFriendsToPartyActivity_MembersInjector
        implements MembersInjector<InviteFriendsToPartyActivity> {

    private final Provider<DialogFactory> dialogFactoryProvider;
    private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;
    private final Provider<LocationServicesUtils> locationServicesUtilsProvider;
    private final Provider<InviteFriendsToPartyPresenter> presenterProvider;

    public InviteFriendsToPartyActivity_MembersInjector(
            Provider<DialogFactory> dialogFactoryProvider,
            Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
            Provider<LocationServicesUtils> locationServicesUtilsProvider,
            Provider<InviteFriendsToPartyPresenter> presenterProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
        this.locationServicesUtilsProvider = locationServicesUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Only passes the four providers to the constructor; no provider is called here.
     */
    public static MembersInjector<InviteFriendsToPartyActivity> create(
            Provider<DialogFactory> dialogFactoryProvider,
            Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
            Provider<LocationServicesUtils> locationServicesUtilsProvider,
            Provider<InviteFriendsToPartyPresenter> presenterProvider) {
        return new InviteFriendsToPartyActivity_MembersInjector(
                dialogFactoryProvider,
                networkConnectionCheckerProvider,
                locationServicesUtilsProvider,
                presenterProvider);
    }

    /**
     * The four setters run in a fixed order with the presenter last. A provider that throws stops
     * injection at that point and leaves the later fields unset.
     */
    @Override
    public void injectMembers(InviteFriendsToPartyActivity instance) {
        // Reuses the base-class setters, so the fields filled are the same ones any activity built
        // on BaseActivity gets.
        BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseActivity_MembersInjector.injectSetNetworkUtils(
            instance, networkConnectionCheckerProvider.get());
        BaseActivity_MembersInjector.injectSetLocationServicesUtils(
            instance, locationServicesUtilsProvider.get());
                BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    }
}

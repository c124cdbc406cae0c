/*
 * Performs the same four member steps as ChangeUsernameActivity_MembersInjector, but its target
 * type is the subclass ChangeUsernameActivity_. The providers are stored at construction, and each
 * injectMembers call reads one value from every provider. Those values go to the
 * BaseActivity_MembersInjector setters, which accept the subclass instance because it extends the
 * base activity.
 */
package nl.zalnefen.livelife.ui.menu.profile.change_username;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ChangeUsernameActivity__MembersInjector implements MembersInjector<ChangeUsernameActivity_> {

    private final Provider<DialogFactory> dialogFactoryProvider;

    private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

    private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

    private final Provider<ChangeUsernamePresenter> presenterProvider;

    public ChangeUsernameActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider, Provider<NetworkConnectionChecker> networkConnectionCheckerProvider, Provider<LocationServicesUtils> locationServicesUtilsProvider, Provider<ChangeUsernamePresenter> presenterProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
        this.locationServicesUtilsProvider = locationServicesUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point that passes the four providers straight to the constructor in the same
     * order.
     */
    public static MembersInjector<ChangeUsernameActivity_> create(Provider<DialogFactory> dialogFactoryProvider, Provider<NetworkConnectionChecker> networkConnectionCheckerProvider, Provider<LocationServicesUtils> locationServicesUtilsProvider, Provider<ChangeUsernamePresenter> presenterProvider) {
        return new ChangeUsernameActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ChangeUsernameActivity_ instance) {
        // Dialog factory, network checker and location utilities are set first, each with a fresh
        // get on its provider for this call.
        BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
        BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());

        // The presenter value comes from the same kind of provider that the ChangeUsernameActivity
        // injector uses, so both activity types end up with a ChangeUsernamePresenter.
        BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    }
}

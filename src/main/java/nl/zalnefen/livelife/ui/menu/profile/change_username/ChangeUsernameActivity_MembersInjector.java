/*
 * Fills the injected members of a ChangeUsernameActivity with values from four providers, using
 * the static setters of BaseActivity_MembersInjector. create and the constructor only store the
 * providers. Each injectMembers call asks every provider for one value and passes it to the
 * matching setter.
 */
package nl.zalnefen.livelife.ui.menu.profile.change_username;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ChangeUsernameActivity_MembersInjector implements MembersInjector<ChangeUsernameActivity> {

    private final Provider<DialogFactory> dialogFactoryProvider;

    private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

    private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

    private final Provider<ChangeUsernamePresenter> presenterProvider;

    public ChangeUsernameActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider, Provider<NetworkConnectionChecker> networkConnectionCheckerProvider, Provider<LocationServicesUtils> locationServicesUtilsProvider, Provider<ChangeUsernamePresenter> presenterProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
        this.locationServicesUtilsProvider = locationServicesUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point that only calls the constructor, passing the providers in the same order.
     */
    public static MembersInjector<ChangeUsernameActivity> create(Provider<DialogFactory> dialogFactoryProvider, Provider<NetworkConnectionChecker> networkConnectionCheckerProvider, Provider<LocationServicesUtils> locationServicesUtilsProvider, Provider<ChangeUsernamePresenter> presenterProvider) {
        return new ChangeUsernameActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ChangeUsernameActivity instance) {
        // Each provider is asked once per injectMembers call. Whether it hands back a new or a
        // shared object depends on how it is bound, not on this class.
        BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
        BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
        // The presenter from the provider is a ChangeUsernamePresenter, but it is stored through
        // the base class's generic presenter setter.
        BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    }
}

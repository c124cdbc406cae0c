/*
 * Dagger members injector for SocialLoginActivity_, the subclass that is actually launched. It
 * mirrors the parent's injector, holding the same four providers and routing each value through
 * BaseActivity_MembersInjector. An injected SocialLoginActivity_ therefore gets the dialog
 * factory, network checker, location-services helper and presenter in its base-class fields.
 */
package nl.zalnefen.livelife.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SocialLoginActivity__MembersInjector
    implements MembersInjector<SocialLoginActivity_>
{
    private final javax.inject.Provider<DialogFactory> dialogFactoryProvider;

    private final javax.inject.Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

    private final javax.inject.Provider<LocationServicesUtils> locationServicesUtilsProvider;

    /**
     * This provider yields a SocialLoginPresenter, which injectSetMPresenter stores in the base
     * activity.
     */
    private final javax.inject.Provider<SocialLoginPresenter> socialLoginPresenterProvider;

    /**
     * Only stores the providers; none of them is called until injectMembers.
     */
    public SocialLoginActivity__MembersInjector(
        javax.inject.Provider<DialogFactory> dialogFactoryProvider,
        javax.inject.Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
        javax.inject.Provider<LocationServicesUtils> locationServicesUtilsProvider,
        javax.inject.Provider<SocialLoginPresenter> socialLoginPresenterProvider) {
        this.dialogFactoryProvider = dialogFactoryProvider;
        this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
        this.locationServicesUtilsProvider = locationServicesUtilsProvider;
        this.socialLoginPresenterProvider = socialLoginPresenterProvider;
    }

    /**
     * Static entry point that takes the same four providers, in the same order, as the
     * constructor.
     */
    public static MembersInjector<SocialLoginActivity_> create(
        javax.inject.Provider<DialogFactory> dialogFactoryProvider,
        javax.inject.Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
        javax.inject.Provider<LocationServicesUtils> locationServicesUtilsProvider,
        javax.inject.Provider<SocialLoginPresenter> socialLoginPresenterProvider) {
        return new SocialLoginActivity__MembersInjector(
            dialogFactoryProvider,
            networkConnectionCheckerProvider,
            locationServicesUtilsProvider,
            socialLoginPresenterProvider);
    }

    @Override
    public void injectMembers(SocialLoginActivity_ instance) {
        // Each setter gets a new get() result on every injection, with the dialog factory first
        // and the presenter last.
        BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
        BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
        BaseActivity_MembersInjector.injectSetMPresenter(instance, socialLoginPresenterProvider.get());
    }
}

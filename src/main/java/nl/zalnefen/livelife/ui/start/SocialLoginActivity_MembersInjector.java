/*
 * Dagger members injector for SocialLoginActivity. It holds providers for the dialog factory,
 * network checker, location-services helper and presenter. injectMembers takes one value from each
 * and passes it to the matching BaseActivity_MembersInjector setter, so the fields live in the
 * base activity.
 */
package nl.zalnefen.livelife.ui.start;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SocialLoginActivity_MembersInjector
    implements MembersInjector<SocialLoginActivity>
{
    private final javax.inject.Provider<DialogFactory> dialogFactoryProvider;

    private final javax.inject.Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

    private final javax.inject.Provider<LocationServicesUtils> locationServicesUtilsProvider;

    /**
     * Typed to SocialLoginPresenter, but the value lands in the base activity's presenter field
     * through injectSetMPresenter.
     */
    private final javax.inject.Provider<SocialLoginPresenter> socialLoginPresenterProvider;

    /**
     * Only keeps the providers; nothing is resolved until injectMembers.
     */
    public SocialLoginActivity_MembersInjector(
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
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<SocialLoginActivity> create(
        javax.inject.Provider<DialogFactory> dialogFactoryProvider,
        javax.inject.Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
        javax.inject.Provider<LocationServicesUtils> locationServicesUtilsProvider,
        javax.inject.Provider<SocialLoginPresenter> socialLoginPresenterProvider) {
        return new SocialLoginActivity_MembersInjector(
            dialogFactoryProvider,
            networkConnectionCheckerProvider,
            locationServicesUtilsProvider,
            socialLoginPresenterProvider);
    }

    @Override
    public void injectMembers(SocialLoginActivity instance) {
        // The providers are queried on every call, in this order, and whether an instance is
        // reused depends on their scope.
        BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
        BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
        BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
        BaseActivity_MembersInjector.injectSetMPresenter(instance, socialLoginPresenterProvider.get());
    }
}

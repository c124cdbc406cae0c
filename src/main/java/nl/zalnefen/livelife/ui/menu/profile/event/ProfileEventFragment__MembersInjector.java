/*
 * A Dagger members injector for the ProfileEventFragment_ subclass that does the same work as the
 * one for ProfileEventFragment. On each injectMembers call, it fetches a dialog factory and a
 * presenter from its providers and sets them through the BaseFragment setters.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ProfileEventFragment__MembersInjector implements MembersInjector<ProfileEventFragment_> {
    private final Provider<DialogFactory> mDialogFactoryProvider;
    private final Provider<ProfileEventPresenter> presenterProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public ProfileEventFragment__MembersInjector(Provider<DialogFactory> dialogFactoryProvider, Provider<ProfileEventPresenter> presenterProvider) {
        this.mDialogFactoryProvider = dialogFactoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileEventFragment_> create(Provider<DialogFactory> dialogFactoryProvider, Provider<ProfileEventPresenter> presenterProvider) {
        return new ProfileEventFragment__MembersInjector(dialogFactoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ProfileEventFragment_ instance) {
        // Fetches from both providers on every call, so injecting twice replaces both fields with
        // whatever the providers return then.
        BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    }
}

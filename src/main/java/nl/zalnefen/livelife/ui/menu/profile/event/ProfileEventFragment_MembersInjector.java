/*
 * A Dagger members injector that fills a ProfileEventFragment's dialog factory and presenter from
 * two providers. Each injectMembers call fetches one value from each provider and passes it to the
 * BaseFragment setters, dialog factory first.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ProfileEventFragment_MembersInjector implements MembersInjector<ProfileEventFragment> {
    private final Provider<DialogFactory> mDialogFactoryProvider;
    private final Provider<ProfileEventPresenter> presenterProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public ProfileEventFragment_MembersInjector(Provider<DialogFactory> dialogFactoryProvider, Provider<ProfileEventPresenter> presenterProvider) {
        this.mDialogFactoryProvider = dialogFactoryProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static MembersInjector<ProfileEventFragment> create(Provider<DialogFactory> dialogFactoryProvider, Provider<ProfileEventPresenter> presenterProvider) {
        return new ProfileEventFragment_MembersInjector(dialogFactoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ProfileEventFragment instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    }
}

/*
 * A Dagger members injector that sets a ProfileEventPresenter's user manager and
 * shared-preferences manager, the two dependencies its constructor does not take. It fills the
 * same fields that the factory's get sets, for a presenter built another way, such as with
 * ProfileEventPresenter_Factory.newInstance.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ProfileEventPresenter_MembersInjector implements MembersInjector<ProfileEventPresenter> {
    private final Provider<UserManager> mUserManagerProvider;
    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs.
     */
    public ProfileEventPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        this.mUserManagerProvider = mUserManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    }

    public static MembersInjector<ProfileEventPresenter> create(Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        return new ProfileEventPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(ProfileEventPresenter instance) {
        // Each call fetches from both providers, user manager first, and sets the result into the
        // instance.
        BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    }
}

/*
 * Sets the two base-presenter members of an existing ChangeUsernamePresenter, its user manager and
 * shared preferences manager. Each injectMembers call reads one value from each provider and hands
 * it to BasePresenter_MembersInjector. This is the same member step that
 * ChangeUsernamePresenter_Factory.get runs after construction, applied here to an instance made
 * elsewhere.
 */
package nl.zalnefen.livelife.ui.menu.profile.change_username;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ChangeUsernamePresenter_MembersInjector implements MembersInjector<ChangeUsernamePresenter> {
    private final Provider<UserManager> mUserManagerProvider;

    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

    public ChangeUsernamePresenter_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        this.mUserManagerProvider = mUserManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    }

    public static MembersInjector<ChangeUsernamePresenter> create(Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        return new ChangeUsernamePresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(ChangeUsernamePresenter instance) {
        // Nothing is constructed here, so the instance must already exist. A repeated call gets
        // new values from both providers and sets them again.
        BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    }
}

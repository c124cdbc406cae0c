/*
 * Sets the two fields the base presenter declares, a user manager and a shared preferences
 * manager, on a ChatPresenter that already exists. Two providers are kept from construction.
 * injectMembers reads each one and hands the value to the matching static setter on
 * BasePresenter_MembersInjector.
 */
package nl.zalnefen.livelife.ui.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
    private final Provider<UserManager> mUserManagerProvider;
    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

    public ChatPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        this.mUserManagerProvider = mUserManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    }

    public static MembersInjector<ChatPresenter> create(Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        return new ChatPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
    }

    /**
     * The user manager is set first, then shared preferences. The providers are read again on
     * every call, so repeated injection can replace earlier values.
     */
    @Override
    public void injectMembers(ChatPresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    }
}

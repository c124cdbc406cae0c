/*
 * Sets the user manager and shared preferences fields on a FullScreenAdPresenter that already
 * exists, delegating each assignment to BasePresenter_MembersInjector. It repeats the field step
 * of FullScreenAdPresenter_Factory.get() but never constructs anything, so the LanguageRepo must
 * already have been supplied by whoever built the instance.
 */
package nl.zalnefen.livelife.ui.chat.ads;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class FullScreenAdPresenter_MembersInjector implements MembersInjector<FullScreenAdPresenter> {
    private final Provider<UserManager> mUserManagerProvider;

    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

    public FullScreenAdPresenter_MembersInjector(
            Provider<UserManager> mUserManagerProvider,
            Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        this.mUserManagerProvider = mUserManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    }

    /**
     * Only wraps the providers; no dependency is fetched until injectMembers runs.
     */
    public static MembersInjector<FullScreenAdPresenter> create(
            Provider<UserManager> mUserManagerProvider,
            Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        return new FullScreenAdPresenter_MembersInjector(
                mUserManagerProvider, mSharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(FullScreenAdPresenter instance) {
        // Every injectMembers call fetches fresh values from both providers, so injecting the same
        // presenter twice overwrites both fields with whatever the providers return at that
        // moment.
        BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                instance, mSharedPreferencesManagerProvider.get());
    }
}

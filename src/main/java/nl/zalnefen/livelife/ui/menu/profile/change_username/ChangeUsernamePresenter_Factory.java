/*
 * Builds ChangeUsernamePresenter instances for dependency injection. get takes one value from each
 * constructor provider and builds the presenter through newInstance. It then sets the two
 * base-presenter members, user manager and shared preferences manager, through
 * BasePresenter_MembersInjector. The user manager provider is therefore read twice per get: once
 * for the constructor and once for the base member.
 */
package nl.zalnefen.livelife.ui.menu.profile.change_username;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ChangeUsernamePresenter_Factory implements Factory<ChangeUsernamePresenter> {
    private final Provider<LanguageRepo> languageRepoProvider;

    private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

    private final Provider<UserManager> userManagerProvider;

    /**
     * Used only in get, for the base-class member. The presenter's constructor takes no
     * SharedPreferencesManager.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public ChangeUsernamePresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
                                           Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
                                           Provider<UserManager> userManagerProvider,
                                           Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.languageRepoProvider = languageRepoProvider;
        this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
        this.userManagerProvider = userManagerProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public ChangeUsernamePresenter get() {
        final ChangeUsernamePresenter instance = newInstance(
                languageRepoProvider.get(),
                liveLifeFunctionsProvider.get(),
                userManagerProvider.get());

        // Members are set after construction, so these values are not present while the
        // constructor runs. This second userManagerProvider.get may return a different object from
        // the one the constructor received, unless the binding is scoped.
        BasePresenter_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that only calls the constructor, keeping the providers in the same order.
     */
    public static ChangeUsernamePresenter_Factory create(
            Provider<LanguageRepo> languageRepoProvider,
            Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
            Provider<UserManager> userManagerProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new ChangeUsernamePresenter_Factory(languageRepoProvider, liveLifeFunctionsProvider, userManagerProvider, sharedPreferencesManagerProvider);
    }

    /**
     * Constructs the presenter without setting members. A presenter made here has no base user
     * manager or preferences values until something injects them.
     */
    public static ChangeUsernamePresenter newInstance(LanguageRepo languageRepo,
                                                      LiveLifeFunctionsProvider liveLifeFunctionsProvider,
                                                      UserManager userManager) {
        return new ChangeUsernamePresenter(languageRepo, liveLifeFunctionsProvider, userManager);
    }
}

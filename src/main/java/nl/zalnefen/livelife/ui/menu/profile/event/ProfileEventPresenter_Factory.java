/*
 * A Dagger factory that builds a ProfileEventPresenter. get fetches a language repository and a
 * location provider for the constructor, then sets the user manager and shared-preferences manager
 * through the BasePresenter setters, so the returned presenter has all four. Each get call makes a
 * new presenter and asks every provider again.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ProfileEventPresenter_Factory implements Factory<ProfileEventPresenter> {
    private final Provider<LanguageRepo> languageRepoProvider;

    private final Provider<LocationProvider> locationProvider;

    private final Provider<UserManager> mUserManagerProvider;

    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

    public ProfileEventPresenter_Factory(Provider<LanguageRepo> languageRepoProvider, Provider<LocationProvider> locationProvider, Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        this.languageRepoProvider = languageRepoProvider;
        this.locationProvider = locationProvider;
        this.mUserManagerProvider = mUserManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    }

    @Override
    public ProfileEventPresenter get() {
        // The constructor arguments come first, because the two field injections need an existing
        // instance.
        ProfileEventPresenter instance = new ProfileEventPresenter(languageRepoProvider.get(), locationProvider.get());
        BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
        return instance;
    }

    public static ProfileEventPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider, Provider<LocationProvider> locationProvider, Provider<UserManager> mUserManagerProvider, Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        return new ProfileEventPresenter_Factory(languageRepoProvider, locationProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
    }

    /**
     * Only runs the constructor: the user manager and shared-preferences fields are not set here.
     * A caller using this must inject them separately, for example with
     * ProfileEventPresenter_MembersInjector.
     */
    public static ProfileEventPresenter newInstance(LanguageRepo languageRepository, LocationProvider locationProvider) {
        return new ProfileEventPresenter(languageRepository, locationProvider);
    }
}

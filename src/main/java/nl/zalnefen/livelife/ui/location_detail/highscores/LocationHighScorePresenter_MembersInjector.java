/*
 * Fills the user manager and shared preferences manager fields of a presenter that already exists,
 * using the static setters of BasePresenter_MembersInjector. This is the same field step that
 * LocationHighScorePresenter_Factory.get performs after construction.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationHighScorePresenter_MembersInjector implements MembersInjector<LocationHighScorePresenter> {
    private final Provider<UserManager> mUserManagerProvider;

    private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

    public LocationHighScorePresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
                                                      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        this.mUserManagerProvider = mUserManagerProvider;
        this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    }

    public static MembersInjector<LocationHighScorePresenter> create(Provider<UserManager> mUserManagerProvider,
                                                                     Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
        // Only stores the two providers; no value is fetched until injectMembers.
        return new LocationHighScorePresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
    }

    @Override
    public void injectMembers(LocationHighScorePresenter instance) {
      // Each call reads each provider once, in the order user manager and then shared preferences
      // manager.
      BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    }
}

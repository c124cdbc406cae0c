/*
 * Dagger MembersInjector that sets the two fields LocationPresenter inherits, a user manager and a
 * shared-preferences manager, on an instance that already exists.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationPresenter_MembersInjector implements MembersInjector<LocationPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<LocationPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(LocationPresenter instance) {
    // Delegates to the base presenter's static injectors, which write the fields on the given
    // instance; each call makes a fresh get on both providers.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

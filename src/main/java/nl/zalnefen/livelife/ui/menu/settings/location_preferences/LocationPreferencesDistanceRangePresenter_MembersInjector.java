/*
 * Sets the UserManager and SharedPreferencesManager fields that
 * LocationPreferencesDistanceRangePresenter inherits from the base presenter, on an instance that
 * already exists. Each injectMembers call takes one value from each provider and passes it to the
 * matching BasePresenter_MembersInjector method.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationPreferencesDistanceRangePresenter_MembersInjector implements MembersInjector<LocationPreferencesDistanceRangePresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationPreferencesDistanceRangePresenter_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<LocationPreferencesDistanceRangePresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationPreferencesDistanceRangePresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Applies the same two field steps that the factory's get() runs after construction.
   */
  @Override
  public void injectMembers(LocationPreferencesDistanceRangePresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

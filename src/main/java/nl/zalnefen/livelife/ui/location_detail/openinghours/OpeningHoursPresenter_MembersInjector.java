/*
 * Sets the two base-presenter fields, UserManager and SharedPreferencesManager, on an
 * OpeningHoursPresenter that already exists. It uses the same BasePresenter_MembersInjector
 * setters that OpeningHoursPresenter_Factory calls after construction. It is the field stage
 * alone, matching what newInstance leaves out.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class OpeningHoursPresenter_MembersInjector implements MembersInjector<OpeningHoursPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public OpeningHoursPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<OpeningHoursPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new OpeningHoursPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(OpeningHoursPresenter instance) {
    // Each call pulls both values from the providers again, so injecting the same presenter twice
    // repeats both lookups.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

/*
 * Sets the user manager and shared preferences manager on a StoriesPresenter that already exists,
 * using BasePresenter_MembersInjector for both fields. It performs the same two injection steps
 * that StoriesPresenter_Factory.get() runs after construction, and it draws a fresh value from
 * each provider on every injectMembers call.
 */
package nl.zalnefen.livelife.ui.stories;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class StoriesPresenter_MembersInjector implements MembersInjector<StoriesPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public StoriesPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<StoriesPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new StoriesPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Only the two base-presenter fields are touched; the constructor dependencies must already be
   * in place when this runs.
   */
  @Override
  public void injectMembers(StoriesPresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

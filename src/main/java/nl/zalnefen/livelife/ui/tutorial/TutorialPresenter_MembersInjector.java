/*
 * Dagger members injector for an already constructed TutorialPresenter. It sets the base
 * presenter's UserManager and SharedPreferencesManager fields from its two providers and never
 * creates the presenter itself. It performs the same two steps that TutorialPresenter_Factory.get
 * runs after construction.
 */
package nl.zalnefen.livelife.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class TutorialPresenter_MembersInjector implements MembersInjector<TutorialPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public TutorialPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<TutorialPresenter> create(
      javax.inject.Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new TutorialPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Pulls a fresh value from each provider on every call, so injecting the same instance twice may
   * overwrite the fields with different objects.
   */
  @Override
  public void injectMembers(TutorialPresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

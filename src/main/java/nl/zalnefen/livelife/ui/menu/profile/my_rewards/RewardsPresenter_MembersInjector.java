/*
 * Dagger member injector for RewardsPresenter that fills only the two fields inherited from the
 * base presenter, the user manager and the shared preferences manager, by delegating to
 * BasePresenter_MembersInjector. It performs the same field step that RewardsPresenter_Factory
 * runs after construction, for a presenter created some other way.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class RewardsPresenter_MembersInjector implements MembersInjector<RewardsPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public RewardsPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<RewardsPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new RewardsPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(RewardsPresenter instance) {
    // Both providers are asked again on every injection, so injecting one presenter twice can
    // replace its managers.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

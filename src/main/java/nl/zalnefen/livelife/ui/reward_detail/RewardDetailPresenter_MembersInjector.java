/*
 * Sets the two base presenter fields, the user manager and the shared-preferences manager, on an
 * already built RewardDetailPresenter. It performs the same steps the factory runs after
 * construction, and is needed when a presenter comes from newInstance.
 */
package nl.zalnefen.livelife.ui.reward_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardDetailPresenter_MembersInjector implements MembersInjector<RewardDetailPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public RewardDetailPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<RewardDetailPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new RewardDetailPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  // The user manager is set before the shared-preferences manager, and each provider is read once
  // per call.
  @Override
  public void injectMembers(RewardDetailPresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

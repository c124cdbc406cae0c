/*
 * Fills the two base-presenter fields of an existing DeepLinkPresenter, the user manager and then
 * the shared-preferences manager, through BasePresenter_MembersInjector.
 */
package nl.zalnefen.livelife.ui.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class DeepLinkPresenter_MembersInjector implements MembersInjector<DeepLinkPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public DeepLinkPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<DeepLinkPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new DeepLinkPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkPresenter instance) {
    // Each call asks both providers for a value once.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

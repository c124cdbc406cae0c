/*
 * Fills the two fields LoginPresenter inherits from its base presenter, mUserManager and
 * mSharedPreferencesManager, on an already constructed instance. It uses values from its providers
 * and the static BasePresenter_MembersInjector methods. LoginPresenter declares no injected fields
 * of its own; its constructor already receives the SessionManager and SharedPreferencesManager it
 * keeps.
 */
package nl.zalnefen.livelife.ui.auth.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LoginPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LoginPresenter_MembersInjector(mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Must run before login is called, because login reads mUserManager to fetch the signed-in
    // user.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

/*
 * Fills a SignUpPresenter's two inherited fields by taking a UserManager and a
 * SharedPreferencesManager from their providers and passing each to the base presenter's injector.
 * create and the constructor only store the providers. Nothing is fetched until injectMembers
 * runs, and each call asks both providers again.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public SignUpPresenter_MembersInjector(Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<SignUpPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new SignUpPresenter_MembersInjector(mUserManagerProvider,
        mSharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    // Both fields belong to the base presenter, so they are set through its injector's static
    // helpers and not by direct field writes here.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
  }
}

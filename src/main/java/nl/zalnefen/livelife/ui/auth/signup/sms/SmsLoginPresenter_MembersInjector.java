/*
 * Sets the two fields that SmsLoginPresenter inherits from BasePresenter, the user manager and the
 * shared-preferences manager, on an instance that already exists. It delegates to
 * BasePresenter_MembersInjector's static setters, which are the same ones
 * SmsLoginPresenter_Factory.get() calls after construction.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class SmsLoginPresenter_MembersInjector implements MembersInjector<SmsLoginPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public SmsLoginPresenter_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  public static MembersInjector<SmsLoginPresenter> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new SmsLoginPresenter_MembersInjector(
        mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Each call reads a value from both providers and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(SmsLoginPresenter instance) {
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
  }
}

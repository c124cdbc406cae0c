/*
 * Dagger Factory that builds ResetPasswordPresenter with its LanguageRepo constructor argument and
 * then sets the UserManager and SharedPreferencesManager fields inherited from the base presenter.
 * Each get call creates a new instance and queries each provider once.
 */
package nl.zalnefen.livelife.ui.auth.reset_password;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public ResetPasswordPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Constructor injection comes first, because the field injections below need the instance.
    ResetPasswordPresenter instance = new ResetPasswordPresenter(languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut that keeps the three providers for later get calls.
   */
  public static ResetPasswordPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ResetPasswordPresenter_Factory(
        languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Constructs without field injection, so the two base fields stay unset unless
   * ResetPasswordPresenter_MembersInjector or another caller fills them.
   */
  public static ResetPasswordPresenter newInstance(LanguageRepo languageRepo) {
    return new ResetPasswordPresenter(languageRepo);
  }
}

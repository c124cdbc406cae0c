/*
 * Dagger factory that builds ForgotPasswordPresenter in two stages. First it constructs the
 * presenter with a SessionManager and a LanguageRepo. It then injects the UserManager and
 * SharedPreferencesManager fields declared by the base presenter through
 * BasePresenter_MembersInjector. Each get call reads all four providers and returns a new
 * presenter; whether the injected values are shared depends on the providers. create only stores
 * the providers, and newInstance is the bare constructor call that get uses.
 */
package nl.zalnefen.livelife.ui.auth.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public ForgotPasswordPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Base members are injected only after construction, so the presenter's constructor cannot
    // rely on mUserManager or mSharedPreferencesManager; they are not injected yet at that point.
    ForgotPasswordPresenter instance = newInstance(sessionManagerProvider.get(), languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ForgotPasswordPresenter_Factory(sessionManagerProvider, languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Leaves the base-presenter fields empty; a caller using this directly must inject them
   * afterwards, as get does.
   */
  public static ForgotPasswordPresenter newInstance(SessionManager sessionManager,
      LanguageRepo languageRepo) {
    return new ForgotPasswordPresenter(sessionManager, languageRepo);
  }
}

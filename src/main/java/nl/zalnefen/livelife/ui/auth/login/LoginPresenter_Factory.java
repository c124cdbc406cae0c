/*
 * Dagger factory for LoginPresenter. get constructs it with a LanguageRepo, a SessionManager and a
 * SharedPreferencesManager, then fills the base presenter's mUserManager and
 * mSharedPreferencesManager through BasePresenter_MembersInjector. The SharedPreferencesManager
 * provider is read twice, once for the constructor and once for the base field. The two references
 * are therefore the same object only when that provider returns a shared instance. create only
 * stores the providers, and newInstance calls the constructor and leaves the base fields to the
 * caller.
 */
package nl.zalnefen.livelife.ui.auth.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public LoginPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // UserManager reaches the presenter only through the injection that follows. That is how login
    // can use mUserManager even though the constructor does not take it.
    LoginPresenter instance = newInstance(languageRepoProvider.get(), sessionManagerProvider.get(), sharedPreferencesManagerProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    return new LoginPresenter_Factory(languageRepoProvider, sessionManagerProvider, sharedPreferencesManagerProvider, mUserManagerProvider);
  }

  public static LoginPresenter newInstance(LanguageRepo languageRepo, SessionManager sessionManager,
      SharedPreferencesManager sharedPreferencesManager) {
    return new LoginPresenter(languageRepo, sessionManager, sharedPreferencesManager);
  }
}

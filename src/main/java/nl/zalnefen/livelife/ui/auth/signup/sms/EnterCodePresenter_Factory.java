/*
 * Builds EnterCodePresenter instances for Dagger. get() passes the session manager, language
 * repository and phone validator to the constructor, then sets the user manager and
 * shared-preferences manager through BasePresenter_MembersInjector, so a presenter leaves get()
 * with all five dependencies in place. newInstance covers only the constructor part.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.PhoneValidator;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class EnterCodePresenter_Factory implements Factory<EnterCodePresenter> {
  /**
   * There is one provider per dependency; the first three feed the constructor and the last two
   * are assigned to fields afterwards.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public EnterCodePresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public EnterCodePresenter get() {
    // Each call constructs a new presenter; the two base members are assigned after construction,
    // so the constructor itself cannot use them.
    EnterCodePresenter instance = new EnterCodePresenter(sessionManagerProvider.get(), languageRepoProvider.get(), phoneValidatorProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the five providers.
   */
  public static EnterCodePresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new EnterCodePresenter_Factory(sessionManagerProvider, languageRepoProvider, phoneValidatorProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Returns a presenter whose user manager and shared-preferences manager are not set; a caller
   * that uses it must inject those separately, for example through
   * EnterCodePresenter_MembersInjector.
   */
  public static EnterCodePresenter newInstance(SessionManager sessionManager, LanguageRepo languageRepo,
      PhoneValidator phoneValidator) {
    return new EnterCodePresenter(sessionManager, languageRepo, phoneValidator);
  }
}

/*
 * Builds SmsLoginPresenter instances for Dagger in two steps. First it calls the constructor with
 * the session manager, language repository and phone validator, then it sets the user manager and
 * shared-preferences manager fields that BasePresenter declares. Each get() call takes a value
 * from every provider, so whether presenters share these objects depends on how each provider is
 * scoped elsewhere in the graph. create() only wraps the five providers. newInstance() does the
 * constructor step alone and leaves the two base fields unset.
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

public final class SmsLoginPresenter_Factory implements Factory<SmsLoginPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public SmsLoginPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<PhoneValidator> phoneValidatorProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public SmsLoginPresenter get() {
    // The presenter has to exist before its inherited @Inject fields can be written, so
    // construction comes first.
    SmsLoginPresenter instance =
        newInstance(
            sessionManagerProvider.get(), languageRepoProvider.get(), phoneValidatorProvider.get());
    // The two fields live on BasePresenter, so its static setters are reused here. If these calls
    // are skipped, BasePresenter methods such as getMyUserId or toggleIsUserActive dereference a
    // null mUserManager.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static SmsLoginPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new SmsLoginPresenter_Factory(
        sessionManagerProvider,
        languageRepoProvider,
        phoneValidatorProvider,
        mUserManagerProvider,
        mSharedPreferencesManagerProvider);
  }

  /**
   * This is a plain constructor call with no field injection, so a caller using it directly gets a
   * presenter whose BasePresenter fields are still null.
   */
  public static SmsLoginPresenter newInstance(
      SessionManager sessionManager, LanguageRepo languageRepo, PhoneValidator phoneValidator) {
    return new SmsLoginPresenter(sessionManager, languageRepo, phoneValidator);
  }
}

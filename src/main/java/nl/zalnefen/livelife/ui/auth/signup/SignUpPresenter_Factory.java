/*
 * Builds SignUpPresenter instances for injection. get calls the four-argument constructor with
 * fresh provider values, then uses BasePresenter_MembersInjector to set the inherited mUserManager
 * and mSharedPreferencesManager fields. The SharedPreferencesManager provider is asked twice, once
 * for the constructor and once for the base field, so both hold the same instance only if the
 * provider returns one. create and the constructor only store the five providers.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public SignUpPresenter_Factory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  @Override
  public SignUpPresenter get() {
    SignUpPresenter instance =
        new SignUpPresenter(
            sessionManagerProvider.get(),
            languageRepoProvider.get(),
            uploadManagerProvider.get(),
            sharedPreferencesManagerProvider.get());
    // mUserManager is set after construction, so it is not yet available inside the
    // SignUpPresenter constructor; signUpUserWithEmail relies on it being injected here.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    // A second get call; it supplies the base-class field, separate from the one passed to the
    // constructor.
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static SignUpPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    return new SignUpPresenter_Factory(
        sessionManagerProvider,
        languageRepoProvider,
        uploadManagerProvider,
        sharedPreferencesManagerProvider,
        mUserManagerProvider);
  }

  /**
   * Only calls the constructor; it skips both member injections that get performs.
   */
  public static SignUpPresenter newInstance(
      SessionManager sessionManager,
      LanguageRepo languageRepo,
      UploadManager uploadManager,
      SharedPreferencesManager preferencesManager) {
    return new SignUpPresenter(sessionManager, languageRepo, uploadManager, preferencesManager);
  }
}

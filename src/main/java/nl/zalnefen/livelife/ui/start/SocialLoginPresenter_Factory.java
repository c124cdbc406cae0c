/*
 * Builds a SocialLoginPresenter for Dagger. get() calls the constructor with values from five
 * providers and then sets the base-presenter fields for UserManager and SharedPreferencesManager
 * through BasePresenter_MembersInjector. Each get() call reads every provider again, so whether
 * objects are shared depends on how those providers are scoped. create and newInstance are static
 * shortcuts for building the factory and the bare presenter.
 */
package nl.zalnefen.livelife.ui.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class SocialLoginPresenter_Factory implements Factory<SocialLoginPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<FacebookUtils> facebookUtilsProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * This provider is not a constructor argument; it is used only for field injection after
   * construction.
   */
  private final Provider<UserManager> mUserManagerProvider;

  public SocialLoginPresenter_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UploadManager> uploadManagerProvider, Provider<LanguageRepo> languageRepoProvider,
      Provider<FacebookUtils> facebookUtilsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.facebookUtilsProvider = facebookUtilsProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  @Override
  public SocialLoginPresenter get() {
    // The SharedPreferencesManager provider feeds both this constructor argument and the
    // base-class field at 400; whether these are one object depends on the provider's scoping.
    SocialLoginPresenter instance = newInstance(sessionManagerProvider.get(), uploadManagerProvider.get(), languageRepoProvider.get(), facebookUtilsProvider.get(), sharedPreferencesManagerProvider.get());
    // Fields are injected only after the constructor returns, so the constructor, including
    // setGraphRequestCallback, cannot use mUserManager; only later callbacks can.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  public static SocialLoginPresenter_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<FacebookUtils> facebookUtilsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    return new SocialLoginPresenter_Factory(sessionManagerProvider, uploadManagerProvider, languageRepoProvider, facebookUtilsProvider, sharedPreferencesManagerProvider, mUserManagerProvider);
  }

  public static SocialLoginPresenter newInstance(SessionManager sessionManager,
      UploadManager uploadManager, LanguageRepo languageRepo, FacebookUtils facebookUtils,
      SharedPreferencesManager sharedPreferencesManager) {
    // This builds the presenter without field injection, so the caller must inject the base fields
    // before any user-manager call.
    return new SocialLoginPresenter(sessionManager, uploadManager, languageRepo, facebookUtils, sharedPreferencesManager);
  }
}

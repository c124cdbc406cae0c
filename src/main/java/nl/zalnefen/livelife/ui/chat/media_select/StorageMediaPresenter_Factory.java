/*
 * Dagger factory for StorageMediaPresenter. get() builds a new presenter from three providers
 * through its constructor. It then sets two base presenter fields, the user manager and the shared
 * preferences manager, through BasePresenter_MembersInjector. create only wraps providers, and
 * newInstance builds a presenter without them.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class StorageMediaPresenter_Factory implements Factory<StorageMediaPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * These two providers feed fields that are set after construction, not constructor parameters.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public StorageMediaPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public StorageMediaPresenter get() {
    // Constructor dependencies come first and field injection second, so the two base fields are
    // still unset while the constructor runs.
    StorageMediaPresenter instance = new StorageMediaPresenter(languageRepoProvider.get(), uploadManagerProvider.get(), sessionManagerProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static StorageMediaPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new StorageMediaPresenter_Factory(languageRepoProvider, uploadManagerProvider, sessionManagerProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Calls the constructor alone. Unlike get(), it leaves the user manager and shared preferences
   * manager fields unset.
   */
  public static StorageMediaPresenter newInstance(LanguageRepo languageRepo,
      UploadManager uploadManager, SessionManager sessionManager) {
    return new StorageMediaPresenter(languageRepo, uploadManager, sessionManager);
  }
}

/*
 * Builds a MediaFullscreenPresenter through its constructor, which takes only the LanguageRepo,
 * then sets the user manager and shared-preferences members that BasePresenter receives by field
 * injection. Each call of get builds a new presenter and fills both members before returning it.
 * The static newInstance runs only the constructor, so a presenter made that way still lacks the
 * two injected members.
 */
package nl.zalnefen.livelife.ui.media;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class MediaFullscreenPresenter_Factory implements Factory<MediaFullscreenPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public MediaFullscreenPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public MediaFullscreenPresenter get() {
    // The constructor comes first so that the two BasePresenter members can then be written into
    // the new object.
    MediaFullscreenPresenter instance = newInstance(languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static MediaFullscreenPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new MediaFullscreenPresenter_Factory(languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Only the constructor argument is supplied here, so the user manager and the shared-preferences
   * manager stay unset until something injects them.
   */
  public static MediaFullscreenPresenter newInstance(LanguageRepo languageRepo) {
    return new MediaFullscreenPresenter(languageRepo);
  }
}

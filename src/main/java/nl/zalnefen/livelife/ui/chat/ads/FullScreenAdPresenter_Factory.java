/*
 * Builds FullScreenAdPresenter instances for Dagger in two steps: get() first constructs the
 * presenter with a LanguageRepo, then sets the user manager and shared preferences fields through
 * BasePresenter_MembersInjector. Each get() call asks all three providers again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package nl.zalnefen.livelife.ui.chat.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class FullScreenAdPresenter_Factory implements Factory<FullScreenAdPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public FullScreenAdPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public FullScreenAdPresenter get() {
    // Construction has to come first because the field setters need an existing instance. As a
    // result, the user manager and preferences fields are still unset while the
    // FullScreenAdPresenter constructor runs.
    FullScreenAdPresenter instance = newInstance(languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get() is called.
   */
  public static FullScreenAdPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new FullScreenAdPresenter_Factory(languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Does the constructor step alone, so a presenter made here has neither base field set unless a
   * members injector is run on it afterwards.
   */
  public static FullScreenAdPresenter newInstance(LanguageRepo languageRepo) {
    return new FullScreenAdPresenter(languageRepo);
  }
}

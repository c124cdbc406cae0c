/*
 * Builds a ReportWordsPresenter for Dagger in two stages. get() first passes the language
 * repository to the constructor through newInstance. It then sets the user manager and the shared
 * preferences manager through BasePresenter_MembersInjector, so those two fields are still unset
 * while the constructor runs.
 */
package nl.zalnefen.livelife.ui.reportwords;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ReportWordsPresenter_Factory implements Factory<ReportWordsPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public ReportWordsPresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public ReportWordsPresenter get() {
    // Each get() call makes a new presenter and draws a value from all three providers.
    ReportWordsPresenter instance = newInstance(languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static ReportWordsPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ReportWordsPresenter_Factory(languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * This runs the constructor only. A presenter made this way has no user manager or shared
   * preferences manager until it is injected separately, for example with
   * ReportWordsPresenter_MembersInjector.
   */
  public static ReportWordsPresenter newInstance(LanguageRepo languageRepo) {
    return new ReportWordsPresenter(languageRepo);
  }
}

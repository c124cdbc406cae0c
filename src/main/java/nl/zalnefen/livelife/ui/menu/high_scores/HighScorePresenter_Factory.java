/*
 * Creates HighScorePresenter for the Dagger graph in two steps. It builds through the
 * three-argument constructor, then sets the user manager and shared-preferences manager fields on
 * the base presenter via BasePresenter_MembersInjector. Those two fields are not in the
 * constructor, so an instance made with newInstance alone lacks them until member injection runs.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.HighScoreManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

/**
 * Holds one provider per dependency and asks each for a value on every get call, so each presenter
 * gets whatever those providers hand out at that moment.
 */
public final class HighScorePresenter_Factory implements Factory<HighScorePresenter> {
  private final Provider<HighScoreManager> highScoreManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public HighScorePresenter_Factory(Provider<HighScoreManager> highScoreManagerProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<PartyProvider> partyProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.highScoreManagerProvider = highScoreManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.partyProvider = partyProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public HighScorePresenter get() {
    // Member injection must follow construction because it writes fields on the finished object.
    HighScorePresenter instance = newInstance(highScoreManagerProvider.get(), languageRepoProvider.get(), partyProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point used by the graph; it only stores the providers and resolves nothing yet.
   */
  public static HighScorePresenter_Factory create(Provider<HighScoreManager> highScoreManagerProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<PartyProvider> partyProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new HighScorePresenter_Factory(highScoreManagerProvider, languageRepoProvider, partyProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Plain constructor call with no member injection, for callers that supply the two base fields
   * another way.
   */
  public static HighScorePresenter newInstance(HighScoreManager highScoreManager,
      LanguageRepo languageRepo, PartyProvider partyProvider) {
    return new HighScorePresenter(highScoreManager, languageRepo, partyProvider);
  }
}

/*
 * Builds PollPresenter instances in two stages. LanguageRepo and PollProvider go to the
 * constructor, then UserManager and SharedPreferencesManager are set through
 * BasePresenter_MembersInjector. Each get() resolves all four providers and returns a new
 * presenter.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class PollPresenter_Factory implements Factory<PollPresenter> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PollProvider> pollProvider;

  /**
   * Constructor providers come first and the field-injected pair last, matching the order used by
   * create().
   */
  public PollPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<PollProvider> pollProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.pollProvider = pollProvider;
  }

  @Override
  public PollPresenter get() {
    // Construction comes first because the two field injections below need an existing instance to
    // write into.
    PollPresenter instance = new PollPresenter(languageRepoProvider.get(), pollProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static PollPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<PollProvider> pollProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new PollPresenter_Factory(languageRepoProvider, pollProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Performs only the constructor stage; the returned presenter does not receive the UserManager
   * and SharedPreferencesManager that get() adds.
   */
  public static PollPresenter newInstance(LanguageRepo languageRepo, PollProvider pollProvider) {
    return new PollPresenter(languageRepo, pollProvider);
  }
}

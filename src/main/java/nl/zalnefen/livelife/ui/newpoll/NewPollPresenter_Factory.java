/*
 * Builds NewPollPresenter objects for Dagger in two stages. get constructs a presenter from a
 * language repository and a poll provider, then sets the user manager and shared preferences
 * manager that the base presenter holds as fields. Each get call returns a new presenter and pulls
 * one value from all four providers.
 */
package nl.zalnefen.livelife.ui.newpoll;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPollPresenter_Factory implements Factory<NewPollPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PollProvider> pollProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public NewPollPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<PollProvider> pollProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.pollProvider = pollProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public NewPollPresenter get() {
    // Constructor arguments come first and field injection follows on the finished object, so the
    // constructor cannot rely on the two base fields being set by this factory.
    NewPollPresenter instance = newInstance(languageRepoProvider.get(), pollProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  // Wraps the four providers without calling them; nothing is built until get is called.
  public static NewPollPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<PollProvider> pollProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new NewPollPresenter_Factory(languageRepoProvider, pollProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  // Creates the presenter with constructor arguments only; a caller using this directly must set
  // the two base fields itself, for example through NewPollPresenter_MembersInjector.
  public static NewPollPresenter newInstance(LanguageRepo languageRepo, PollProvider pollProvider) {
    return new NewPollPresenter(languageRepo, pollProvider);
  }
}

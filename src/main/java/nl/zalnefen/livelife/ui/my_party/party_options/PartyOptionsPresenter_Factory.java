/*
 * Builds PartyOptionsPresenter instances for injection. get creates one through the constructor
 * with the language repo and party provider. It then sets the user manager and shared preferences
 * fields that the base presenter declares, so every get returns a new, fully filled presenter.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class PartyOptionsPresenter_Factory implements Factory<PartyOptionsPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PartyProvider> partyProvider;

  /**
   * These two providers feed fields rather than constructor arguments, which is why the factory
   * takes four providers while the constructor takes two.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public PartyOptionsPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<PartyProvider> partyProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.partyProvider = partyProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public PartyOptionsPresenter get() {
    // A new presenter on every call, with each provider's get run once per call.
    PartyOptionsPresenter instance = new PartyOptionsPresenter(languageRepoProvider.get(), partyProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static PartyOptionsPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<PartyProvider> partyProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new PartyOptionsPresenter_Factory(languageRepoProvider, partyProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Builds with the constructor arguments only; the user manager and shared preferences fields are
   * left for the caller to inject.
   */
  public static PartyOptionsPresenter newInstance(LanguageRepo languageRepo,
      PartyProvider partyProvider) {
    return new PartyOptionsPresenter(languageRepo, partyProvider);
  }
}

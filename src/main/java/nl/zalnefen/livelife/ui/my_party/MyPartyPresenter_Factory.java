/*
 * Builds MyPartyPresenter instances from four providers. The constructor takes the language repo,
 * party provider and user manager. get() then sets the user manager and shared preferences manager
 * on the base presenter through BasePresenter_MembersInjector.
 */
package nl.zalnefen.livelife.ui.my_party;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class MyPartyPresenter_Factory implements Factory<MyPartyPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Used only by get() for member injection and never passed to the constructor.
   */
  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public MyPartyPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<PartyProvider> partyProvider, Provider<UserManager> userManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.partyProvider = partyProvider;
    this.userManagerProvider = userManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public MyPartyPresenter get() {
    // userManagerProvider.get() runs twice, once for the constructor and once for the base
    // presenter's field. Whether both receive one object depends on how that provider is scoped.
    MyPartyPresenter instance = newInstance(languageRepoProvider.get(), partyProvider.get(), userManagerProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static MyPartyPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<PartyProvider> partyProvider, Provider<UserManager> userManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new MyPartyPresenter_Factory(languageRepoProvider, partyProvider, userManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Unlike get(), this skips member injection, so the base presenter fields are left for the
   * caller to set.
   */
  public static MyPartyPresenter newInstance(LanguageRepo languageRepo, PartyProvider partyProvider,
      UserManager userManager) {
    return new MyPartyPresenter(languageRepo, partyProvider, userManager);
  }
}

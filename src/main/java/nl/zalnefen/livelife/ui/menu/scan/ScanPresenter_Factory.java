/*
 * Creates ScanPresenter objects for Dagger from five providers. Four of them feed the constructor;
 * the UserManager and SharedPreferencesManager providers then fill the fields the presenter
 * inherits from its base class, through BasePresenter_MembersInjector. Each get() call builds a
 * new presenter and queries every provider again. create() is the static way to build the factory.
 */
package nl.zalnefen.livelife.ui.menu.scan;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ChatAuthenticationProvider> chatAuthenticationProvider;

  private final Provider<VisitCountProvider> visitCountProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ScanPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<VisitCountProvider> visitCountProvider, Provider<UserManager> userManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.chatAuthenticationProvider = chatAuthenticationProvider;
    this.visitCountProvider = visitCountProvider;
    this.userManagerProvider = userManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ScanPresenter get() {
    // userManagerProvider is queried here and again on the next line, once for the constructor and
    // once for the inherited field. Each get() is a separate provider call, so both receive the
    // same object only when that provider hands back the same instance.
    ScanPresenter instance = newInstance(languageRepoProvider.get(), chatAuthenticationProvider.get(), visitCountProvider.get(), userManagerProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  public static ScanPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<VisitCountProvider> visitCountProvider, Provider<UserManager> userManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ScanPresenter_Factory(languageRepoProvider, chatAuthenticationProvider, visitCountProvider, userManagerProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Builds a presenter through its constructor alone. The inherited user manager and shared
   * preferences fields are left for the caller to inject, as get() does right after calling this.
   */
  public static ScanPresenter newInstance(LanguageRepo languageRepo,
      ChatAuthenticationProvider chatAuthenticationProvider,
      VisitCountProvider visitCountProvider, UserManager userManager) {
    return new ScanPresenter(languageRepo, chatAuthenticationProvider, visitCountProvider, userManager);
  }
}

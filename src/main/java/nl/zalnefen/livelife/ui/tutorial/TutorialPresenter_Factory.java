/*
 * Dagger factory that builds TutorialPresenter in two steps. get() first calls the constructor
 * with a LanguageRepo and a SharedPreferencesManager taken from their providers. It then fills the
 * base presenter's UserManager and SharedPreferencesManager fields through
 * BasePresenter_MembersInjector. The constructor must run before those fields are set, because
 * they belong to the instance it creates.
 */
package nl.zalnefen.livelife.ui.tutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public TutorialPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TutorialPresenter get() {
    // Constructor arguments are resolved first; each Provider.get() here may return a new instance
    // or a shared one, depending on how the binding is scoped.
    TutorialPresenter instance = newInstance(languageRepoProvider.get(), sharedPreferencesManagerProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
    // The preferences provider is asked a second time here, so the base field and the presenter's
    // own field are the same object only if that provider returns one shared instance.
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static creation entry point that wraps the three providers without calling any of them yet.
   */
  public static TutorialPresenter_Factory create(
      javax.inject.Provider<LanguageRepo> languageRepoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new TutorialPresenter_Factory(languageRepoProvider, sharedPreferencesManagerProvider, userManagerProvider);
  }

  /**
   * Builds the presenter through its constructor alone, with no member injection, so the base
   * presenter's UserManager field stays unset.
   */
  public static TutorialPresenter newInstance(LanguageRepo languageRepo,
      SharedPreferencesManager sharedPreferencesManager) {
    return new TutorialPresenter(languageRepo, sharedPreferencesManager);
  }
}

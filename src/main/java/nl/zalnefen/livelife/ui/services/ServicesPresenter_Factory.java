/*
 * Dagger factory that builds ServicesPresenter. get() calls the constructor with a language repo
 * and a user manager, then sets the base presenter's user manager and shared-preferences manager
 * fields.
 */
package nl.zalnefen.livelife.ui.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ServicesPresenter_Factory implements Factory<ServicesPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public ServicesPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public ServicesPresenter get() {
    // userManagerProvider.get() is called twice, once for the constructor and once for the base
    // field. Whether both calls return the same object depends on the binding's scope.
    ServicesPresenter instance = newInstance(languageRepoProvider.get(), userManagerProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static ServicesPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ServicesPresenter_Factory(languageRepoProvider, userManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Plain constructor call with no field injection; callers that need the base fields must inject
   * them separately.
   */
  public static ServicesPresenter newInstance(LanguageRepo languageRepo, UserManager userManager) {
    return new ServicesPresenter(languageRepo, userManager);
  }
}

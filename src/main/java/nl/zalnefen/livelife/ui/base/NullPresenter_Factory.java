/*
 * Builds NullPresenter instances for Dagger. The language repository goes into the constructor,
 * and then the user manager and shared-preferences manager are set through BasePresenter's
 * member-injection helpers. Each get call draws one value from every provider.
 */
package nl.zalnefen.livelife.ui.base;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class NullPresenter_Factory implements Factory<NullPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public NullPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public NullPresenter get() {
    // Construction comes first because the two members are set on the finished instance. Each
    // provider is queried once per get call.
    NullPresenter instance = new NullPresenter(languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static NullPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new NullPresenter_Factory(languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Skips member injection, so the returned presenter does not get its user manager or preferences
   * manager here.
   */
  public static NullPresenter newInstance(LanguageRepo languageRepo) {
    return new NullPresenter(languageRepo);
  }
}

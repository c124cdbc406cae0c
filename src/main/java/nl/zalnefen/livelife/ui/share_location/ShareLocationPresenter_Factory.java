/*
 * Dagger Factory that builds a ShareLocationPresenter. The language repository is passed to the
 * constructor. After construction, the user manager and shared-preferences manager are set through
 * BasePresenter_MembersInjector. Each get call produces a new presenter and asks every provider
 * for a value.
 */
package nl.zalnefen.livelife.ui.share_location;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class ShareLocationPresenter_Factory implements Factory<ShareLocationPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public ShareLocationPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public ShareLocationPresenter get() {
    // Only the language repository goes through the constructor; the other two dependencies are
    // fields on the base presenter, so they are set after the instance exists and are not
    // available inside the constructor.
    ShareLocationPresenter instance = newInstance(languageRepoProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    // Returned only after both field injections, so callers never receive a partly filled
    // presenter.
    return instance;
  }

  public static ShareLocationPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new ShareLocationPresenter_Factory(languageRepoProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Builds a presenter with the constructor dependency only; the base-presenter fields stay unset
   * unless a MembersInjector is applied afterwards.
   */
  public static ShareLocationPresenter newInstance(LanguageRepo languageRepo) {
    return new ShareLocationPresenter(languageRepo);
  }
}

/*
 * Dagger factory for DeepLinkPresenter. Each get builds a new presenter through the constructor,
 * passing the language repo, FirebaseAuth and shared-preferences manager. It then fills the base
 * presenter's user-manager and shared-preferences fields through BasePresenter_MembersInjector.
 */
package nl.zalnefen.livelife.ui.deeplink;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class DeepLinkPresenter_Factory implements Factory<DeepLinkPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public DeepLinkPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  @Override
  public DeepLinkPresenter get() {
    // Constructor injection comes first; the field injection below needs an existing instance.
    DeepLinkPresenter instance = newInstance(
        languageRepoProvider.get(), firebaseAuthProvider.get(), sharedPreferencesManagerProvider.get());
    // checkIfUserExists relies on mUserManager, which is set here rather than by the constructor.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    // The base field is filled from the same provider as the constructor argument, through a
    // second get call.
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  public static DeepLinkPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<UserManager> mUserManagerProvider) {
    return new DeepLinkPresenter_Factory(languageRepoProvider, firebaseAuthProvider, sharedPreferencesManagerProvider, mUserManagerProvider);
  }

  /**
   * Builds the presenter without member injection, so mUserManager stays unset until it is
   * injected separately.
   */
  public static DeepLinkPresenter newInstance(LanguageRepo languageRepo,
      FirebaseAuth firebaseAuth, SharedPreferencesManager sharedPreferencesManager) {
    return new DeepLinkPresenter(languageRepo, firebaseAuth, sharedPreferencesManager);
  }
}

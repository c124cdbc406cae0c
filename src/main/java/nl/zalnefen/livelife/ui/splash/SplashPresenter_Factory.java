/*
 * Builds SplashPresenter instances for Dagger. get() asks all six providers for values, calls the
 * constructor, then fills the two BasePresenter fields through that class's injector. The
 * providers are stored once and queried on every get(), and each call constructs a new presenter.
 */
package nl.zalnefen.livelife.ui.splash;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * One provider per constructor argument, in the constructor's order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FacebookUtils> facebookUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SplashPresenter_Factory(Provider<Context> contextProvider,
      Provider<FacebookUtils> facebookUtilsProvider, Provider<UserManager> userManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.facebookUtilsProvider = facebookUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // The constructor runs first, so the base fields below are still unset while it runs.
    SplashPresenter instance = new SplashPresenter(contextProvider.get(), facebookUtilsProvider.get(), userManagerProvider.get(), firebaseAuthProvider.get(), sharedPreferencesManagerProvider.get(), sessionManagerProvider.get());
    // userManagerProvider and sharedPreferencesManagerProvider are each asked a second time here.
    // Whether the base fields get the same objects as the constructor depends on how those
    // bindings are scoped.
    BasePresenter_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<Context> contextProvider,
      Provider<FacebookUtils> facebookUtilsProvider, Provider<UserManager> userManagerProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Only wraps the providers; nothing is resolved until get().
    return new SplashPresenter_Factory(contextProvider, facebookUtilsProvider, userManagerProvider, firebaseAuthProvider, sharedPreferencesManagerProvider, sessionManagerProvider);
  }

  /**
   * Builds a presenter straight from the given values and skips the BasePresenter field injection
   * that get() performs.
   */
  public static SplashPresenter newInstance(Context context, FacebookUtils facebookUtils,
      UserManager userManager, FirebaseAuth firebaseAuth,
      SharedPreferencesManager sharedPreferencesManager, SessionManager sessionManager) {
    return new SplashPresenter(context, facebookUtils, userManager, firebaseAuth, sharedPreferencesManager, sessionManager);
  }
}

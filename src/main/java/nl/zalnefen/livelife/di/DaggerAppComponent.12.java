package nl.zalnefen.livelife.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.UiModule_ContributeCropperActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeForgotPasswordActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLoginActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeResetPasswordActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSocialLoginActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSplashActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeTutorialActivity;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordPresenter;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordPresenter_Factory;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.auth.login.LoginPresenter;
import nl.zalnefen.livelife.ui.auth.login.LoginPresenter_Factory;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordPresenter;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullPresenter_Factory;
import nl.zalnefen.livelife.ui.splash.SplashActivity_;
import nl.zalnefen.livelife.ui.splash.SplashPresenter;
import nl.zalnefen.livelife.ui.splash.SplashPresenter_Factory;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginPresenter;
import nl.zalnefen.livelife.ui.start.SocialLoginPresenter_Factory;
import nl.zalnefen.livelife.ui.tutorial.TutorialActivity_;
import nl.zalnefen.livelife.ui.tutorial.TutorialPresenter;
import nl.zalnefen.livelife.ui.tutorial.TutorialPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Root object graph. Each screen gets a subcomponent that fills the base activity and base
 * presenter members, then sets that screen's presenter.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  /**
   * Each get() below returns whatever the binding's scope dictates. An unscoped binding yields a
   * new object per call.
   */
  private Provider<SessionManager> providesSessionManagerProvider;

  private Provider<UserManager> providesUserManagerProvider;

  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  private Provider<LanguageRepo> provideLanguageRepoProvider;

  private Provider<FirebaseAuth> provideFirebaseAuthProvider;

  private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<FirebaseFunctions> providesFirebaseFunctionsProvider;

  private final class ResetPasswordActivity_SubcomponentImpl implements UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent {
    /**
     * The activity is not stored. It only matters when inject is later called with it.
     */
    private ResetPasswordActivity_SubcomponentImpl(ResetPasswordActivity_ activity) {
    }

    @Override
    public void inject(ResetPasswordActivity_ activity) {
      injectResetPasswordActivity_(activity);
    }

    private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private ResetPasswordActivity_ injectResetPasswordActivity_(ResetPasswordActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      // The presenter is fully built and member-injected before the activity receives it, so the
      // activity never sees a presenter with a missing user manager or preferences manager.
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getResetPasswordPresenter());
      return instance;
    }
  }

  private final class ResetPasswordActivity_SubcomponentFactory implements UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent create(
        ResetPasswordActivity_ activity) {
      // A null activity fails here with NullPointerException, at subcomponent creation, rather
      // than later during injection.
      Preconditions.checkNotNull(activity);
      return new ResetPasswordActivity_SubcomponentImpl(activity);
    }
  }

  private final class ForgotPasswordActivity_SubcomponentImpl implements UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent {
    private ForgotPasswordActivity_SubcomponentImpl(ForgotPasswordActivity_ activity) {
    }

    private ForgotPasswordPresenter getForgotPasswordPresenter() {
      return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newInstance(providesSessionManagerProvider.get(), provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ForgotPasswordActivity_ activity) {
      injectForgotPasswordActivity_(activity);
    }

    /**
     * Runs after the constructor, so the fields set here overwrite anything the
     * ForgotPasswordPresenter constructor may have assigned to the same members.
     */
    private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private ForgotPasswordActivity_ injectForgotPasswordActivity_(ForgotPasswordActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getForgotPasswordPresenter());
      return instance;
    }
  }

  private final class ForgotPasswordActivity_SubcomponentFactory implements UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent create(
        ForgotPasswordActivity_ activity) {
      // A null activity fails here with NullPointerException before any presenter is built.
      Preconditions.checkNotNull(activity);
      return new ForgotPasswordActivity_SubcomponentImpl(activity);
    }
  }

  private final class TutorialActivity_SubcomponentImpl implements UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent {
    private TutorialActivity_SubcomponentImpl(TutorialActivity_ activity) {
    }

    private TutorialPresenter getTutorialPresenter() {
      return injectTutorialPresenter(TutorialPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(TutorialActivity_ activity) {
      injectTutorialActivity_(activity);
    }

    /**
     * Base presenter members are injected after construction, the same for every screen's
     * presenter.
     */
    private TutorialPresenter injectTutorialPresenter(TutorialPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The three base activity members are set before the presenter, matching the order used by
     * every other screen.
     */
    private TutorialActivity_ injectTutorialActivity_(TutorialActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getTutorialPresenter());
      return instance;
    }
  }

  private final class TutorialActivity_SubcomponentFactory implements UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent create(
        TutorialActivity_ activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new TutorialActivity_SubcomponentImpl(activity);
    }
  }

  private final class LoginActivity_SubcomponentImpl implements UiModule_ContributeLoginActivity.LoginActivity_Subcomponent {
    private LoginActivity_SubcomponentImpl(LoginActivity_ activity) {
    }

    /**
     * A fresh LoginPresenter is built on every inject call, so a re-injected activity never shares
     * presenter state with an earlier one.
     */
    private LoginPresenter getLoginPresenter() {
      // The SharedPreferencesManager provider is asked twice, once here and once in
      // injectLoginPresenter. Whether both calls hand back the same object depends on how that
      // binding is scoped.
      return injectLoginPresenter(LoginPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providesSessionManagerProvider.get(), providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(LoginActivity_ activity) {
      injectLoginActivity_(activity);
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private LoginActivity_ injectLoginActivity_(LoginActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  private final class LoginActivity_SubcomponentFactory implements UiModule_ContributeLoginActivity.LoginActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLoginActivity.LoginActivity_Subcomponent create(LoginActivity_ activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new LoginActivity_SubcomponentImpl(activity);
    }
  }

  private final class SocialLoginActivity_SubcomponentImpl implements UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent {
    private SocialLoginActivity_SubcomponentImpl(SocialLoginActivity_ activity) {
    }

    /**
     * Each call builds its own FacebookUtils around the current FirebaseFunctions, so the
     * social-login and splash screens never share one FacebookUtils instance.
     */
    private FacebookUtils getFacebookUtils() {
      return new FacebookUtils(providesFirebaseFunctionsProvider.get());
    }

    /**
     * Argument order must match the SocialLoginPresenter_Factory.newInstance signature. Several of
     * these parameters are unrelated manager types, so a swap would only compile if the types
     * happened to line up.
     */
    private SocialLoginPresenter getSocialLoginPresenter() {
      return injectSocialLoginPresenter(SocialLoginPresenter_Factory.newInstance(providesSessionManagerProvider.get(), provideUploadManagerProvider.get(), provideLanguageRepoProvider.get(), getFacebookUtils(), providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(SocialLoginActivity_ activity) {
      injectSocialLoginActivity_(activity);
    }

    private SocialLoginPresenter injectSocialLoginPresenter(SocialLoginPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private SocialLoginActivity_ injectSocialLoginActivity_(SocialLoginActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getSocialLoginPresenter());
      return instance;
    }
  }

  private final class SocialLoginActivity_SubcomponentFactory implements UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent create(
        SocialLoginActivity_ activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SocialLoginActivity_SubcomponentImpl(activity);
    }
  }

  private final class SplashActivity_SubcomponentImpl implements UiModule_ContributeSplashActivity.SplashActivity_Subcomponent {
    private SplashActivity_SubcomponentImpl(SplashActivity_ activity) {
    }

    /**
     * Same as the social-login screen: one new FacebookUtils per splash presenter, not one shared
     * across the app.
     */
    private FacebookUtils getFacebookUtils() {
      return new FacebookUtils(providesFirebaseFunctionsProvider.get());
    }

    private SplashPresenter getSplashPresenter() {
      // The context is read from appModule on every injection, which is why the component keeps
      // appModule as a field instead of dropping it after construction.
      return injectSplashPresenter(SplashPresenter_Factory.newInstance(AppModule_ProvideContextFactory.provideContext(appModule), getFacebookUtils(), providesUserManagerProvider.get(), provideFirebaseAuthProvider.get(), providesSharedPreferencesManagerProvider.get(), providesSessionManagerProvider.get()));
    }

    @Override
    public void inject(SplashActivity_ activity) {
      injectSplashActivity_(activity);
    }

    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The splash presenter is built last because it needs the most dependencies, including
     * FirebaseAuth and the application context.
     */
    private SplashActivity_ injectSplashActivity_(SplashActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  private final class SplashActivity_SubcomponentFactory implements UiModule_ContributeSplashActivity.SplashActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSplashActivity.SplashActivity_Subcomponent create(
        SplashActivity_ activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SplashActivity_SubcomponentImpl(activity);
    }
  }

  private final class CropperActivity_SubcomponentImpl implements UiModule_ContributeCropperActivity.CropperActivity_Subcomponent {
    private CropperActivity_SubcomponentImpl(CropperActivity_ activity) {
    }

    /**
     * The cropper screen has no presenter of its own, but the base activity still expects one, so
     * a NullPresenter fills that slot.
     */
    private NullPresenter getNullPresenter() {
      return injectNullPresenter(NullPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(CropperActivity_ activity) {
      injectCropperActivity_(activity);
    }

    private NullPresenter injectNullPresenter(NullPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The base activity members are injected first, then the cropper-only image utility. That
     * keeps the base setup identical across all screens.
     */
    private CropperActivity_ injectCropperActivity_(CropperActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getNullPresenter());
      // A new BaseImageUtils is created on each injection and is not shared with any other screen.
      CropperActivity_MembersInjector.injectMBaseImageUtils(instance, new BaseImageUtils());
      return instance;
    }
  }

  private final class CropperActivity_SubcomponentFactory implements UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeCropperActivity.CropperActivity_Subcomponent create(
        CropperActivity_ activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new CropperActivity_SubcomponentImpl(activity);
    }
  }

  /**
   * appModule is the only required input. Calling appModule more than once keeps the last value.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    @Override
    public Builder appModule(AppModule appModule) {
      // Passing null throws NullPointerException immediately instead of storing it.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // If appModule was never set, build throws IllegalStateException, so no component exists
      // without its module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}

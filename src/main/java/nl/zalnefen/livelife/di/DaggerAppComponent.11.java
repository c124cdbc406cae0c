package nl.zalnefen.livelife.di;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.DeepLinkProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationDetailActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationSearchActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeMenuActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeResetPasswordActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSignUpActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeStoriesActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesServicesActivity;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordPresenter;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordPresenter_Factory;
import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_;
import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_MembersInjector;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter_Factory;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_MembersInjector;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailPresenter;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailPresenter_Factory;
import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivityPresenter;
import nl.zalnefen.livelife.ui.menu.MainActivityPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.MainActivityPresenter_MembersInjector;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.MenuBaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.services.ServicesPresenter;
import nl.zalnefen.livelife.ui.services.ServicesPresenter_Factory;
import nl.zalnefen.livelife.ui.stories.StoriesActivity_;
import nl.zalnefen.livelife.ui.stories.StoriesActivity_MembersInjector;
import nl.zalnefen.livelife.ui.stories.StoriesPresenter;
import nl.zalnefen.livelife.ui.stories.StoriesPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Root object graph for the app. Each field below is a shared provider that the per-activity
 * subcomponents read through the outer instance. The fields are not final, so each one must be
 * assigned before any subcomponent calls get() on it. Otherwise injection fails with a
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SessionManager> providesSessionManagerProvider;

  private Provider<LanguageRepo> provideLanguageRepoProvider;

  private Provider<ForumStatusRepo> provideForumStatusRepoProvider;

  private Provider<UserManager> providesUserManagerProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  private Provider<UserRoomRepo> provideUserRoomRepoProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<VisitCountProvider> provideVisitCountProvider;

  private Provider<RoomUsersProvider> provideRoomUserProvider;

  private Provider<UserLocationUtils> provideUserLocationUtilsProvider;

  private Provider<ChatAuthenticationProvider> providerChatAuthenticationProvider;

  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

  private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<FirebaseFunctions> providesFirebaseFunctionsProvider;

  private Provider<DatabaseReference> providesUserDatabaseProvider;

  private Provider<ProfileProvider> provideProfileProvider;

  private Provider<DeepLinkProvider> provideDeepLinkProvider;

  private Provider<ProfileHeaderManager> provideProfileHeaderManagerProvider;

  private Provider<PartyProvider> providePartyProvider;

  private Provider<AdManagerProvider> provideAdManagerProvider;

  /**
   * Injects LocationSearchActivity_. It is an inner, non-static class so it can reach the outer
   * provider fields. Its lifetime is therefore tied to this component instance.
   */
  private final class LocationSearchActivity_SubcomponentImpl
      implements UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent {
    /**
     * The activity passed here is not stored. The same activity arrives again through inject, and
     * only that call uses it.
     */
    private LocationSearchActivity_SubcomponentImpl(LocationSearchActivity_ activity_) {}

    @Override
    public void inject(LocationSearchActivity_ activity_) {
      // The return value is dropped because injection mutates the instance in place.
      injectLocationSearchActivity_(activity_);
    }

    /**
     * Base activity members are set first, then the presenter. Every activity subcomponent here
     * follows this order. A fresh presenter is requested on every injection.
     */
    private LocationSearchActivity_ injectLocationSearchActivity_(LocationSearchActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getLocationSearchPresenter());
      return instance;
    }
  }

  private final class LocationSearchActivity_SubcomponentFactory
      implements UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent create(
        LocationSearchActivity_ activity_) {
      // Rejects a null activity with a NullPointerException before any subcomponent is built. A
      // null activity never reaches inject.
      Preconditions.checkNotNull(activity_);
      return new LocationSearchActivity_SubcomponentImpl(activity_);
    }
  }

  private final class LocationDetailActivity_SubcomponentImpl
      implements UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent {
    private LocationDetailActivity_SubcomponentImpl(LocationDetailActivity_ activity_) {}

    /**
     * Builds a new presenter on each call. Its members are then filled in before it is returned,
     * so callers never see a presenter with unset base fields. getDistanceUtils() is called here
     * for the constructor. It is called again separately when the activity is injected.
     */
    private LocationDetailPresenter getLocationDetailPresenter() {
      return injectLocationDetailPresenter(
          LocationDetailPresenter_Factory.newInstance(
              provideLanguageRepoProvider.get(),
              provideLocationProvider.get(),
              provideVisitCountProvider.get(),
              provideRoomUserProvider.get(),
              provideUserLocationUtilsProvider.get(),
              providerChatAuthenticationProvider.get(),
              getDistanceUtils()));
    }

    @Override
    public void inject(LocationDetailActivity_ activity_) {
      injectLocationDetailActivity_(activity_);
    }

    /**
     * Fills the fields declared on the base presenter. The constructor does not receive them, so
     * they stay null until this runs.
     */
    private LocationDetailPresenter injectLocationDetailPresenter(
        LocationDetailPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Subclass-specific members are injected after the base ones. They are independent setters, so
     * the split only matters if a setter reads another injected field.
     */
    private LocationDetailActivity_ injectLocationDetailActivity_(
        LocationDetailActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getLocationDetailPresenter());
      // AppSettings and the distance utilities are set on the activity itself as well as reaching
      // the presenter. The distance utilities come from their own getDistanceUtils() call.
      LocationDetailActivity_MembersInjector.injectMAppSettings(
          instance, providesAppSettingsProvider.get());
      LocationDetailActivity_MembersInjector.injectMDistanceUtils(
          instance, getDistanceUtils());
      return instance;
    }
  }

  private final class LocationDetailActivity_SubcomponentFactory
      implements UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent create(
        LocationDetailActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new LocationDetailActivity_SubcomponentImpl(activity_);
    }
  }

  private final class StoriesActivity_SubcomponentImpl
      implements UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent {
    private StoriesActivity_SubcomponentImpl(StoriesActivity_ activity_) {}

    /**
     * Constructor arguments are taken in the order the factory declares. Reordering them here
     * without changing the factory breaks the build or swaps same-typed arguments.
     */
    private StoriesPresenter getStoriesPresenter() {
      return injectStoriesPresenter(
          StoriesPresenter_Factory.newInstance(
              provideLanguageRepoProvider.get(),
              provideProfileProvider.get(),
              provideLocationProvider.get(),
              getDistanceUtils()));
    }

    @Override
    public void inject(StoriesActivity_ activity_) {
      injectStoriesActivity_(activity_);
    }

    private StoriesPresenter injectStoriesPresenter(StoriesPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private StoriesActivity_ injectStoriesActivity_(StoriesActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      // Presenter injection happens inside getStoriesPresenter(), before the activity receives it.
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getStoriesPresenter());
      // This setter runs last, after the presenter is already attached.
      StoriesActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }

  private final class StoriesActivity_SubcomponentFactory
      implements UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent create(
        StoriesActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new StoriesActivity_SubcomponentImpl(activity_);
    }
  }

  private final class MainActivity_SubcomponentImpl
      implements UiModule_ContributeMenuActivity.MainActivity_Subcomponent {
    private MainActivity_SubcomponentImpl(MainActivity_ activity_) {}

    /**
     * The user manager and shared preferences manager are passed to the constructor here.
     * injectMainActivityPresenter then sets them again through base member injection. Each of
     * those is a separate get() call on the same provider.
     */
    private MainActivityPresenter getMainActivityPresenter() {
      return injectMainActivityPresenter(
          MainActivityPresenter_Factory.newInstance(
              provideLanguageRepoProvider.get(),
              provideForumStatusRepoProvider.get(),
              providesUserManagerProvider.get(),
              provideUserRoomRepoProvider.get(),
              providePartyProvider.get(),
              provideLocationProvider.get(),
              provideDeepLinkProvider.get(),
              provideProfileHeaderManagerProvider.get(),
              provideAdManagerProvider.get(),
              providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(MainActivity_ activity_) {
      injectMainActivity_(activity_);
    }

    /**
     * Besides the base fields, this presenter also needs FirebaseFunctions injected as a member.
     * It is not a constructor argument.
     */
    private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      // This get() is separate from the one used for the activity's own FirebaseFunctions field
      // below.
      MainActivityPresenter_MembersInjector.injectMFunctions(
          instance, providesFirebaseFunctionsProvider.get());
      return instance;
    }

    /**
     * The menu activity takes two extra members after the presenter: a FirebaseFunctions instance
     * and a DatabaseReference from providesUserDatabaseProvider.
     */
    private MainActivity_ injectMainActivity_(MainActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getMainActivityPresenter());
      MenuBaseActivity_MembersInjector.injectMFunctions(
          instance, providesFirebaseFunctionsProvider.get());
      MenuBaseActivity_MembersInjector.injectMUserDatabaseRef(
          instance, providesUserDatabaseProvider.get());
      return instance;
    }
  }

  private final class MainActivity_SubcomponentFactory
      implements UiModule_ContributeMenuActivity.MainActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeMenuActivity.MainActivity_Subcomponent create(MainActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new MainActivity_SubcomponentImpl(activity_);
    }
  }

  private final class SignUpActivity_SubcomponentImpl
      implements UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent {
    private SignUpActivity_SubcomponentImpl(SignUpActivity_ activity_) {}

    /**
     * The shared preferences manager is both a constructor argument and a base member, obtained
     * through two separate get() calls.
     */
    private SignUpPresenter getSignUpPresenter() {
      return injectSignUpPresenter(
          SignUpPresenter_Factory.newInstance(
              providesSessionManagerProvider.get(),
              provideLanguageRepoProvider.get(),
              provideUploadManagerProvider.get(),
              providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(SignUpActivity_ activity_) {
      injectSignUpActivity_(activity_);
    }

    private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private SignUpActivity_ injectSignUpActivity_(SignUpActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getSignUpPresenter());
      // Unlike every other dependency here, this is constructed directly rather than taken from a
      // provider. Each sign-up activity injection therefore always gets its own new
      // BaseImageUtils.
      SignUpActivity_MembersInjector.injectMBaseImageUtils(instance, new BaseImageUtils());
      return instance;
    }
  }

  private final class SignUpActivity_SubcomponentFactory
      implements UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent create(
        SignUpActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new SignUpActivity_SubcomponentImpl(activity_);
    }
  }

  private final class ServicesActivity_SubcomponentImpl
      implements UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent {
    private ServicesActivity_SubcomponentImpl(ServicesActivity_ activity_) {}

    /**
     * The user manager is passed to the constructor here and also set again by base member
     * injection in injectServicesPresenter.
     */
    private ServicesPresenter getServicesPresenter() {
      return injectServicesPresenter(
          ServicesPresenter_Factory.newInstance(
              provideLanguageRepoProvider.get(), providesUserManagerProvider.get()));
    }

    @Override
    public void inject(ServicesActivity_ activity_) {
      injectServicesActivity_(activity_);
    }

    private ServicesPresenter injectServicesPresenter(ServicesPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Only the four base activity members are injected. The services activity has no
     * subclass-specific injections.
     */
    private ServicesActivity_ injectServicesActivity_(ServicesActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getServicesPresenter());
      return instance;
    }
  }

  private final class ServicesActivity_SubcomponentFactory
      implements UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent create(
        ServicesActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new ServicesActivity_SubcomponentImpl(activity_);
    }
  }

  private final class ResetPasswordActivity_SubcomponentImpl
      implements UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent {
    private ResetPasswordActivity_SubcomponentImpl(ResetPasswordActivity_ activity_) {}

    /**
     * Takes only the language repository as a constructor argument. Base presenter members are
     * added afterwards by injectResetPasswordPresenter.
     */
    private ResetPasswordPresenter getResetPasswordPresenter() {
      return injectResetPasswordPresenter(
          ResetPasswordPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ResetPasswordActivity_ activity_) {
      // The activity is injected in place, and nothing is returned to the caller.
      injectResetPasswordActivity_(activity_);
    }
  }

}

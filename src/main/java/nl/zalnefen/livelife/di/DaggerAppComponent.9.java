package nl.zalnefen.livelife.di;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;
import nl.zalnefen.livelife.data.providers.LocationTypesProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.UiModule_ContributeChangeUsernameActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationPreferencesDistanceRangeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationPreferencesPriceRangeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationPreferencesTypeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributePartyOptionsActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSmsLoginActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesStorageMediaActivity;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginPresenter;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginPresenter_Factory;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaPresenter;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernameActivity_;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernamePresenter;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernamePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangePresenter;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangePresenter;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypePresenter;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypePresenter_Factory;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsActivity_;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsPresenter;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Root component. It holds one Provider per application-wide binding and builds the per-activity
 * subcomponents from them. The inner classes are non-static, so every subcomponent reads these
 * same Provider fields.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * These Provider fields are not final and are read again on every injection. All of them must be
   * assigned before the first subcomponent injects anything, or injection fails with a
   * NullPointerException.
   */
  private Provider<LanguageRepo> provideLanguageRepoProvider;

  private Provider<LocationPriceRangeProvider> provideLocationPriceRangesProvider;

  private Provider<LocationTypesProvider> provideLocationTypesProvider;

  private Provider<PartyProvider> providePartyProvider;

  private Provider<PreferencesProvider> providePreferencesProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<LiveLifeFunctionsProvider> providesLiveLifeFirebaseFunctionsProvider;

  private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

  private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

  private Provider<SessionManager> providesSessionManagerProvider;

  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  private Provider<UserManager> providesUserManagerProvider;

  /**
   * Creates the SmsLoginActivity_ subcomponent. The other *_SubcomponentFactory classes below
   * follow the same pattern for their own activity type.
   */
  private final class SmsLoginActivity_SubcomponentFactory
          implements UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent create(
            SmsLoginActivity_ activity_) {
      // A null activity is rejected here with a NullPointerException before any subcomponent is
      // built.
      Preconditions.checkNotNull(activity_);
      return new SmsLoginActivity_SubcomponentImpl(activity_);
    }
  }

  private final class ChangeUsernameActivity_SubcomponentFactory
          implements UiModule_ContributeChangeUsernameActivity.
                  ChangeUsernameActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeChangeUsernameActivity.ChangeUsernameActivity_Subcomponent create(
            ChangeUsernameActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new ChangeUsernameActivity_SubcomponentImpl(activity_);
    }
  }

  private final class PartyOptionsActivity_SubcomponentFactory
          implements UiModule_ContributePartyOptionsActivity.
                  PartyOptionsActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent create(
            PartyOptionsActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new PartyOptionsActivity_SubcomponentImpl(activity_);
    }
  }

  private final class LocationPreferencesDistanceRangeActivity_SubcomponentFactory
          implements UiModule_ContributeLocationPreferencesDistanceRangeActivity.
                  LocationPreferencesDistanceRangeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationPreferencesDistanceRangeActivity.
            LocationPreferencesDistanceRangeActivity_Subcomponent create(
                    LocationPreferencesDistanceRangeActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new LocationPreferencesDistanceRangeActivity_SubcomponentImpl(activity_);
    }
  }

  private final class LocationPreferencesTypeActivity_SubcomponentFactory
          implements UiModule_ContributeLocationPreferencesTypeActivity.
                  LocationPreferencesTypeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationPreferencesTypeActivity.
            LocationPreferencesTypeActivity_Subcomponent create(
                    LocationPreferencesTypeActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new LocationPreferencesTypeActivity_SubcomponentImpl(activity_);
    }
  }

  private final class LocationPreferencesPriceRangeActivity_SubcomponentFactory
          implements UiModule_ContributeLocationPreferencesPriceRangeActivity.
                  LocationPreferencesPriceRangeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationPreferencesPriceRangeActivity.
            LocationPreferencesPriceRangeActivity_Subcomponent create(
                    LocationPreferencesPriceRangeActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new LocationPreferencesPriceRangeActivity_SubcomponentImpl(activity_);
    }
  }

  /**
   * Scope for one SmsLoginActivity_. Each create call yields a new instance.
   */
  private final class SmsLoginActivity_SubcomponentImpl
          implements UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent {
    /**
     * The activity argument is not kept. Only inject receives the instance that gets filled.
     */
    private SmsLoginActivity_SubcomponentImpl(SmsLoginActivity_ activity_) {
    }

    /**
     * Builds a new presenter on each call, with constructor arguments first and the BasePresenter
     * fields after. Whether the managers passed in are shared between presenters depends on how
     * their bindings are scoped.
     */
    private SmsLoginPresenter getSmsLoginPresenter() {
      return injectSmsLoginPresenter(
              SmsLoginPresenter_Factory.newInstance(
                      providesSessionManagerProvider.get(),
                      provideLanguageRepoProvider.get(),
                      getPhoneValidator()));
    }

    @Override
    public void inject(SmsLoginActivity_ activity_) {
      injectSmsLoginActivity_(activity_);
    }

    /**
     * Fills the fields declared on BasePresenter. They are not constructor arguments, so they are
     * absent until this returns.
     */
    private SmsLoginPresenter injectSmsLoginPresenter(SmsLoginPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The activity's base fields are set first, and the presenter is built and attached last. Each
     * inject call gives the activity its own newly built presenter.
     */
    private SmsLoginActivity_ injectSmsLoginActivity_(SmsLoginActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
              instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
              instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getSmsLoginPresenter());
      return instance;
    }
  }

  /**
   * Scope for one ChangeUsernameActivity_. The constructor ignores its activity argument.
   */
  private final class ChangeUsernameActivity_SubcomponentImpl
          implements UiModule_ContributeChangeUsernameActivity.
                  ChangeUsernameActivity_Subcomponent {
    private ChangeUsernameActivity_SubcomponentImpl(ChangeUsernameActivity_ activity_) {
    }

    /**
     * UserManager is fetched here for the constructor and fetched again in
     * injectChangeUsernamePresenter. The two are the same object only if that binding is scoped.
     */
    private ChangeUsernamePresenter getChangeUsernamePresenter() {
      return injectChangeUsernamePresenter(
              ChangeUsernamePresenter_Factory.newInstance(
                      provideLanguageRepoProvider.get(),
                      providesLiveLifeFirebaseFunctionsProvider.get(),
                      providesUserManagerProvider.get()));
    }

    @Override
    public void inject(ChangeUsernameActivity_ activity_) {
      injectChangeUsernameActivity_(activity_);
    }

    /**
     * Same BasePresenter field injection as the other subcomponents. It runs after construction,
     * so the constructor cannot see these fields.
     */
    private ChangeUsernamePresenter injectChangeUsernamePresenter(ChangeUsernamePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Order matches the other activities: base fields first, then a newly built presenter.
     */
    private ChangeUsernameActivity_ injectChangeUsernameActivity_(ChangeUsernameActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
              instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
              instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getChangeUsernamePresenter());
      return instance;
    }
  }

  /**
   * Scope for one PartyOptionsActivity_. The constructor ignores its activity argument.
   */
  private final class PartyOptionsActivity_SubcomponentImpl
          implements UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent {
    private PartyOptionsActivity_SubcomponentImpl(PartyOptionsActivity_ activity_) {
    }

    /**
     * This presenter takes only the language repository and the party provider as constructor
     * arguments.
     */
    private PartyOptionsPresenter getPartyOptionsPresenter() {
      return injectPartyOptionsPresenter(
              PartyOptionsPresenter_Factory.newInstance(
                      provideLanguageRepoProvider.get(), providePartyProvider.get()));
    }

    @Override
    public void inject(PartyOptionsActivity_ activity_) {
      injectPartyOptionsActivity_(activity_);
    }

    /**
     * Sets the BasePresenter fields after construction.
     */
    private PartyOptionsPresenter injectPartyOptionsPresenter(PartyOptionsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the presenter. Repeating inject on the same activity replaces its
     * presenter with a new one.
     */
    private PartyOptionsActivity_ injectPartyOptionsActivity_(PartyOptionsActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
              instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
              instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getPartyOptionsPresenter());
      return instance;
    }
  }

  /**
   * Scope for one LocationPreferencesDistanceRangeActivity_. The constructor ignores its activity
   * argument.
   */
  private final class LocationPreferencesDistanceRangeActivity_SubcomponentImpl
          implements UiModule_ContributeLocationPreferencesDistanceRangeActivity.
                  LocationPreferencesDistanceRangeActivity_Subcomponent {
    private LocationPreferencesDistanceRangeActivity_SubcomponentImpl(
            LocationPreferencesDistanceRangeActivity_ activity_) {
    }

    /**
     * Of the three constructor arguments, the first two come from root Providers and the third
     * from this component's own getter.
     */
    private LocationPreferencesDistanceRangePresenter getLocationPreferencesDistanceRangePresenter() {
      return injectLocationPreferencesDistanceRangePresenter(
              LocationPreferencesDistanceRangePresenter_Factory.newInstance(
                      provideLanguageRepoProvider.get(),
                      providePreferencesProvider.get(),
                      getDistanceUtils()));
    }

    @Override
    public void inject(LocationPreferencesDistanceRangeActivity_ activity_) {
      injectLocationPreferencesDistanceRangeActivity_(activity_);
    }

    /**
     * Sets the BasePresenter fields after construction.
     */
    private LocationPreferencesDistanceRangePresenter
    injectLocationPreferencesDistanceRangePresenter(
            LocationPreferencesDistanceRangePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the presenter, built on each call.
     */
    private LocationPreferencesDistanceRangeActivity_
    injectLocationPreferencesDistanceRangeActivity_(
            LocationPreferencesDistanceRangeActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
              instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
              instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(
              instance, getLocationPreferencesDistanceRangePresenter());
      return instance;
    }
  }

  /**
   * Scope for one LocationPreferencesTypeActivity_. The constructor ignores its activity argument.
   */
  private final class LocationPreferencesTypeActivity_SubcomponentImpl
          implements UiModule_ContributeLocationPreferencesTypeActivity.
                  LocationPreferencesTypeActivity_Subcomponent {
    private LocationPreferencesTypeActivity_SubcomponentImpl(
            LocationPreferencesTypeActivity_ activity_) {
    }

    /**
     * Takes the location types provider together with the preferences provider. The price-range
     * presenter uses the same preferences binding.
     */
    private LocationPreferencesTypePresenter getLocationPreferencesTypePresenter() {
      return injectLocationPreferencesTypePresenter(
              LocationPreferencesTypePresenter_Factory.newInstance(
                      provideLanguageRepoProvider.get(),
                      provideLocationTypesProvider.get(),
                      providePreferencesProvider.get()));
    }

    @Override
    public void inject(LocationPreferencesTypeActivity_ activity_) {
      injectLocationPreferencesTypeActivity_(activity_);
    }

    /**
     * Sets the BasePresenter fields after construction.
     */
    private LocationPreferencesTypePresenter injectLocationPreferencesTypePresenter(
            LocationPreferencesTypePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the presenter, built on each call.
     */
    private LocationPreferencesTypeActivity_ injectLocationPreferencesTypeActivity_(
            LocationPreferencesTypeActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
              instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
              instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(
              instance, getLocationPreferencesTypePresenter());
      return instance;
    }
  }

  /**
   * Scope for one LocationPreferencesPriceRangeActivity_. The constructor ignores its activity
   * argument.
   */
  private final class LocationPreferencesPriceRangeActivity_SubcomponentImpl
          implements UiModule_ContributeLocationPreferencesPriceRangeActivity.
                  LocationPreferencesPriceRangeActivity_Subcomponent {
    private LocationPreferencesPriceRangeActivity_SubcomponentImpl(
            LocationPreferencesPriceRangeActivity_ activity_) {
    }

    /**
     * Constructor argument order is language repository, price ranges, preferences. It must match
     * the parameter order of LocationPreferencesPriceRangePresenter_Factory.newInstance.
     */
    private LocationPreferencesPriceRangePresenter getLocationPreferencesPriceRangePresenter() {
      return injectLocationPreferencesPriceRangePresenter(
              LocationPreferencesPriceRangePresenter_Factory.newInstance(
                      provideLanguageRepoProvider.get(),
                      provideLocationPriceRangesProvider.get(),
                      providePreferencesProvider.get()));
    }

    @Override
    public void inject(LocationPreferencesPriceRangeActivity_ activity_) {
      injectLocationPreferencesPriceRangeActivity_(activity_);
    }

    /**
     * Sets the BasePresenter fields after construction.
     */
    private LocationPreferencesPriceRangePresenter injectLocationPreferencesPriceRangePresenter(
            LocationPreferencesPriceRangePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the presenter, built on each call.
     */
    private LocationPreferencesPriceRangeActivity_ injectLocationPreferencesPriceRangeActivity_(
            LocationPreferencesPriceRangeActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
              instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
              instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(
              instance, getLocationPreferencesPriceRangePresenter());
      return instance;
    }
  }

  /**
   * Scope for one StorageMediaActivity_. The constructor ignores its activity argument.
   */
  private final class StorageMediaActivity_SubcomponentImpl
          implements UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent {
    private StorageMediaActivity_SubcomponentImpl(StorageMediaActivity_ activity_) {
    }

    /**
     * Needs the upload manager and the session manager alongside the language repository. Each
     * call builds a new presenter.
     */
    private StorageMediaPresenter getStorageMediaPresenter() {
      return injectStorageMediaPresenter(
              StorageMediaPresenter_Factory.newInstance(
                      provideLanguageRepoProvider.get(),
                      provideUploadManagerProvider.get(),
                      providesSessionManagerProvider.get()));
    }

    @Override
    public void inject(StorageMediaActivity_ activity_) {
      injectStorageMediaActivity_(activity_);
    }

    /**
     * Same BasePresenter field injection as the other presenters, applied after construction.
     */
    private StorageMediaPresenter injectStorageMediaPresenter(StorageMediaPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }
  }
}

package nl.zalnefen.livelife.di;

import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.FirebaseCommandManager;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.DocumentProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.UiModule_ContributeEnterCodeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesDeepLinkActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventAttendeesActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventDetailActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesInviteFriendsToPartyActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesPrivacyTermsActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesShareLocationActivity;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodeActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodePresenter;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodePresenter_Factory;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.deeplink.DeepLinkActivity_;
import nl.zalnefen.livelife.ui.deeplink.DeepLinkPresenter;
import nl.zalnefen.livelife.ui.deeplink.DeepLinkPresenter_Factory;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_MembersInjector;
import nl.zalnefen.livelife.ui.event_detail.EventDetailPresenter;
import nl.zalnefen.livelife.ui.event_detail.EventDetailPresenter_Factory;
import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesActivity_;
import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesPresenter;
import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsPresenter;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsPresenter_Factory;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyActivity_;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyPresenter;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyPresenter_Factory;
import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;
import nl.zalnefen.livelife.ui.utils.CurrencyConverter;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Holds one provider per shared dependency and one nested subcomponent plus factory per activity.
 * The provider fields are not final and are read lazily. Each one must be assigned before any
 * subcomponent injects, or the first get() on it throws NullPointerException. Whether repeated
 * get() calls return one shared object is up to each provider, not this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SessionManager> providesSessionManagerProvider;

  private Provider<DocumentProvider> provideDocumentProvider;

  private Provider<LanguageRepo> provideLanguageRepoProvider;

  private Provider<UserManager> providesUserManagerProvider;

  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

  private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

  private Provider<CurrencyConverter> provideCurrencyConverterProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<RoomMetadataProvider> provideRoomMetadataProvider;

  private Provider<PartyProvider> providePartyProvider;

  private Provider<FirebaseAuth> provideFirebaseAuthProvider;

  private final class PrivacyTermsActivity_SubcomponentImpl implements UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent {
    /**
     * The activity argument is accepted but not stored, so this subcomponent holds no reference to
     * the activity after construction.
     */
    private PrivacyTermsActivity_SubcomponentImpl(PrivacyTermsActivity_ activity) {


    }

    /**
     * Builds a new presenter on every call, so each inject() gives the activity its own presenter.
     * The language repo and document provider are passed as constructor arguments, so they are set
     * before any member injection runs.
     */
    private PrivacyTermsPresenter getPrivacyTermsPresenter() {
      return injectPrivacyTermsPresenter(PrivacyTermsPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.provideDocumentProvider.get()));
    }

    @Override
    public void inject(PrivacyTermsActivity_ activity) {
      injectPrivacyTermsActivity_(activity);
    }

    /**
     * The presenter's base fields (user manager, shared preferences) are set after its constructor
     * has run. The constructor therefore cannot see them, and any code that needs them must wait
     * until this method returns.
     */
    private PrivacyTermsPresenter injectPrivacyTermsPresenter(PrivacyTermsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The base activity fields are set first and the presenter is set last. The presenter is built
     * and fully member-injected inside getPrivacyTermsPresenter() before the activity receives it,
     * so the activity never holds a half-injected presenter.
     */
    private PrivacyTermsActivity_ injectPrivacyTermsActivity_(PrivacyTermsActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getPrivacyTermsPresenter());
      return instance;
    }
  }

  private final class PrivacyTermsActivity_SubcomponentFactory implements UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent create(PrivacyTermsActivity_ activity) {
      // A null activity fails here with NullPointerException, at subcomponent creation rather than
      // later inside inject().
      Preconditions.checkNotNull(activity);
      return new PrivacyTermsActivity_SubcomponentImpl(activity);
    }
  }

  /**
   * Follows the same order as the privacy-terms subcomponent: build the presenter, inject its base
   * fields, then inject the activity's base fields with the presenter last.
   */
  private final class EventAttendeesActivity_SubcomponentImpl implements UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent {
    private EventAttendeesActivity_SubcomponentImpl(EventAttendeesActivity_ activity) {


    }

    private EventAttendeesPresenter getEventAttendeesPresenter() {
      // A new ComparatorUtils is made for each presenter and not taken from a provider, so no two
      // presenters share one.
      return injectEventAttendeesPresenter(EventAttendeesPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), new ComparatorUtils(), DaggerAppComponent.this.provideLocationProvider.get(), DaggerAppComponent.this.provideRoomMetadataProvider.get(), DaggerAppComponent.this.providePartyProvider.get()));
    }

    @Override
    public void inject(EventAttendeesActivity_ activity) {
      injectEventAttendeesActivity_(activity);
    }

    private EventAttendeesPresenter injectEventAttendeesPresenter(EventAttendeesPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Every call to inject() builds a separate presenter, so injecting the same activity twice
     * replaces its presenter with a new one.
     */
    private EventAttendeesActivity_ injectEventAttendeesActivity_(EventAttendeesActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getEventAttendeesPresenter());
      return instance;
    }
  }

  private final class EventAttendeesActivity_SubcomponentFactory implements UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent create(EventAttendeesActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new EventAttendeesActivity_SubcomponentImpl(activity);
    }
  }

  private final class EventDetailActivity_SubcomponentImpl implements UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent {
    private EventDetailActivity_SubcomponentImpl(EventDetailActivity_ activity) {


    }

    private EventDetailPresenter getEventDetailPresenter() {
      // A new FirebaseCommandManager is made for each presenter and not taken from a provider. The
      // location provider is fetched here and again on line 183.
      return injectEventDetailPresenter(EventDetailPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), new FirebaseCommandManager(), DaggerAppComponent.this.provideLocationProvider.get(), DaggerAppComponent.this.provideCurrencyConverterProvider.get()));
    }

    @Override
    public void inject(EventDetailActivity_ activity) {
      injectEventDetailActivity_(activity);
    }

    private EventDetailPresenter injectEventDetailPresenter(EventDetailPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private EventDetailActivity_ injectEventDetailActivity_(EventDetailActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getEventDetailPresenter());
      // Only EventDetailActivity_ gets this extra field, and it is set after the base fields and
      // the presenter. The activity and its presenter each get their LocationProvider from a
      // separate get() call, so they share one object only if the provider returns the same
      // instance.
      EventDetailActivity_MembersInjector.injectMLocationProvider(instance, DaggerAppComponent.this.provideLocationProvider.get());
      return instance;
    }
  }

  private final class EventDetailActivity_SubcomponentFactory implements UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent create(EventDetailActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new EventDetailActivity_SubcomponentImpl(activity);
    }
  }

  private final class InviteFriendsToPartyActivity_SubcomponentImpl implements UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent {
    private InviteFriendsToPartyActivity_SubcomponentImpl(InviteFriendsToPartyActivity_ activity) {


    }

    private InviteFriendsToPartyPresenter getInviteFriendsToPartyPresenter() {
      // This presenter's constructor takes only the language repo. Everything else it receives
      // comes through the base presenter members.
      return injectInviteFriendsToPartyPresenter(InviteFriendsToPartyPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(InviteFriendsToPartyActivity_ activity) {
      injectInviteFriendsToPartyActivity_(activity);
    }

    private InviteFriendsToPartyPresenter injectInviteFriendsToPartyPresenter(InviteFriendsToPartyPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private InviteFriendsToPartyActivity_ injectInviteFriendsToPartyActivity_(InviteFriendsToPartyActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getInviteFriendsToPartyPresenter());
      return instance;
    }
  }

  private final class InviteFriendsToPartyActivity_SubcomponentFactory implements UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent create(InviteFriendsToPartyActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new InviteFriendsToPartyActivity_SubcomponentImpl(activity);
    }
  }

  private final class DeepLinkActivity_SubcomponentImpl implements UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent {
    private DeepLinkActivity_SubcomponentImpl(DeepLinkActivity_ activity) {


    }

    private DeepLinkPresenter getDeepLinkPresenter() {
      // SharedPreferencesManager is fetched twice, once here for the constructor and once on line
      // 251 for the base field. Both refer to one object only if the provider returns the same
      // instance.
      return injectDeepLinkPresenter(DeepLinkPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.provideFirebaseAuthProvider.get(), DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(DeepLinkActivity_ activity) {
      injectDeepLinkActivity_(activity);
    }

    /**
     * Runs after the constructor, so the base shared-preferences field is set later than the
     * constructor argument of the same type.
     */
    private DeepLinkPresenter injectDeepLinkPresenter(DeepLinkPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private DeepLinkActivity_ injectDeepLinkActivity_(DeepLinkActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getDeepLinkPresenter());
      return instance;
    }
  }

  private final class DeepLinkActivity_SubcomponentFactory implements UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent create(DeepLinkActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new DeepLinkActivity_SubcomponentImpl(activity);
    }
  }

  private final class ShareLocationActivity_SubcomponentImpl implements UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent {
    private ShareLocationActivity_SubcomponentImpl(ShareLocationActivity_ activity) {


    }

    private ShareLocationPresenter getShareLocationPresenter() {
      // Same single-argument construction as the invite-friends presenter.
      return injectShareLocationPresenter(ShareLocationPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ShareLocationActivity_ activity) {
      injectShareLocationActivity_(activity);
    }

    private ShareLocationPresenter injectShareLocationPresenter(ShareLocationPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private ShareLocationActivity_ injectShareLocationActivity_(ShareLocationActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getShareLocationPresenter());
      return instance;
    }
  }

  private final class ShareLocationActivity_SubcomponentFactory implements UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent create(ShareLocationActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new ShareLocationActivity_SubcomponentImpl(activity);
    }
  }

  private final class EnterCodeActivity_SubcomponentImpl implements UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent {
    private EnterCodeActivity_SubcomponentImpl(EnterCodeActivity_ activity) {


    }

    private EnterCodePresenter getEnterCodePresenter() {
      // This is the only presenter that takes the session manager. The phone validator comes from
      // a method on the outer component, not from a provider field, so it is obtained anew on
      // every call to getEnterCodePresenter().
      return injectEnterCodePresenter(EnterCodePresenter_Factory.newInstance(DaggerAppComponent.this.providesSessionManagerProvider.get(), DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.getPhoneValidator()));
    }

    @Override
    public void inject(EnterCodeActivity_ activity) {
      injectEnterCodeActivity_(activity);
    }

    private EnterCodePresenter injectEnterCodePresenter(EnterCodePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Same injection order as the other activities: dialog factory, network utils and location
     * services utils first, and the presenter last.
     */
    private EnterCodeActivity_ injectEnterCodeActivity_(EnterCodeActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getEnterCodePresenter());
      return instance;
    }
  }

  private final class EnterCodeActivity_SubcomponentFactory implements UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent create(EnterCodeActivity_ activity) {
      // A null activity fails here with NullPointerException before any dependency is fetched.
      Preconditions.checkNotNull(activity);
      return new EnterCodeActivity_SubcomponentImpl(activity);
    }
  }
}

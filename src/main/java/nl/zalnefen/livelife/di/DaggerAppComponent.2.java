package nl.zalnefen.livelife.di;
import com.google.firebase.database.DatabaseReference;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.ChatDataManager;
import nl.zalnefen.livelife.data.providers.NewsFeedProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProviderImpl;
import nl.zalnefen.livelife.data.utils.PhoneValidator;
import nl.zalnefen.livelife.ui.UiModule_ContributeChangeUsernameActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeChooseChatActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeCropperActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeEnterCodeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeForgotPasswordActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeForumStatusFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeHighScoreFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationDetailActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationPreferencesDistanceRangeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationPreferencesPriceRangeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationPreferencesTypeActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationSearchActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationsListFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeLoginActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeStoriesActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeTutorialActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesAboutFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesChatActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesCustomDialog;
import nl.zalnefen.livelife.ui.UiModule_ContributesDeepLinkActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventAttendeesActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventDetailActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesFullScreenChatAdFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesFullScreenVideoAdFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesInfoMessageRow;
import nl.zalnefen.livelife.ui.UiModule_ContributesInviteFriendsToPartyActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationEventsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationGalleryFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationHighScoreFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesTutorialFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesVisitedPlacesFragment;
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment_;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodeActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginActivity_;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenChatAdFragment_;
import nl.zalnefen.livelife.ui.chat.chat_recycler_item_views.InfoMessageRow_;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatActivity_;
import nl.zalnefen.livelife.ui.deeplink.DeepLinkActivity_;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment_;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryFragment_;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScoreFragment_;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursFragment_;
import nl.zalnefen.livelife.ui.location_detail.poll.PollFragment_;
import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_;
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.about.AboutFragment_;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;
import nl.zalnefen.livelife.ui.menu.forum_status.ForumStatusFragment_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_;
import nl.zalnefen.livelife.ui.menu.map.MapFragment_;
import nl.zalnefen.livelife.ui.menu.map.SearchLocationsMapFragment_;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernameActivity_;
import nl.zalnefen.livelife.ui.menu.profile.event.ProfileEventFragment_;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment_;
import nl.zalnefen.livelife.ui.menu.profile.visited_places.VisitedPlacesFragment_;
import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_;
import nl.zalnefen.livelife.ui.menu.settings.SettingsFragment_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypeActivity_;
import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyActivity_;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsActivity_;
import nl.zalnefen.livelife.ui.newpoll.NewPollActivity_;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationMapFragment_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationQRFragment_;
import nl.zalnefen.livelife.ui.splash.SplashActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.stories.StoriesActivity_;
import nl.zalnefen.livelife.ui.tutorial.TutorialActivity_;
import nl.zalnefen.livelife.ui.tutorial.TutorialPageFragment_;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;

/**
 * The unchecked and rawtypes warnings are silenced because the injector map below stores each
 * typed subcomponent factory provider through a raw Provider cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Kept after construction so that later bindings can still read from the module.
  private final AppModule appModule;

  // Each subcomponent factory provider in this list backs one entry in the class-keyed injector
  // map. Every one must be assigned before that map is built.
  private Provider<UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent.Factory> locationsListFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLoginActivity.LoginActivity_Subcomponent.Factory> loginActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesChatActivity.ChatActivity_Subcomponent.Factory> chatActivity_SubcomponentFactoryProvider;

  // Shared source of the high-score database reference. It is handed to every
  // RoomMetadataProviderImpl built below.
  private Provider<DatabaseReference> provideHighScoreDatabaseProvider;

  private Provider<UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory> aboutFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent.Factory> forumStatusFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent.Factory> highScoreFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory> cropperActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent.Factory> enterCodeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.Factory> deepLinkActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent.Factory> forgotPasswordActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent.Factory> tutorialActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent.Factory> chooseChatActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent.Factory> tutorialPageFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.Factory> infoMessageRow_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.Factory> eventDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.Factory> eventAttendeesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.Factory> inviteFriendsToPartyActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent.Factory> locationDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent.Factory> locationSearchActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent.Factory> visitedPlacesFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory> fullScreenChatAdFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory> fullScreenVideoAdFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.Factory> locationHighScoreFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.Factory> locationGalleryFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.Factory> locationEventsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.Factory> customDialog_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent.Factory> storiesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesPriceRangeActivity.LocationPreferencesPriceRangeActivity_Subcomponent.Factory> locationPreferencesPriceRangeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesTypeActivity.LocationPreferencesTypeActivity_Subcomponent.Factory> locationPreferencesTypeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesDistanceRangeActivity.LocationPreferencesDistanceRangeActivity_Subcomponent.Factory> locationPreferencesDistanceRangeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeChangeUsernameActivity.ChangeUsernameActivity_Subcomponent.Factory> changeUsernameActivity_SubcomponentFactoryProvider;

  // The only constructor is private, so instances come only through builder(). Both initialize
  // steps must finish before any getter below runs, because those getters dereference the
  // non-final provider fields and the fields stay null until they are assigned. Keep initialize
  // ahead of initialize2 so that any provider built in the second step can use one built in the
  // first.
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
    initialize2(appModuleParam);

  }

  // The entry point for creating the component. The constructor cannot be called directly.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new dispatching injector on every call from the class-keyed map, with an empty
  // string-keyed map. Lookups therefore go by class only. A class not listed in the map gets no
  // injector from this dispatcher.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Returns a new DistanceUtils on each call. Only the locale utilities behind the provider are
  // reused, and only as far as that provider's own scope allows.
  private DistanceUtils getDistanceUtils() {
    return new DistanceUtils(providesDeviceLocaleUtilsProvider.get());
  }

  // Builds a new instance on every call, including a fresh ComparatorUtils. The user manager, the
  // high-score database and the room metadata reference come from their shared providers.
  private RoomMetadataProviderImpl getRoomMetadataProviderImpl() {
    return new RoomMetadataProviderImpl(providesUserManagerProvider.get(), provideHighScoreDatabaseProvider.get(), providerRoomMetadataRefProvider.get(), new ComparatorUtils(), DataModule_ProvideFlowableReuserFactory.provideFlowableReuser());
  }

  // Each call builds a new RoomMetadataProviderImpl through getRoomMetadataProviderImpl. Two chat
  // data managers obtained here therefore never share that metadata provider, even when the other
  // arguments come from the same providers.
  private ChatDataManager getChatDataManager() {
    return DataModule_ProvideChatDataManagerFactory.provideChatDataManager(provideChatProvider.get(), provideRoomUserProvider.get(), provideProfileProvider.get(), provideLocationProvider.get(), getRoomMetadataProviderImpl(), providesUserManagerProvider.get());
  }

  // The phone auth provider is requested from its factory on every call rather than held in a
  // field. Whether it is reused depends only on that factory.
  private PhoneValidator getPhoneValidator() {
    return DataModule_ProvidePhoneValidatorFactory.providePhoneValidator(DataModule_ProvidePhoneAuthProviderFactory.providePhoneAuthProvider());
  }

  // Assembled on each call from the functions, location, news-feed settings and user-manager
  // providers.
  private NewsFeedProvider getNewsFeedProvider() {
    return DataModule_ProvideNewsFeedProviderFactory.provideNewsFeedProvider(providesFirebaseFunctionsProvider.get(), provideLocationProvider.get(), provideNewsFeedSettingsProvider.get(), providesUserManagerProvider.get());
  }

  // Maps each injectable screen, dialog or row class to the provider of its subcomponent factory.
  // The capacity of 61 matches the 61 entries put below, so a screen added or removed here should
  // change that number too. Keys are the underscore subclasses, and the Android injector looks up
  // the exact runtime class of the instance being injected. An instance of the plain parent class
  // therefore finds no entry. Each value is cast to a raw Provider because
  // Provider<X_Subcomponent.Factory> is not a Provider<AndroidInjector.Factory<?>>; Java generics
  // are invariant, so the cast is needed to fit the map type.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(61).put(CropperActivity_.class, (Provider) cropperActivity_SubcomponentFactoryProvider).put(SplashActivity_.class, (Provider) splashActivity_SubcomponentFactoryProvider).put(SocialLoginActivity_.class, (Provider) socialLoginActivity_SubcomponentFactoryProvider).put(LoginActivity_.class, (Provider) loginActivity_SubcomponentFactoryProvider).put(TutorialActivity_.class, (Provider) tutorialActivity_SubcomponentFactoryProvider).put(ForgotPasswordActivity_.class, (Provider) forgotPasswordActivity_SubcomponentFactoryProvider).put(ResetPasswordActivity_.class, (Provider) resetPasswordActivity_SubcomponentFactoryProvider).put(ServicesActivity_.class, (Provider) servicesActivity_SubcomponentFactoryProvider).put(SignUpActivity_.class, (Provider) signUpActivity_SubcomponentFactoryProvider).put(MainActivity_.class, (Provider) mainActivity_SubcomponentFactoryProvider).put(StoriesActivity_.class, (Provider) storiesActivity_SubcomponentFactoryProvider).put(LocationDetailActivity_.class, (Provider) locationDetailActivity_SubcomponentFactoryProvider).put(LocationSearchActivity_.class, (Provider) locationSearchActivity_SubcomponentFactoryProvider).put(ScanActivity_.class, (Provider) scanActivity_SubcomponentFactoryProvider).put(RewardDetailActivity_.class, (Provider) rewardDetailActivity_SubcomponentFactoryProvider).put(ChatActivity_.class, (Provider) chatActivity_SubcomponentFactoryProvider).put(ReportWordsActivity_.class, (Provider) reportWordsActivity_SubcomponentFactoryProvider).put(MediaFullscreenActivity_.class, (Provider) mediaFullscreenActivity_SubcomponentFactoryProvider).put(StorageMediaActivity_.class, (Provider) storageMediaActivity_SubcomponentFactoryProvider).put(LocationPreferencesPriceRangeActivity_.class, (Provider) locationPreferencesPriceRangeActivity_SubcomponentFactoryProvider).put(LocationPreferencesTypeActivity_.class, (Provider) locationPreferencesTypeActivity_SubcomponentFactoryProvider).put(LocationPreferencesDistanceRangeActivity_.class, (Provider) locationPreferencesDistanceRangeActivity_SubcomponentFactoryProvider).put(PartyOptionsActivity_.class, (Provider) partyOptionsActivity_SubcomponentFactoryProvider).put(ChangeUsernameActivity_.class, (Provider) changeUsernameActivity_SubcomponentFactoryProvider).put(SmsLoginActivity_.class, (Provider) smsLoginActivity_SubcomponentFactoryProvider).put(EnterCodeActivity_.class, (Provider) enterCodeActivity_SubcomponentFactoryProvider).put(ShareLocationActivity_.class, (Provider) shareLocationActivity_SubcomponentFactoryProvider).put(DeepLinkActivity_.class, (Provider) deepLinkActivity_SubcomponentFactoryProvider).put(InviteFriendsToPartyActivity_.class, (Provider) inviteFriendsToPartyActivity_SubcomponentFactoryProvider).put(EventDetailActivity_.class, (Provider) eventDetailActivity_SubcomponentFactoryProvider).put(EventAttendeesActivity_.class, (Provider) eventAttendeesActivity_SubcomponentFactoryProvider).put(PrivacyTermsActivity_.class, (Provider) privacyTermsActivity_SubcomponentFactoryProvider).put(NewPollActivity_.class, (Provider) newPollActivity_SubcomponentFactoryProvider).put(ChooseChatActivity_.class, (Provider) chooseChatActivity_SubcomponentFactoryProvider).put(LocationsListFragment_.class, (Provider) locationsListFragment_SubcomponentFactoryProvider).put(NewsFeedFragment_.class, (Provider) newsFeedFragment_SubcomponentFactoryProvider).put(OpeningHoursFragment_.class, (Provider) openingHoursFragment_SubcomponentFactoryProvider).put(AboutFragment_.class, (Provider) aboutFragment_SubcomponentFactoryProvider).put(ForumStatusFragment_.class, (Provider) forumStatusFragment_SubcomponentFactoryProvider).put(HighScoreFragment_.class, (Provider) highScoreFragment_SubcomponentFactoryProvider).put(SearchLocationsMapFragment_.class, (Provider) searchLocationsMapFragment_SubcomponentFactoryProvider).put(ShareLocationMapFragment_.class, (Provider) shareLocationMapFragment_SubcomponentFactoryProvider).put(MapFragment_.class, (Provider) mapFragment_SubcomponentFactoryProvider).put(RewardsFragment_.class, (Provider) rewardsFragment_SubcomponentFactoryProvider).put(VisitedPlacesFragment_.class, (Provider) visitedPlacesFragment_SubcomponentFactoryProvider).put(ProfileEventFragment_.class, (Provider) profileEventFragment_SubcomponentFactoryProvider).put(ProfileFragment_.class, (Provider) profileFragment_SubcomponentFactoryProvider).put(SettingsFragment_.class, (Provider) settingsFragment_SubcomponentFactoryProvider).put(TutorialPageFragment_.class, (Provider) tutorialPageFragment_SubcomponentFactoryProvider).put(CustomDialog_.class, (Provider) customDialog_SubcomponentFactoryProvider).put(ProfileInfoDialog_.class, (Provider) profileInfoDialog_SubcomponentFactoryProvider).put(MultipleProfilesInfoDialog_.class, (Provider) multipleProfilesInfoDialog_SubcomponentFactoryProvider).put(LocationGalleryFragment_.class, (Provider) locationGalleryFragment_SubcomponentFactoryProvider).put(PollFragment_.class, (Provider) pollFragment_SubcomponentFactoryProvider).put(MyPartyFragment_.class, (Provider) myPartyFragment_SubcomponentFactoryProvider).put(LocationEventsFragment_.class, (Provider) locationEventsFragment_SubcomponentFactoryProvider).put(LocationHighScoreFragment_.class, (Provider) locationHighScoreFragment_SubcomponentFactoryProvider).put(FullScreenChatAdFragment_.class, (Provider) fullScreenChatAdFragment_SubcomponentFactoryProvider).put(FullScreenVideoAdFragment_.class, (Provider) fullScreenVideoAdFragment_SubcomponentFactoryProvider).put(ShareLocationQRFragment_.class, (Provider) shareLocationQRFragment_SubcomponentFactoryProvider).put(InfoMessageRow_.class, (Provider) infoMessageRow_SubcomponentFactoryProvider).build();
  }
}

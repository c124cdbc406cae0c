/*
 * Wires the app's object graph with Dagger: Builder takes an AppModule, the constructor runs
 * initialize and then initialize2 to fill every provider field, and inject(App) gives the
 * application a DispatchingAndroidInjector and its language repository. That injector is keyed by
 * 61 activity, fragment, dialog and row classes, each mapped to a provider that returns a new
 * subcomponent factory; the factory's create rejects null and returns a subcomponent for that one
 * view. Most subcomponents build a fresh presenter from the component's providers, set its base
 * members, and then write the shared members into the view. Providers wrapped in DoubleCheck hand
 * out one instance per component, while the unwrapped ones and the get helpers go back to their
 * factory, or construct a new object, on every call.
 */
package nl.zalnefen.livelife.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.StorageReference;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.App_MembersInjector;
import nl.zalnefen.livelife.data.managers.ChatDataManager;
import nl.zalnefen.livelife.data.managers.CurrentUserIdProvider;
import nl.zalnefen.livelife.data.managers.FirebaseCommandManager;
import nl.zalnefen.livelife.data.managers.HighScoreManager;
import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.ChatProvider;
import nl.zalnefen.livelife.data.providers.DeepLinkProvider;
import nl.zalnefen.livelife.data.providers.DocumentProvider;
import nl.zalnefen.livelife.data.providers.GalleryProvider;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.LocationEventsProvider;
import nl.zalnefen.livelife.data.providers.LocationModeratorsProviderImpl;
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.LocationTypesProvider;
import nl.zalnefen.livelife.data.providers.NewsFeedProvider;
import nl.zalnefen.livelife.data.providers.NewsFeedSettingsProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProviderImpl;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.providers.TranslationProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.data.utils.PhoneValidator;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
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
import nl.zalnefen.livelife.ui.UiModule_ContributeMapFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeMenuActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeNewsFeedFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeOpeningHoursFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributePartyOptionsActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeResetPasswordActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeScanActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSearchLocationsMapFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeShareLocationMapFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeSignUpActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSmsLoginActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSocialLoginActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeSplashActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeStoriesActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeTutorialActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesAboutFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesChatActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesCustomDialog;
import nl.zalnefen.livelife.ui.UiModule_ContributesDeepLinkActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventAttendeesActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventDetailActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesFullScreenChatAdFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesFullScreenVideoAdFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesInfoMessageRow;
import nl.zalnefen.livelife.ui.UiModule_ContributesInviteFriendsToPartyActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationEventsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationGalleryFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationHighScoreFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesMediaFullscreenActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesMultipleProfilesInfoDialog;
import nl.zalnefen.livelife.ui.UiModule_ContributesMyPartyFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesNewPollActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesPollFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesPrivacyTermsActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesProfileFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesProfileInfoDialog;
import nl.zalnefen.livelife.ui.UiModule_ContributesReportWordsActivityActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesRewardDetailActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesRewardsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesServicesActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesSettingsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesShareLocationActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesShareLocationQRFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesStorageMediaActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesTutorialFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesVisitedPlacesFragment;
import nl.zalnefen.livelife.ui.ad.FullScreenAdFragment_MembersInjector;
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment_;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordPresenter;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordPresenter_Factory;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.auth.login.LoginPresenter;
import nl.zalnefen.livelife.ui.auth.login.LoginPresenter_Factory;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordPresenter;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordPresenter_Factory;
import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_;
import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_MembersInjector;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter_Factory;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_MembersInjector;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodeActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodePresenter;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodePresenter_Factory;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginPresenter;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginPresenter_Factory;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullPresenter_Factory;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.chat.ChatPresenter;
import nl.zalnefen.livelife.ui.chat.ChatPresenter_Factory;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter_Factory;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenChatAdFragment_;
import nl.zalnefen.livelife.ui.chat.chat_recycler_item_views.InfoMessageRow_;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaPresenter;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaPresenter_Factory;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatActivity_;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatPresenter;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatPresenter_Factory;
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
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_MembersInjector;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailPresenter;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsPresenter;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryFragment_;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryPresenter;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScoreFragment_;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScorePresenter;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScorePresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursFragment_;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursPresenter;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.poll.PollFragment_;
import nl.zalnefen.livelife.ui.location_detail.poll.PollPresenter;
import nl.zalnefen.livelife.ui.location_detail.poll.PollPresenter_Factory;
import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_;
import nl.zalnefen.livelife.ui.location_search.LocationSearchPresenter;
import nl.zalnefen.livelife.ui.location_search.LocationSearchPresenter_Factory;
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_;
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_MembersInjector;
import nl.zalnefen.livelife.ui.media.MediaFullscreenPresenter;
import nl.zalnefen.livelife.ui.media.MediaFullscreenPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.MainActivityPresenter;
import nl.zalnefen.livelife.ui.menu.MainActivityPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.MainActivityPresenter_MembersInjector;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.MenuBaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.menu.about.AboutFragment_;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsPresenter;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.forum_status.ForumStatusFragment_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScorePresenter;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScorePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.locations.LocationPresenter;
import nl.zalnefen.livelife.ui.menu.locations.LocationPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.map.MapFragment_;
import nl.zalnefen.livelife.ui.menu.map.MapFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.map.MapPresenter;
import nl.zalnefen.livelife.ui.menu.map.MapPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.map.SearchLocationsMapFragment_;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedPresenter;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.profile.ProfilePresenter;
import nl.zalnefen.livelife.ui.menu.profile.ProfilePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernameActivity_;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernamePresenter;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernamePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.profile.event.ProfileEventFragment_;
import nl.zalnefen.livelife.ui.menu.profile.event.ProfileEventPresenter;
import nl.zalnefen.livelife.ui.menu.profile.event.ProfileEventPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment_;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsPresenter;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.profile.visited_places.VisitedPlacesFragment_;
import nl.zalnefen.livelife.ui.menu.profile.visited_places.VisitedPlacesFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.profile.visited_places.VisitedPlacesPresenter;
import nl.zalnefen.livelife.ui.menu.profile.visited_places.VisitedPlacesPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_;
import nl.zalnefen.livelife.ui.menu.scan.ScanPresenter;
import nl.zalnefen.livelife.ui.menu.scan.ScanPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.menu.settings.SettingsFragment_;
import nl.zalnefen.livelife.ui.menu.settings.SettingsPresenter;
import nl.zalnefen.livelife.ui.menu.settings.SettingsPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangePresenter;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangePresenter;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypePresenter;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypePresenter_Factory;
import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;
import nl.zalnefen.livelife.ui.my_party.MyPartyPresenter;
import nl.zalnefen.livelife.ui.my_party.MyPartyPresenter_Factory;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyActivity_;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyPresenter;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyPresenter_Factory;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsActivity_;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsPresenter;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsPresenter_Factory;
import nl.zalnefen.livelife.ui.newpoll.NewPollActivity_;
import nl.zalnefen.livelife.ui.newpoll.NewPollPresenter;
import nl.zalnefen.livelife.ui.newpoll.NewPollPresenter_Factory;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsPresenter;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsPresenter_Factory;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_MembersInjector;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailPresenter;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailPresenter_Factory;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.services.ServicesPresenter;
import nl.zalnefen.livelife.ui.services.ServicesPresenter_Factory;
import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationMapFragment_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter_Factory;
import nl.zalnefen.livelife.ui.share_location.ShareLocationQRFragment_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationQRFragment_MembersInjector;
import nl.zalnefen.livelife.ui.splash.SplashActivity_;
import nl.zalnefen.livelife.ui.splash.SplashPresenter;
import nl.zalnefen.livelife.ui.splash.SplashPresenter_Factory;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginPresenter;
import nl.zalnefen.livelife.ui.start.SocialLoginPresenter_Factory;
import nl.zalnefen.livelife.ui.stories.StoriesActivity_;
import nl.zalnefen.livelife.ui.stories.StoriesActivity_MembersInjector;
import nl.zalnefen.livelife.ui.stories.StoriesPresenter;
import nl.zalnefen.livelife.ui.stories.StoriesPresenter_Factory;
import nl.zalnefen.livelife.ui.tutorial.TutorialActivity_;
import nl.zalnefen.livelife.ui.tutorial.TutorialPageFragment_;
import nl.zalnefen.livelife.ui.tutorial.TutorialPageFragment_MembersInjector;
import nl.zalnefen.livelife.ui.tutorial.TutorialPresenter;
import nl.zalnefen.livelife.ui.tutorial.TutorialPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils_Factory;
import nl.zalnefen.livelife.ui.utils.CurrencyConverter;
import nl.zalnefen.livelife.ui.utils.DeviceLocaleUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils_Factory;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_MembersInjector;

/**
 * Generated dependency graph for the app component: provider fields, provider wiring,
 * the app injection entry point and the subcomponents for the UI fragments and their presenters.
 *
 * The unchecked and rawtypes warnings are silenced because the injector map below stores each
 * typed subcomponent factory provider through a raw Provider cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // The module given to the builder, kept so the splash presenter can ask it for the context
  // directly; the provider factories created in initialize and initialize2 were handed the same
  // module as a parameter, so they do not read this field.
  private final AppModule appModule;

  // One ad manager per component, built from the module in initialize and shared by the main
  // activity presenter and both full-screen ad fragments, so ad state seen by one is seen by all
  // three.
  private Provider<AdManagerProvider> provideAdManagerProvider;

  // Database singleton built from the context; the language, user room and forum status
  // repositories are all created from this one instance, so it must be assigned before any of
  // them.
  private Provider<AppDatabase> provideAppDatabaseProvider;

  // Room-user provider singleton over the room users database reference; it feeds the location
  // provider, the chat data manager, and the location detail, opening hours and choose-chat
  // presenters.
  private Provider<RoomUsersProvider> provideRoomUserProvider;

  // Assigned in initialize2, not initialize, so nothing wired in initialize may take it as an
  // input; the locations list, location search, location detail, scan and chat presenters read it
  // at injection time.
  private Provider<ChatAuthenticationProvider> providerChatAuthenticationProvider;

  // Scoped room metadata provider shared by several managers and presenters; it is a different
  // object from the RoomMetadataProviderImpl that getRoomMetadataProviderImpl constructs anew on
  // each call.
  private Provider<RoomMetadataProvider> provideRoomMetadataProvider;

  // Room metadata database reference, shared by the upload manager, the scoped room metadata
  // provider and every RoomMetadataProviderImpl built for the chat data manager.
  private Provider<DatabaseReference> providerRoomMetadataRefProvider;

  // Built in initialize2 after the translation provider it wraps; within this component it is read
  // only by getChatDataManager.
  private Provider<ChatProvider> provideChatProvider;

  // Poll provider singleton used by the poll fragment, the new poll activity, the news feed
  // presenter and the chat presenter, so all of them see the same instance.
  private Provider<PollProvider> providePollProvider;

  // Handed to every activity through BaseActivity_MembersInjector; fragments and dialogs never
  // receive it.
  private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

  private Provider<PartyProvider> providePartyProvider;

  // Single FirebaseAuth handle; it feeds the shared preferences manager, the session manager, the
  // current user id provider, and the deep link and splash presenters.
  private Provider<FirebaseAuth> provideFirebaseAuthProvider;

  // Deep link provider singleton, read by the main activity presenter and the chat presenter.
  private Provider<DeepLinkProvider> provideDeepLinkProvider;

  private Provider<GalleryProvider> provideGalleryProvider;

  // Set on every presenter as a base member and also passed as a constructor argument to several
  // presenters, so those presenters hold the same instance through two references.
  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  // Not wrapped in DoubleCheck; each get asks the module again, and its only reader is the app
  // settings provider.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<RewardProvider> provideRewardProvider;

  // Set on every activity and every fragment through the base injectors; the dialogs and the info
  // message row never receive it.
  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<DocumentProvider> provideDocumentProvider;

  // Translation provider singleton built from FirebaseFunctions; the chat provider wraps it and
  // the chat presenter also receives it directly.
  private Provider<TranslationProvider> provideTranslationProvider;

  // Unwrapped context provider: every get calls through to the AppModule rather than returning a
  // cached object; many singletons below take it as their first input.
  private Provider<Context> provideContextProvider;

  // One device locale utils per component; every DistanceUtils built in this class, whether by
  // getDistanceUtils or the distance utils factory, wraps this same instance.
  private Provider<DeviceLocaleUtils> providesDeviceLocaleUtilsProvider;

  private Provider<PromotionProvider> providePromotionProvider;

  private Provider<DatabaseReference> providesRoomUsersDatabaseProvider;

  // User database reference with no inputs; the preferences, visit count, user manager, party,
  // profile, reward and promotion providers and the main activity's user database member all share
  // it.
  private Provider<DatabaseReference> providesUserDatabaseProvider;

  // Unwrapped, so the component caches nothing for it; its single reader is the location provider,
  // which receives the provider itself rather than one value.
  private Provider<CurrentUserIdProvider> providesCurrentUserIdProvider;

  private Provider<ProfileProvider> provideProfileProvider;

  // Profile header manager singleton combining forum status, user, location and room metadata
  // data; the profile presenter and main activity presenter both receive it.
  private Provider<ProfileHeaderManager> provideProfileHeaderManagerProvider;

  private Provider<StylizedUrlPreviewManager> provideStylizedUrlPreviewManagerProvider;

  private Provider<DatabaseReference> provideShareMessageDatabaseProvider;

  // Upload manager singleton shared by the profile, choose-chat, storage media, chat, sign-up and
  // social login presenters.
  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<UserRoomRepo> provideUserRoomRepoProvider;

  private Provider<LanguageRepo> provideLanguageRepoProvider;

  private Provider<UserLocationUtils> provideUserLocationUtilsProvider;

  // Forum status repository singleton from the app database; the session manager, profile header
  // manager and main activity presenter read it.
  private Provider<ForumStatusRepo> provideForumStatusRepoProvider;

  // Currency converter from the module; its only reader is the event detail presenter.
  private Provider<CurrencyConverter> provideCurrencyConverterProvider;

  // App settings singleton built from the unwrapped shared preferences provider; many fragments
  // and activities get it as a direct member besides their presenters.
  private Provider<AppSettings> providesAppSettingsProvider;

  // Unwrapped distance utils factory passed only into the location provider; views and presenters
  // instead get DistanceUtils from getDistanceUtils, a new object each time.
  private Provider<DistanceUtils> distanceUtilsProvider;

  // Location provider singleton taking seven inputs; it must be assigned before the user manager,
  // upload manager, party and profile providers that take it.
  private Provider<LocationProvider> provideLocationProvider;

  private Provider<LocationEventsProvider> provideLocationEventsProvider;

  private Provider<LocationTypesProvider> provideLocationTypesProvider;

  // FirebaseDatabase handle passed only to the session manager; the other database references
  // below are separate fields with their own factories.
  private Provider<FirebaseDatabase> providesDbRefProvider;

  // Price ranges provider, read by the opening hours presenter and the price range preferences
  // presenter.
  private Provider<LocationPriceRangeProvider> provideLocationPriceRangesProvider;

  private Provider<PreferencesProvider> providePreferencesProvider;

  private Provider<NewsFeedSettingsProvider> provideNewsFeedSettingsProvider;

  // Visit count provider singleton shared by the location provider and by rewards, reward detail,
  // location detail, scan and chat presenters.
  private Provider<VisitCountProvider> provideVisitCountProvider;

  // Chat utils singleton wrapping the functions provider; the choose-chat and chat presenters read
  // it.
  private Provider<ChatUtils> providesChatUtilsProvider;

  // Storage reference singleton; the upload manager and document provider are built over it, and
  // the high score fragment and media fullscreen activity hold it directly.
  private Provider<StorageReference> providesFirebaseStorageProvider;

  private Provider<DatabaseReference> providesPartiesDatabaseProvider;

  private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

  // Wraps the FirebaseFunctions provider; the session manager, user manager, chat utils and
  // several presenters read this wrapper rather than FirebaseFunctions itself.
  private Provider<LiveLifeFunctionsProvider> providesLiveLifeFirebaseFunctionsProvider;

  private Provider<ShareHelper> providesShareHelperProvider;

  // Session manager singleton with six inputs, all of which must be assigned before it; the user
  // manager and the login, sign-up, SMS, code, forgot password, storage media and splash
  // presenters read it.
  private Provider<SessionManager> providesSessionManagerProvider;

  // FirebaseFunctions singleton; besides many providers, the main activity and its presenter each
  // get it as a direct member.
  private Provider<FirebaseFunctions> providesFirebaseFunctionsProvider;

  // Set as a base member on every presenter and passed to many data providers; it is wired after
  // the location provider because it takes that provider as an input.
  private Provider<UserManager> providesUserManagerProvider;

  private Provider<DatabaseReference> providesLocationDatabaseProvider;

  private Provider<DatabaseReference> providesLocationPriceRangesDatabaseProvider;

  private Provider<DatabaseReference> providesLocationTypesDatabaseProvider;

  // Location moderators database reference; its only reader is the LocationModeratorsProviderImpl
  // built inside the opening hours subcomponent.
  private Provider<DatabaseReference> providesLocationModeratorsDatabaseProvider;

  private Provider<DatabaseReference> providesNewsFeedSettingsDatabaseProvider;

  private Provider<DatabaseReference> providesRoomMessagesDatabaseProvider;

  // High score database reference, shared by the scoped room metadata provider and every fresh
  // RoomMetadataProviderImpl.
  private Provider<DatabaseReference> provideHighScoreDatabaseProvider;

  // High score manager singleton from initialize2; its only reader is the high score fragment's
  // presenter.
  private Provider<HighScoreManager> providesHighScoreManagerProvider;

  // Map utils singleton built from the context, set on the map fragment and the share location QR
  // fragment.
  private Provider<MapUtils> providesMapUtilsProvider;

  // One field per injectable UI class starts here; each holds an anonymous Provider that returns a
  // new factory on every get, and these 61 fields are exactly the values of the injector map.
  private Provider<UiModule_ContributeChangeUsernameActivity.ChangeUsernameActivity_Subcomponent.Factory> changeUsernameActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent.Factory> chooseChatActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory> cropperActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent.Factory> enterCodeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent.Factory> forgotPasswordActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent.Factory> forumStatusFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent.Factory> highScoreFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent.Factory> locationDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesDistanceRangeActivity.LocationPreferencesDistanceRangeActivity_Subcomponent.Factory> locationPreferencesDistanceRangeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesPriceRangeActivity.LocationPreferencesPriceRangeActivity_Subcomponent.Factory> locationPreferencesPriceRangeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesTypeActivity.LocationPreferencesTypeActivity_Subcomponent.Factory> locationPreferencesTypeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent.Factory> locationSearchActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent.Factory> locationsListFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLoginActivity.LoginActivity_Subcomponent.Factory> loginActivity_SubcomponentFactoryProvider;

  // Main activity factory provider; it is keyed under MainActivity_ even though its module type is
  // named for the menu activity.
  private Provider<UiModule_ContributeMenuActivity.MainActivity_Subcomponent.Factory> mainActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeMapFragment.MapFragment_Subcomponent.Factory> mapFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent.Factory> newsFeedFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent.Factory> openingHoursFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent.Factory> resetPasswordActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeScanActivity.ScanActivity_Subcomponent.Factory> scanActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent.Factory> searchLocationsMapFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent.Factory> shareLocationMapFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent.Factory> signUpActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent.Factory> smsLoginActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent.Factory> socialLoginActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeSplashActivity.SplashActivity_Subcomponent.Factory> splashActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent.Factory> storiesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent.Factory> tutorialActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesChatActivity.ChatActivity_Subcomponent.Factory> chatActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.Factory> customDialog_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.Factory> deepLinkActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.Factory> eventAttendeesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.Factory> eventDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory> fullScreenChatAdFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory> fullScreenVideoAdFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.Factory> infoMessageRow_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.Factory> inviteFriendsToPartyActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.Factory> locationEventsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.Factory> locationGalleryFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.Factory> locationHighScoreFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent.Factory> mediaFullscreenActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent.Factory> multipleProfilesInfoDialog_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent.Factory> myPartyFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent.Factory> newPollActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent.Factory> partyOptionsActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesPollFragment.PollFragment_Subcomponent.Factory> pollFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent.Factory> privacyTermsActivity_SubcomponentFactoryProvider;

  // Keyed under ProfileEventFragment_ in the injector map, while its module type carries the event
  // fragment name.
  private Provider<UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent.Factory> profileEventFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.Factory> profileFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent.Factory> profileInfoDialog_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent.Factory> reportWordsActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent.Factory> rewardDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent.Factory> rewardsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent.Factory> servicesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent.Factory> settingsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent.Factory> shareLocationActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent.Factory> shareLocationQRFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent.Factory> storageMediaActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent.Factory> tutorialPageFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent.Factory> visitedPlacesFragment_SubcomponentFactoryProvider;

  // About fragment factory provider; it is declared last among the fields but is keyed into the
  // injector map like the rest.
  private Provider<UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory> aboutFragment_SubcomponentFactoryProvider;

  // Private, so Builder.build is the only way to obtain a component; each build yields a separate
  // graph with its own set of singletons.
  private DaggerAppComponent(AppModule appModuleParam) {
    // Stores the module before wiring; the wiring methods receive the module as a parameter
    // instead of reading this field.
    this.appModule = appModuleParam;
    // initialize must come first, because initialize2 passes providers assigned there, such as the
    // user manager, room metadata and FirebaseFunctions providers, into new factories; running it
    // earlier would hand those factories null.
    initialize(appModuleParam);
    initialize2(appModuleParam);

  }

  // Callers start here; the returned builder must receive a non-null AppModule before build, or
  // build throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Creates a new dispatching injector on each call from the class-keyed map and an empty
  // string-keyed map, so only the 61 classes in the map can be injected through it.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Constructs a new DistanceUtils on every call around the shared locale utils, so two callers in
  // one screen hold different DistanceUtils objects over the same locale source.
  private DistanceUtils getDistanceUtils() {
    return new DistanceUtils(providesDeviceLocaleUtilsProvider.get());
  }

  // Constructs a RoomMetadataProviderImpl by hand on every call, with a new ComparatorUtils and a
  // flowable reuser from the static module method; it shares the user manager and both database
  // references with the scoped provider but not its state.
  private RoomMetadataProviderImpl getRoomMetadataProviderImpl() {
    return new RoomMetadataProviderImpl(providesUserManagerProvider.get(), provideHighScoreDatabaseProvider.get(), providerRoomMetadataRefProvider.get(), new ComparatorUtils(), DataModule_ProvideFlowableReuserFactory.provideFlowableReuser());
  }

  // Returns a chat data manager from five singletons plus a fresh RoomMetadataProviderImpl; only
  // the chat presenter asks for it, so each chat screen gets its own manager.
  private ChatDataManager getChatDataManager() {
    return DataModule_ProvideChatDataManagerFactory.provideChatDataManager(provideChatProvider.get(), provideRoomUserProvider.get(), provideProfileProvider.get(), provideLocationProvider.get(), getRoomMetadataProviderImpl(), providesUserManagerProvider.get());
  }

  // Returns a new phone validator per call around a phone auth provider from the static module
  // method; the SMS login and code entry presenters each get their own.
  private PhoneValidator getPhoneValidator() {
    return DataModule_ProvidePhoneValidatorFactory.providePhoneValidator(DataModule_ProvidePhoneAuthProviderFactory.providePhoneAuthProvider());
  }

  // Rebuilds the news feed provider for each caller from four singletons; one of them, the news
  // feed settings provider, is assigned in initialize2, so this must not be called during
  // initialize.
  private NewsFeedProvider getNewsFeedProvider() {
    return DataModule_ProvideNewsFeedProviderFactory.provideNewsFeedProvider(providesFirebaseFunctionsProvider.get(), provideLocationProvider.get(), provideNewsFeedSettingsProvider.get(), providesUserManagerProvider.get());
  }

  // Maps each injectable UI class to its factory provider; the capacity 61 equals the number of
  // put calls, and a class absent from this map is rejected by the dispatching injector with an
  // exception.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(61).put(CropperActivity_.class, (Provider) cropperActivity_SubcomponentFactoryProvider).put(SplashActivity_.class, (Provider) splashActivity_SubcomponentFactoryProvider).put(SocialLoginActivity_.class, (Provider) socialLoginActivity_SubcomponentFactoryProvider).put(LoginActivity_.class, (Provider) loginActivity_SubcomponentFactoryProvider).put(TutorialActivity_.class, (Provider) tutorialActivity_SubcomponentFactoryProvider).put(ForgotPasswordActivity_.class, (Provider) forgotPasswordActivity_SubcomponentFactoryProvider).put(ResetPasswordActivity_.class, (Provider) resetPasswordActivity_SubcomponentFactoryProvider).put(ServicesActivity_.class, (Provider) servicesActivity_SubcomponentFactoryProvider).put(SignUpActivity_.class, (Provider) signUpActivity_SubcomponentFactoryProvider).put(MainActivity_.class, (Provider) mainActivity_SubcomponentFactoryProvider).put(StoriesActivity_.class, (Provider) storiesActivity_SubcomponentFactoryProvider).put(LocationDetailActivity_.class, (Provider) locationDetailActivity_SubcomponentFactoryProvider).put(LocationSearchActivity_.class, (Provider) locationSearchActivity_SubcomponentFactoryProvider).put(ScanActivity_.class, (Provider) scanActivity_SubcomponentFactoryProvider).put(RewardDetailActivity_.class, (Provider) rewardDetailActivity_SubcomponentFactoryProvider).put(ChatActivity_.class, (Provider) chatActivity_SubcomponentFactoryProvider).put(ReportWordsActivity_.class, (Provider) reportWordsActivity_SubcomponentFactoryProvider).put(MediaFullscreenActivity_.class, (Provider) mediaFullscreenActivity_SubcomponentFactoryProvider).put(StorageMediaActivity_.class, (Provider) storageMediaActivity_SubcomponentFactoryProvider).put(LocationPreferencesPriceRangeActivity_.class, (Provider) locationPreferencesPriceRangeActivity_SubcomponentFactoryProvider).put(LocationPreferencesTypeActivity_.class, (Provider) locationPreferencesTypeActivity_SubcomponentFactoryProvider).put(LocationPreferencesDistanceRangeActivity_.class, (Provider) locationPreferencesDistanceRangeActivity_SubcomponentFactoryProvider).put(PartyOptionsActivity_.class, (Provider) partyOptionsActivity_SubcomponentFactoryProvider).put(ChangeUsernameActivity_.class, (Provider) changeUsernameActivity_SubcomponentFactoryProvider).put(SmsLoginActivity_.class, (Provider) smsLoginActivity_SubcomponentFactoryProvider).put(EnterCodeActivity_.class, (Provider) enterCodeActivity_SubcomponentFactoryProvider).put(ShareLocationActivity_.class, (Provider) shareLocationActivity_SubcomponentFactoryProvider).put(DeepLinkActivity_.class, (Provider) deepLinkActivity_SubcomponentFactoryProvider).put(InviteFriendsToPartyActivity_.class, (Provider) inviteFriendsToPartyActivity_SubcomponentFactoryProvider).put(EventDetailActivity_.class, (Provider) eventDetailActivity_SubcomponentFactoryProvider).put(EventAttendeesActivity_.class, (Provider) eventAttendeesActivity_SubcomponentFactoryProvider).put(PrivacyTermsActivity_.class, (Provider) privacyTermsActivity_SubcomponentFactoryProvider).put(NewPollActivity_.class, (Provider) newPollActivity_SubcomponentFactoryProvider).put(ChooseChatActivity_.class, (Provider) chooseChatActivity_SubcomponentFactoryProvider).put(LocationsListFragment_.class, (Provider) locationsListFragment_SubcomponentFactoryProvider).put(NewsFeedFragment_.class, (Provider) newsFeedFragment_SubcomponentFactoryProvider).put(OpeningHoursFragment_.class, (Provider) openingHoursFragment_SubcomponentFactoryProvider).put(AboutFragment_.class, (Provider) aboutFragment_SubcomponentFactoryProvider).put(ForumStatusFragment_.class, (Provider) forumStatusFragment_SubcomponentFactoryProvider).put(HighScoreFragment_.class, (Provider) highScoreFragment_SubcomponentFactoryProvider).put(SearchLocationsMapFragment_.class, (Provider) searchLocationsMapFragment_SubcomponentFactoryProvider).put(ShareLocationMapFragment_.class, (Provider) shareLocationMapFragment_SubcomponentFactoryProvider).put(MapFragment_.class, (Provider) mapFragment_SubcomponentFactoryProvider).put(RewardsFragment_.class, (Provider) rewardsFragment_SubcomponentFactoryProvider).put(VisitedPlacesFragment_.class, (Provider) visitedPlacesFragment_SubcomponentFactoryProvider).put(ProfileEventFragment_.class, (Provider) profileEventFragment_SubcomponentFactoryProvider).put(ProfileFragment_.class, (Provider) profileFragment_SubcomponentFactoryProvider).put(SettingsFragment_.class, (Provider) settingsFragment_SubcomponentFactoryProvider).put(TutorialPageFragment_.class, (Provider) tutorialPageFragment_SubcomponentFactoryProvider).put(CustomDialog_.class, (Provider) customDialog_SubcomponentFactoryProvider).put(ProfileInfoDialog_.class, (Provider) profileInfoDialog_SubcomponentFactoryProvider).put(MultipleProfilesInfoDialog_.class, (Provider) multipleProfilesInfoDialog_SubcomponentFactoryProvider).put(LocationGalleryFragment_.class, (Provider) locationGalleryFragment_SubcomponentFactoryProvider).put(PollFragment_.class, (Provider) pollFragment_SubcomponentFactoryProvider).put(MyPartyFragment_.class, (Provider) myPartyFragment_SubcomponentFactoryProvider).put(LocationEventsFragment_.class, (Provider) locationEventsFragment_SubcomponentFactoryProvider).put(LocationHighScoreFragment_.class, (Provider) locationHighScoreFragment_SubcomponentFactoryProvider).put(FullScreenChatAdFragment_.class, (Provider) fullScreenChatAdFragment_SubcomponentFactoryProvider).put(FullScreenVideoAdFragment_.class, (Provider) fullScreenVideoAdFragment_SubcomponentFactoryProvider).put(ShareLocationQRFragment_.class, (Provider) shareLocationQRFragment_SubcomponentFactoryProvider).put(InfoMessageRow_.class, (Provider) infoMessageRow_SubcomponentFactoryProvider).build();
  }

  // Assigns the 61 factory providers and then the data-layer providers in dependency order; every
  // create call captures the provider objects present at that moment, so a dependency must be
  // assigned above its first use or the factory holds null.
  private void initialize(AppModule module) {
    // These anonymous providers ignore the module and return a new factory on every get; the
    // factories hold no state of their own, so building one per request costs only an allocation.
    this.cropperActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory get() {
            // The factory is an inner class, so it keeps a reference to this component and can
            // read its provider fields when it creates a subcomponent.
            return new CropperActivity_SubcomponentFactory();
          }
        };
    this.splashActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeSplashActivity.SplashActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeSplashActivity.SplashActivity_Subcomponent.Factory get() {
            return new SplashActivity_SubcomponentFactory();
          }
        };
    this.socialLoginActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent.Factory get() {
            return new SocialLoginActivity_SubcomponentFactory();
          }
        };
    this.loginActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeLoginActivity.LoginActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeLoginActivity.LoginActivity_Subcomponent.Factory get() {
            return new LoginActivity_SubcomponentFactory();
          }
        };
    this.tutorialActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent.Factory get() {
            return new TutorialActivity_SubcomponentFactory();
          }
        };
    this.forgotPasswordActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent.Factory get() {
            return new ForgotPasswordActivity_SubcomponentFactory();
          }
        };
    this.resetPasswordActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent.Factory get() {
            return new ResetPasswordActivity_SubcomponentFactory();
          }
        };
    this.servicesActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent.Factory get() {
            return new ServicesActivity_SubcomponentFactory();
          }
        };
    this.signUpActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent.Factory get() {
            return new SignUpActivity_SubcomponentFactory();
          }
        };
    this.mainActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeMenuActivity.MainActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeMenuActivity.MainActivity_Subcomponent.Factory get() {
            // Main activity factory; the subcomponent it creates builds a ten-argument presenter
            // and sets two members beyond the base activity ones.
            return new MainActivity_SubcomponentFactory();
          }
        };
    this.storiesActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent.Factory get() {
            return new StoriesActivity_SubcomponentFactory();
          }
        };
    this.locationDetailActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent.Factory get() {
            return new LocationDetailActivity_SubcomponentFactory();
          }
        };
    this.locationSearchActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent.Factory get() {
            return new LocationSearchActivity_SubcomponentFactory();
          }
        };
    this.scanActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeScanActivity.ScanActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeScanActivity.ScanActivity_Subcomponent.Factory get() {
            return new ScanActivity_SubcomponentFactory();
          }
        };
    this.rewardDetailActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent.Factory get() {
            return new RewardDetailActivity_SubcomponentFactory();
          }
        };
    this.chatActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesChatActivity.ChatActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesChatActivity.ChatActivity_Subcomponent.Factory get() {
            // Chat activity factory; its subcomponent builds the presenter with the most inputs in
            // this class, fourteen, including a new chat data manager.
            return new ChatActivity_SubcomponentFactory();
          }
        };
    this.reportWordsActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent.Factory get() {
            return new ReportWordsActivity_SubcomponentFactory();
          }
        };
    this.mediaFullscreenActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent.Factory get() {
            return new MediaFullscreenActivity_SubcomponentFactory();
          }
        };
    this.storageMediaActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent.Factory get() {
            return new StorageMediaActivity_SubcomponentFactory();
          }
        };
    this.locationPreferencesPriceRangeActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeLocationPreferencesPriceRangeActivity.LocationPreferencesPriceRangeActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeLocationPreferencesPriceRangeActivity.LocationPreferencesPriceRangeActivity_Subcomponent.Factory get() {
            return new LocationPreferencesPriceRangeActivity_SubcomponentFactory();
          }
        };
    this.locationPreferencesTypeActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeLocationPreferencesTypeActivity.LocationPreferencesTypeActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeLocationPreferencesTypeActivity.LocationPreferencesTypeActivity_Subcomponent.Factory get() {
            return new LocationPreferencesTypeActivity_SubcomponentFactory();
          }
        };
    this.locationPreferencesDistanceRangeActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeLocationPreferencesDistanceRangeActivity.LocationPreferencesDistanceRangeActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeLocationPreferencesDistanceRangeActivity.LocationPreferencesDistanceRangeActivity_Subcomponent.Factory get() {
            return new LocationPreferencesDistanceRangeActivity_SubcomponentFactory();
          }
        };
    this.partyOptionsActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent.Factory get() {
            return new PartyOptionsActivity_SubcomponentFactory();
          }
        };
    this.changeUsernameActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeChangeUsernameActivity.ChangeUsernameActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeChangeUsernameActivity.ChangeUsernameActivity_Subcomponent.Factory get() {
            return new ChangeUsernameActivity_SubcomponentFactory();
          }
        };
    this.smsLoginActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent.Factory get() {
            return new SmsLoginActivity_SubcomponentFactory();
          }
        };
    this.enterCodeActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent.Factory get() {
            return new EnterCodeActivity_SubcomponentFactory();
          }
        };
    this.shareLocationActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent.Factory get() {
            return new ShareLocationActivity_SubcomponentFactory();
          }
        };
    this.deepLinkActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.Factory get() {
            return new DeepLinkActivity_SubcomponentFactory();
          }
        };
    this.inviteFriendsToPartyActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.Factory get() {
            return new InviteFriendsToPartyActivity_SubcomponentFactory();
          }
        };
    this.eventDetailActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.Factory get() {
            return new EventDetailActivity_SubcomponentFactory();
          }
        };
    this.eventAttendeesActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.Factory get() {
            return new EventAttendeesActivity_SubcomponentFactory();
          }
        };
    this.privacyTermsActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent.Factory get() {
            return new PrivacyTermsActivity_SubcomponentFactory();
          }
        };
    this.newPollActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent.Factory get() {
            return new NewPollActivity_SubcomponentFactory();
          }
        };
    this.chooseChatActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent.Factory get() {
            return new ChooseChatActivity_SubcomponentFactory();
          }
        };
    this.locationsListFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent.Factory get() {
            // First of the fragment factory providers; fragments get the base fragment members,
            // dialog factory and presenter, but not network or location services utils.
            return new LocationsListFragment_SubcomponentFactory();
          }
        };
    this.newsFeedFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent.Factory get() {
            return new NewsFeedFragment_SubcomponentFactory();
          }
        };
    this.openingHoursFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent.Factory get() {
            return new OpeningHoursFragment_SubcomponentFactory();
          }
        };
    this.aboutFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory get() {
            return new AboutFragment_SubcomponentFactory();
          }
        };
    this.forumStatusFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent.Factory get() {
            return new ForumStatusFragment_SubcomponentFactory();
          }
        };
    this.highScoreFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent.Factory get() {
            return new HighScoreFragment_SubcomponentFactory();
          }
        };
    this.searchLocationsMapFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent.Factory get() {
            return new SearchLocationsMapFragment_SubcomponentFactory();
          }
        };
    this.shareLocationMapFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent.Factory get() {
            return new ShareLocationMapFragment_SubcomponentFactory();
          }
        };
    this.mapFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeMapFragment.MapFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeMapFragment.MapFragment_Subcomponent.Factory get() {
            return new MapFragment_SubcomponentFactory();
          }
        };
    this.rewardsFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent.Factory get() {
            return new RewardsFragment_SubcomponentFactory();
          }
        };
    this.visitedPlacesFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent.Factory get() {
            return new VisitedPlacesFragment_SubcomponentFactory();
          }
        };
    this.profileEventFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent.Factory get() {
            return new ProfileEventFragment_SubcomponentFactory();
          }
        };
    this.profileFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.Factory get() {
            return new ProfileFragment_SubcomponentFactory();
          }
        };
    this.settingsFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent.Factory get() {
            return new SettingsFragment_SubcomponentFactory();
          }
        };
    this.tutorialPageFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent.Factory get() {
            return new TutorialPageFragment_SubcomponentFactory();
          }
        };
    this.customDialog_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.Factory get() {
            // Dialog factory providers begin here; these subcomponents inject dialog fields
            // directly and, unlike fragments, build no presenter.
            return new CustomDialog_SubcomponentFactory();
          }
        };
    this.profileInfoDialog_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent.Factory get() {
            return new ProfileInfoDialog_SubcomponentFactory();
          }
        };
    this.multipleProfilesInfoDialog_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent.Factory get() {
            return new MultipleProfilesInfoDialog_SubcomponentFactory();
          }
        };
    this.locationGalleryFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.Factory get() {
            return new LocationGalleryFragment_SubcomponentFactory();
          }
        };
    this.pollFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesPollFragment.PollFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesPollFragment.PollFragment_Subcomponent.Factory get() {
            return new PollFragment_SubcomponentFactory();
          }
        };
    this.myPartyFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent.Factory get() {
            return new MyPartyFragment_SubcomponentFactory();
          }
        };
    this.locationEventsFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.Factory get() {
            return new LocationEventsFragment_SubcomponentFactory();
          }
        };
    this.locationHighScoreFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.Factory get() {
            return new LocationHighScoreFragment_SubcomponentFactory();
          }
        };
    this.fullScreenChatAdFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory get() {
            return new FullScreenChatAdFragment_SubcomponentFactory();
          }
        };
    this.fullScreenVideoAdFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory get() {
            return new FullScreenVideoAdFragment_SubcomponentFactory();
          }
        };
    this.shareLocationQRFragment_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent.Factory get() {
            return new ShareLocationQRFragment_SubcomponentFactory();
          }
        };
    this.infoMessageRow_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.Factory get() {
            // Last factory provider; none of the data providers assigned below read these fields,
            // which are read only when the injector map is built during app injection.
            return new InfoMessageRow_SubcomponentFactory();
          }
        };
    // Context provider first, because the app database, network and location services utils, share
    // helper, map utils and shared preferences are all built from it.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(module);
    // Single database instance; the three repositories below must follow it since each create call
    // captures this provider.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideAppDatabaseFactory.create(provideContextProvider));
    // The language repository singleton that injectApp and nearly every presenter receive, so all
    // screens share one instance.
    this.provideLanguageRepoProvider =
        DoubleCheck.provider(
            DataModule_ProvideLanguageRepoFactory.create(provideAppDatabaseProvider));
    // Dialog factory depends on the language repository, so it is wired right after it.
    this.providesDialogFactoryProvider =
        DoubleCheck.provider(
            DataModule_ProvidesDialogFactoryFactory.create(provideLanguageRepoProvider));
    // Network utils singleton from the context, given to every activity.
    this.providesNetworkUtilsProvider =
        DoubleCheck.provider(DataModule_ProvidesNetworkUtilsFactory.create(provideContextProvider));
    // Location services utils singleton from the context, given to every activity alongside
    // network utils.
    this.providesLocationServicesUtilsProvider =
        DoubleCheck.provider(
            DataModule_ProvidesLocationServicesUtilsFactory.create(provideContextProvider));
    // No inputs; assigned early because preferences, visit count and user manager providers below
    // take it.
    this.providesUserDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesUserDatabaseFactory.create());
    // Room users database reference, needed by the room-user provider and the user manager below.
    this.providesRoomUsersDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesRoomUsersDatabaseFactory.create());
    // Auth singleton; it must precede the shared preferences manager, session manager and current
    // user id provider, which all capture it.
    this.provideFirebaseAuthProvider =
        DoubleCheck.provider(DataModule_ProvideFirebaseAuthFactory.create());
    // User room repository over the app database; the session manager, user manager and main
    // activity presenter read it.
    this.provideUserRoomRepoProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserRoomRepoFactory.create(provideAppDatabaseProvider));
    // Forum status repository over the app database, needed by the session manager and the profile
    // header manager.
    this.provideForumStatusRepoProvider =
        DoubleCheck.provider(
            DataModule_ProvideForumStatusRepoFactory.create(provideAppDatabaseProvider));
    this.providesDbRefProvider =
        DoubleCheck.provider(DataModule_ProvidesDbRefFactory.create());
    // The shared preferences manager here is built from the auth provider, not from the
    // SharedPreferences provider assigned near the end of this method.
    this.providesSharedPreferencesManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvidesSharedPreferencesManagerFactory.create(provideFirebaseAuthProvider));
    // FirebaseFunctions singleton with no inputs; the wrapper below and many later providers
    // capture it.
    this.providesFirebaseFunctionsProvider =
        DoubleCheck.provider(DataModule_ProvidesFirebaseFunctionsFactory.create());
    // Wrapper over FirebaseFunctions; it must be assigned before the session manager and user
    // manager, which take it.
    this.providesLiveLifeFirebaseFunctionsProvider =
        DoubleCheck.provider(
            DataModule_ProvidesLiveLifeFirebaseFunctionsProviderFactory.create(
                providesFirebaseFunctionsProvider));
    // Session manager takes six providers, all assigned above; moving this assignment higher would
    // pass null for whichever of them was not yet set.
    this.providesSessionManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvidesSessionManagerFactory.create(
                provideFirebaseAuthProvider,
                provideUserRoomRepoProvider,
                provideForumStatusRepoProvider,
                providesDbRefProvider,
                providesSharedPreferencesManagerProvider,
                providesLiveLifeFirebaseFunctionsProvider));
    // Preferences provider over the user database reference; the location provider, user manager
    // and preference presenters read it.
    this.providePreferencesProvider =
        DoubleCheck.provider(
            DataModule_ProvidePreferencesProviderFactory.create(providesUserDatabaseProvider));
    // Location database reference; the location, reward, promotion, poll, gallery and location
    // events providers are built over it.
    this.providesLocationDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesLocationDatabaseFactory.create());
    // Visit count provider over the user database reference, required by the location provider
    // just below.
    this.provideVisitCountProvider =
        DoubleCheck.provider(DataModule_ProvideVisitCountFactory.create(providesUserDatabaseProvider));
    // Room-user provider over the room users reference, also an input to the location provider.
    this.provideRoomUserProvider =
        DoubleCheck.provider(
            DataModule_ProvideRoomUserProviderFactory.create(providesRoomUsersDatabaseProvider));
    // Left unwrapped, so this component keeps no cached value; it is captured by the location
    // provider below.
    this.providesCurrentUserIdProvider =
        DataModule_ProvidesCurrentUserIdProviderFactory.create(provideFirebaseAuthProvider);
    // Device locale utils singleton, the only input of every DistanceUtils in this class.
    this.providesDeviceLocaleUtilsProvider =
        DoubleCheck.provider(DataModule_ProvidesDeviceLocaleUtilsFactory.create());
    // Unwrapped factory that builds a new DistanceUtils on each get; its only consumer is the
    // location provider.
    this.distanceUtilsProvider = DistanceUtils_Factory.create(providesDeviceLocaleUtilsProvider);
    // Location provider takes seven inputs, including a new flowable reuser factory and the
    // unwrapped current user id and distance utils providers; all must be assigned first.
    this.provideLocationProvider =
        DoubleCheck.provider(
            DataModule_ProvideLocationProviderFactory.create(
                providesLocationDatabaseProvider,
                provideVisitCountProvider,
                providePreferencesProvider,
                provideRoomUserProvider,
                DataModule_ProvideFlowableReuserFactory.create(),
                providesCurrentUserIdProvider,
                distanceUtilsProvider));
    // User manager takes ten inputs, among them the session manager and location provider, so it
    // comes after both; the upload manager, party and room metadata providers below depend on it
    // in turn.
    this.providesUserManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvidesUserManagerFactory.create(
                providesUserDatabaseProvider,
                providesRoomUsersDatabaseProvider,
                providesSessionManagerProvider,
                providePreferencesProvider,
                provideUserRoomRepoProvider,
                provideLanguageRepoProvider,
                DataModule_ProvideFlowableReuserFactory.create(),
                providesLiveLifeFirebaseFunctionsProvider,
                providesSharedPreferencesManagerProvider,
                provideLocationProvider));
    // Storage reference singleton with no inputs, captured by the upload manager just below.
    this.providesFirebaseStorageProvider =
        DoubleCheck.provider(DataModule_ProvidesFirebaseStorageFactory.create());
    // Room metadata reference, captured by the upload manager and the room metadata provider.
    this.providerRoomMetadataRefProvider =
        DoubleCheck.provider(DataModule_ProviderRoomMetadataRefFactory.create());
    // Upload manager needs storage, room metadata reference and user manager, all assigned above.
    this.provideUploadManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideUploadManagerFactory.create(
                providesFirebaseStorageProvider,
                providerRoomMetadataRefProvider,
                providesUserManagerProvider));
    // Parties database reference, needed only by the party provider below.
    this.providesPartiesDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesPartiesDatabaseFactory.create());
    // Party provider takes the parties and user database references, FirebaseFunctions and the
    // user manager.
    this.providePartyProvider =
        DoubleCheck.provider(
            DataModule_ProvidePartyProviderFactory.create(
                providesPartiesDatabaseProvider,
                providesUserDatabaseProvider,
                providesFirebaseFunctionsProvider,
                providesUserManagerProvider));
    // Share message database reference; its only reader is the deep link provider.
    this.provideShareMessageDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvideShareMessageDatabaseFactory.create());
    // Deep link provider singleton over the share message reference.
    this.provideDeepLinkProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeepLinkProviderFactory.create(provideShareMessageDatabaseProvider));
    // High score database reference, needed by the room metadata provider below.
    this.provideHighScoreDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvideHighScoreDatabaseFactory.create());
    // Scoped room metadata provider; each ComparatorUtils_Factory.create and flowable reuser
    // create call here is a separate factory object.
    this.provideRoomMetadataProvider =
        DoubleCheck.provider(
            DataModule_ProvideRoomMetadataFactory.create(
                provideHighScoreDatabaseProvider,
                providerRoomMetadataRefProvider,
                providesUserManagerProvider,
                ComparatorUtils_Factory.create(),
                DataModule_ProvideFlowableReuserFactory.create()));
    // Profile header manager needs the room metadata provider, so it must follow it.
    this.provideProfileHeaderManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideProfileHeaderManagerFactory.create(
                provideForumStatusRepoProvider,
                providesUserManagerProvider,
                provideLocationProvider,
                provideRoomMetadataProvider,
                ComparatorUtils_Factory.create(),
                DataModule_ProvideFlowableReuserFactory.create()));
    // Ad manager provider comes from the module, the only AppModule-backed singleton in
    // initialize.
    this.provideAdManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAdManagerProviderFactory.create(module));
    // Profile provider over the user database, the location provider, a flowable reuser and a
    // bi-function utils factory.
    this.provideProfileProvider =
        DoubleCheck.provider(
            DataModule_ProvideProfileProviderFactory.create(
                providesUserDatabaseProvider,
                provideLocationProvider,
                DataModule_ProvideFlowableReuserFactory.create(),
                DataModule_ProvidesBiFunctionUtilsFactory.create()));
    // Unwrapped SharedPreferences provider from the module and context; each get asks the module
    // again.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(module, provideContextProvider);
    // App settings is wrapped, so it holds one settings object per component even though its input
    // provider is unwrapped.
    this.providesAppSettingsProvider =
        DoubleCheck.provider(
            DataModule_ProvidesAppSettingsFactory.create(provideSharedPreferencesProvider));
  }

    // Second wiring pass; it reads many fields from initialize through this, so the constructor
    // must call it after initialize, and the annotation silences unchecked warnings only inside
    // this method.
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam) {
      // User location utils from the module, read by the news feed, locations list and location
      // detail presenters.
      this.provideUserLocationUtilsProvider =
          DoubleCheck.provider(AppModule_ProvideUserLocationUtilsFactory.create(appModuleParam));
      // Chat authentication takes FirebaseFunctions, room metadata and user manager, all assigned
      // in initialize.
      this.providerChatAuthenticationProvider =
          DoubleCheck.provider(
              DataModule_ProviderChatAuthenticationFactory.create(
                  this.providesFirebaseFunctionsProvider,
                  this.provideRoomMetadataProvider,
                  this.providesUserManagerProvider));
      // Reward provider over user and location database references, the location provider and
      // FirebaseFunctions.
      this.provideRewardProvider =
          DoubleCheck.provider(
              DataModule_ProvideRewardProviderFactory.create(
                  this.providesUserDatabaseProvider,
                  this.providesLocationDatabaseProvider,
                  this.provideLocationProvider,
                  this.providesFirebaseFunctionsProvider));
      // Promotion provider takes the same four inputs as the reward provider but is a separate
      // singleton.
      this.providePromotionProvider =
          DoubleCheck.provider(
              DataModule_ProvidePromotionProviderFactory.create(
                  this.providesUserDatabaseProvider,
                  this.providesLocationDatabaseProvider,
                  this.provideLocationProvider,
                  this.providesFirebaseFunctionsProvider));
      // Room messages database reference, needed by the chat provider just below.
      this.providesRoomMessagesDatabaseProvider =
          DoubleCheck.provider(DataModule_ProvidesRoomMessagesDatabaseFactory.create());
      // Translation provider must be assigned before the chat provider captures it on the next
      // statement.
      this.provideTranslationProvider =
          DoubleCheck.provider(
              DataModule_ProvideTranslationProviderFactory.create(
                  this.providesFirebaseFunctionsProvider));
      // Chat provider combines the room messages reference with the translation provider.
      this.provideChatProvider =
          DoubleCheck.provider(
              DataModule_ProvideChatProviderFactory.create(
                  this.providesRoomMessagesDatabaseProvider, this.provideTranslationProvider));
      // Stylized URL preview manager with no inputs; only the chat presenter reads it.
      this.provideStylizedUrlPreviewManagerProvider =
          DoubleCheck.provider(DataModule_ProvideStylizedUrlPreviewManagerFactory.create());
      // Poll provider over the location database, FirebaseFunctions and the user manager.
      this.providePollProvider =
          DoubleCheck.provider(
              DataModule_ProvidePollProviderFactory.create(
                  this.providesLocationDatabaseProvider,
                  this.providesFirebaseFunctionsProvider,
                  this.providesUserManagerProvider));
      // Chat utils wrap the functions provider wrapper assigned in initialize.
      this.providesChatUtilsProvider =
          DoubleCheck.provider(
              DataModule_ProvidesChatUtilsFactory.create(
                  this.providesLiveLifeFirebaseFunctionsProvider));
      // Share helper built from the context; only the chat presenter receives it.
      this.providesShareHelperProvider =
          DoubleCheck.provider(DataModule_ProvidesShareHelperFactory.create(provideContextProvider));
      // Price ranges database reference, captured on the next statement.
      this.providesLocationPriceRangesDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesLocationPriceRangesDatabaseFactory.create());
      // Price ranges provider over the reference just assigned.
      this.provideLocationPriceRangesProvider =
          DoubleCheck.provider(
              DataModule_ProvideLocationPriceRangesFactory.create(
                  this.providesLocationPriceRangesDatabaseProvider));
      // Location types database reference, captured on the next statement.
      this.providesLocationTypesDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesLocationTypesDatabaseFactory.create());
      // Location types provider, read by the settings presenter and the type preferences
      // presenter.
      this.provideLocationTypesProvider =
          DoubleCheck.provider(
              DataModule_ProvideLocationTypesFactory.create(
                  this.providesLocationTypesDatabaseProvider));
      // Currency converter from the module, read only by the event detail presenter.
      this.provideCurrencyConverterProvider =
          DoubleCheck.provider(AppModule_ProvideCurrencyConverterFactory.create(appModuleParam));
      // Document provider over the storage reference; the privacy terms presenter is its reader.
      this.provideDocumentProvider =
          DoubleCheck.provider(
              DataModule_ProvideDocumentProviderFactory.create(
                  this.providesFirebaseStorageProvider));
      // News feed settings reference, captured on the next statement.
      this.providesNewsFeedSettingsDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesNewsFeedSettingsDatabaseFactory.create());
      // News feed settings provider; getNewsFeedProvider reads it, which is why that helper must
      // not run during initialize.
      this.provideNewsFeedSettingsProvider =
          DoubleCheck.provider(
              DataModule_ProvideNewsFeedSettingsFactory.create(
                  this.providesNewsFeedSettingsDatabaseProvider));
      // Moderators reference, read only by the LocationModeratorsProviderImpl built in the opening
      // hours subcomponent.
      this.providesLocationModeratorsDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesLocationModeratorsDatabaseFactory.create());
      // High score manager over the user manager, room metadata provider and a new flowable reuser
      // factory.
      this.providesHighScoreManagerProvider =
          DoubleCheck.provider(
              DataModule_ProvidesHighScoreManagerFactory.create(
                  this.providesUserManagerProvider,
                  this.provideRoomMetadataProvider,
                  DataModule_ProvideFlowableReuserFactory.create()));
      // Map utils singleton from the context.
      this.providesMapUtilsProvider =
          DoubleCheck.provider(DataModule_ProvidesMapUtilsFactory.create(this.provideContextProvider));
      // Gallery provider over the location database reference.
      this.provideGalleryProvider =
          DoubleCheck.provider(
              DataModule_ProvideGalleryProviderFactory.create(this.providesLocationDatabaseProvider));
      // Location events provider over the location database and a flowable reuser; the location
      // events presenter reads it.
      this.provideLocationEventsProvider =
          DoubleCheck.provider(
              DataModule_ProvideLocationEventsProviderFactory.create(
                  this.providesLocationDatabaseProvider,
                  DataModule_ProvideFlowableReuserFactory.create()));
    }

    // The component's single injection method: it sets the application's injector and language
    // repository.
    @Override
    public void inject(App app) {
      // Delegates so the member writes stay in one private method.
      injectApp(app);
    }

    private App injectApp(App instance) {
      // The injector is built here from a fresh map; since each map value returns a new factory on
      // every get, no subcomponent is reused from one screen's injection to the next.
      DaggerApplication_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // Same language repository singleton every presenter gets, so the application and its
      // screens share one instance.
      App_MembersInjector.injectMLanguageDao(instance, provideLanguageRepoProvider.get());
      return instance;
    }

    // Factory for InfoMessageRow_; it only validates the row and wraps it in a subcomponent.
    private final class InfoMessageRow_SubcomponentFactory implements UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.Factory {
      @Override
      public UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent create(InfoMessageRow_ instance) {
        // Throws NullPointerException on a null row, before any subcomponent exists.
        Preconditions.checkNotNull(instance);
        return new InfoMessageRow_SubcomponentImpl(instance);
      }
    }

    // Subcomponent whose inject writes nothing; its map entry lets the dispatching injector accept
    // InfoMessageRow_ instead of throwing for an unknown class.
    private final class InfoMessageRow_SubcomponentImpl implements UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent {
      /**
       * The row argument is dropped; this subcomponent keeps no reference to it.
       */
      private InfoMessageRow_SubcomponentImpl(InfoMessageRow_ row) {}

      /**
       * No members are written, so calling this leaves the row exactly as it was.
       */
      @Override
      public void inject(InfoMessageRow_ row) {
      }
    }

    // Factory for the share location QR fragment; a new subcomponent is made per create call.
    private final class ShareLocationQRFragment_SubcomponentFactory implements UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent create(ShareLocationQRFragment_ instance) {
        // A null fragment is rejected with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new ShareLocationQRFragment_SubcomponentImpl(instance);
      }
    }

    // Wires the QR fragment with the dialog factory, a per-injection ShareLocationPresenter and
    // the shared map utils.
    private final class ShareLocationQRFragment_SubcomponentImpl implements UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent {
      /**
       * The fragment argument is discarded; nothing is cached between inject calls.
       */
      private ShareLocationQRFragment_SubcomponentImpl(ShareLocationQRFragment_ fragment) {}

      /**
       * Builds the presenter from the language repository alone and then sets its base members, so
       * each inject gives the fragment a different presenter.
       */
      private ShareLocationPresenter getShareLocationPresenter() {
        return injectShareLocationPresenter(ShareLocationPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
      }

      @Override
      public void inject(ShareLocationQRFragment_ fragment) {
        injectShareLocationQRFragment_(fragment);
      }

      /**
       * User manager and shared preferences manager are set after construction, so the presenter's
       * constructor runs while these fields are still unset.
       */
      private ShareLocationPresenter injectShareLocationPresenter(ShareLocationPresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      /**
       * Sets the dialog factory, then the presenter, then map utils; the presenter is fully built
       * before the fragment receives it.
       */
      private ShareLocationQRFragment_ injectShareLocationQRFragment_(ShareLocationQRFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getShareLocationPresenter());
        // Map utils is the context-built singleton, the same instance the map fragment gets.
        ShareLocationQRFragment_MembersInjector.injectMapUtils(instance, DaggerAppComponent.this.providesMapUtilsProvider.get());
        return instance;
      }
    }

    // Factory for the video ad fragment; one subcomponent per create call.
    private final class FullScreenVideoAdFragment_SubcomponentFactory implements UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent create(FullScreenVideoAdFragment_ instance) {
        // Null fragments are refused with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new FullScreenVideoAdFragment_SubcomponentImpl(instance);
      }
    }

    // Injects the video ad fragment with the dialog factory, a FullScreenAdPresenter and the ad
    // manager, the same shape as the chat ad subcomponent.
    private final class FullScreenVideoAdFragment_SubcomponentImpl implements UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent {
      private FullScreenVideoAdFragment_SubcomponentImpl(FullScreenVideoAdFragment_ fragment) {}

      /**
       * FullScreenAdPresenter takes only the language repository; a new one is built per inject.
       */
      private FullScreenAdPresenter getFullScreenAdPresenter() {
        return injectFullScreenAdPresenter(FullScreenAdPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
      }

      @Override
      public void inject(FullScreenVideoAdFragment_ fragment) {
        injectFullScreenVideoAdFragment_(fragment);
      }

      /**
       * Base presenter members come after construction; both are component-wide singletons.
       */
      private FullScreenAdPresenter injectFullScreenAdPresenter(FullScreenAdPresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      /**
       * Dialog factory, then presenter, then ad manager.
       */
      private FullScreenVideoAdFragment_ injectFullScreenVideoAdFragment_(FullScreenVideoAdFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getFullScreenAdPresenter());
        // Uses FullScreenAdFragment_MembersInjector rather than a video-specific injector, so both
        // ad fragments get the ad manager member the same way and share the same singleton.
        FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, DaggerAppComponent.this.provideAdManagerProvider.get());
        return instance;
      }
    }

    // Factory for the chat ad fragment; one subcomponent per create call.
    private final class FullScreenChatAdFragment_SubcomponentFactory implements UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent create(FullScreenChatAdFragment_ instance) {
        // NullPointerException for a null fragment, thrown before construction.
        Preconditions.checkNotNull(instance);
        return new FullScreenChatAdFragment_SubcomponentImpl(instance);
      }
    }

    // Chat ad counterpart of the video ad subcomponent: same presenter type, same members,
    // different fragment class.
    private final class FullScreenChatAdFragment_SubcomponentImpl implements UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent {
      private FullScreenChatAdFragment_SubcomponentImpl(FullScreenChatAdFragment_ fragment) {}

      /**
       * Another FullScreenAdPresenter from the language repository, never shared with the video ad
       * fragment's presenter.
       */
      private FullScreenAdPresenter getFullScreenAdPresenter() {
        return injectFullScreenAdPresenter(FullScreenAdPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
      }

      @Override
      public void inject(FullScreenChatAdFragment_ fragment) {
        injectFullScreenChatAdFragment_(fragment);
      }

      /**
       * Sets user manager and shared preferences manager on the just-built ad presenter.
       */
      private FullScreenAdPresenter injectFullScreenAdPresenter(FullScreenAdPresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      /**
       * Writes dialog factory, presenter and ad manager into the chat ad fragment in that order.
       */
      private FullScreenChatAdFragment_ injectFullScreenChatAdFragment_(FullScreenChatAdFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getFullScreenAdPresenter());
        // The ad manager here is the same singleton the main activity presenter holds.
        FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, DaggerAppComponent.this.provideAdManagerProvider.get());
        return instance;
      }
    }

    // Factory for the location high score fragment; each create yields a new subcomponent.
    private final class LocationHighScoreFragment_SubcomponentFactory implements UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent create(LocationHighScoreFragment_ instance) {
        // A null fragment causes NullPointerException here.
        Preconditions.checkNotNull(instance);
        return new LocationHighScoreFragment_SubcomponentImpl(instance);
      }
    }

    // Builds a LocationHighScorePresenter per inject; the fragment itself gets only the two base
    // fragment members.
    private final class LocationHighScoreFragment_SubcomponentImpl implements UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent {
      private LocationHighScoreFragment_SubcomponentImpl(LocationHighScoreFragment_ fragment) {}

      private LocationHighScorePresenter getLocationHighScorePresenter() {
        // Arguments follow the presenter's constructor order: room metadata, language repository,
        // party provider, location provider, all singletons.
        return injectLocationHighScorePresenter(LocationHighScorePresenter_Factory.newInstance(DaggerAppComponent.this.provideRoomMetadataProvider.get(), DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.providePartyProvider.get(), DaggerAppComponent.this.provideLocationProvider.get()));
      }

      @Override
      public void inject(LocationHighScoreFragment_ fragment) {
        injectLocationHighScoreFragment_(fragment);
      }

      /**
       * The two base members are set once the constructor has returned.
       */
      private LocationHighScorePresenter injectLocationHighScorePresenter(LocationHighScorePresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      /**
       * Only dialog factory and presenter are written; all location high score data access goes
       * through the presenter.
       */
      private LocationHighScoreFragment_ injectLocationHighScoreFragment_(LocationHighScoreFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getLocationHighScorePresenter());
        return instance;
      }
    }

  // Factory for CustomDialog_; it validates the dialog and creates an empty subcomponent.
  private final class CustomDialog_SubcomponentFactory implements UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.Factory {
    @Override
    public UiModule_ContributesCustomDialog.CustomDialog_Subcomponent create(CustomDialog_ _dialog) {
      // Throws NullPointerException for a null dialog.
      Preconditions.checkNotNull(_dialog);
      return new CustomDialog_SubcomponentImpl(_dialog);
    }
  }

  // Sets nothing on the dialog; it exists so the injector map can resolve CustomDialog_.
  private final class CustomDialog_SubcomponentImpl implements UiModule_ContributesCustomDialog.CustomDialog_Subcomponent {
    /**
     * The dialog argument is ignored.
     */
    private CustomDialog_SubcomponentImpl(CustomDialog_ _dialog) {

    }

    /**
     * No members are written; calling it has no effect on the dialog.
     */
    @Override
    public void inject(CustomDialog_ dialog_) {
    }
  }

  // Factory for the multiple profiles info dialog.
  private final class MultipleProfilesInfoDialog_SubcomponentFactory implements UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent.Factory {
    @Override
    public UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent create(
        MultipleProfilesInfoDialog_ _dialog) {
      // A null dialog is rejected with NullPointerException.
      Preconditions.checkNotNull(_dialog);
      return new MultipleProfilesInfoDialog_SubcomponentImpl(_dialog);
    }
  }

  // Injects the dialog directly with three singletons; no presenter and no dialog factory are
  // involved.
  private final class MultipleProfilesInfoDialog_SubcomponentImpl implements UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent {
    private MultipleProfilesInfoDialog_SubcomponentImpl(MultipleProfilesInfoDialog_ _dialog) {

    }

    @Override
    public void inject(MultipleProfilesInfoDialog_ dialog_) {
      // Delegates to the private method that performs the writes.
      injectMultipleProfilesInfoDialog_(dialog_);
    }

    /**
     * Sets room metadata, party and user manager in that order; all three are component-wide
     * singletons, so the dialog sees the same data sources as every screen.
     */
    private MultipleProfilesInfoDialog_ injectMultipleProfilesInfoDialog_(MultipleProfilesInfoDialog_ instance) {
      MultipleProfilesInfoDialog_MembersInjector.injectRoomMetadataProvider(instance, provideRoomMetadataProvider.get());
      MultipleProfilesInfoDialog_MembersInjector.injectPartyProvider(instance, providePartyProvider.get());
      MultipleProfilesInfoDialog_MembersInjector.injectUserManager(instance, providesUserManagerProvider.get());
      return instance;
    }
  }

  // Factory for the profile info dialog.
  private final class ProfileInfoDialog_SubcomponentFactory implements UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent.Factory {
    @Override
    public UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent create(
        ProfileInfoDialog_ _dialog) {
      // Throws NullPointerException on a null dialog.
      Preconditions.checkNotNull(_dialog);
      return new ProfileInfoDialog_SubcomponentImpl(_dialog);
    }
  }

  // Injects only the language repository into the profile info dialog.
  private final class ProfileInfoDialog_SubcomponentImpl implements UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent {
    private ProfileInfoDialog_SubcomponentImpl(ProfileInfoDialog_ _dialog) {

    }

    @Override
    public void inject(ProfileInfoDialog_ dialog_) {
      // Delegates to the single-member writer below.
      injectProfileInfoDialog_(dialog_);
    }

    private ProfileInfoDialog_ injectProfileInfoDialog_(ProfileInfoDialog_ instance) {
      // The language repository singleton, shared with every presenter and the application.
      ProfileInfoDialog_MembersInjector.injectMLanguageRepo(instance, provideLanguageRepoProvider.get());
      return instance;
    }
  }

  // Factory for the tutorial page fragment.
  private final class TutorialPageFragment_SubcomponentFactory implements UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent create(
        TutorialPageFragment_ fragment_) {
      // NullPointerException for a null fragment.
      Preconditions.checkNotNull(fragment_);
      return new TutorialPageFragment_SubcomponentImpl(fragment_);
    }
  }

  // Tutorial page fragment: a NullPresenter plus a direct language repository member.
  private final class TutorialPageFragment_SubcomponentImpl implements UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent {
    private TutorialPageFragment_SubcomponentImpl(TutorialPageFragment_ fragment_) {

    }

    /**
     * NullPresenter is built from the language repository and then given base members; a new one
     * is made per inject.
     */
    private NullPresenter getNullPresenter() {
      return injectNullPresenter(NullPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(TutorialPageFragment_ fragment_) {
      injectTutorialPageFragment_(fragment_);
    }

    /**
     * Base presenter members for the NullPresenter, set after construction.
     */
    private NullPresenter injectNullPresenter(NullPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Dialog factory, NullPresenter, then the fragment's own language repository member.
     */
    private TutorialPageFragment_ injectTutorialPageFragment_(TutorialPageFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
      // The fragment receives the same language repository singleton its NullPresenter holds.
      TutorialPageFragment_MembersInjector.injectMLanguageRepo(instance, provideLanguageRepoProvider.get());
      return instance;
    }
  }

  // Factory for the settings fragment.
  private final class SettingsFragment_SubcomponentFactory implements UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent create(
        SettingsFragment_ fragment_) {
      // Null fragments raise NullPointerException.
      Preconditions.checkNotNull(fragment_);
      return new SettingsFragment_SubcomponentImpl(fragment_);
    }
  }

  // Settings fragment subcomponent; the fragment receives only the base members and all settings
  // data comes through its presenter.
  private final class SettingsFragment_SubcomponentImpl implements UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent {
    private SettingsFragment_SubcomponentImpl(SettingsFragment_ fragment_) {

    }

    /**
     * Takes language repository, preferences provider, location types provider and a new
     * DistanceUtils; location types comes from initialize2, which has finished before any inject
     * can run.
     */
    private SettingsPresenter getSettingsPresenter() {
      return injectSettingsPresenter(SettingsPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providePreferencesProvider.get(), provideLocationTypesProvider.get(), getDistanceUtils()));
    }

    @Override
    public void inject(SettingsFragment_ fragment_) {
      injectSettingsFragment_(fragment_);
    }

    /**
     * User manager and shared preferences manager are set once the settings presenter exists.
     */
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Only dialog factory and presenter are set on the settings fragment.
     */
    private SettingsFragment_ injectSettingsFragment_(SettingsFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getSettingsPresenter());
      return instance;
    }
  }

  // Injects the profile fragment; its factory class appears further down.
  private final class ProfileFragment_SubcomponentImpl implements UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent {
    /**
     * The fragment argument is dropped; the subcomponent holds no state.
     */
    private ProfileFragment_SubcomponentImpl(ProfileFragment_ fragment_) {

    }

    /**
     * Builds a ProfilePresenter from the language, location, upload manager and profile header
     * manager singletons.
     */
    private ProfilePresenter getProfilePresenter() {
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get(), provideUploadManagerProvider.get(), provideProfileHeaderManagerProvider.get()));
    }

    @Override
    public void inject(ProfileFragment_ fragment_) {
      injectProfileFragment_(fragment_);
    }

    /**
     * Base members written after the profile presenter's constructor returns.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

        /**
         * Dialog factory and presenter first, then three profile-specific members.
         */
        private ProfileFragment_ injectProfileFragment_(ProfileFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getProfilePresenter());
            // The fragment holds the location provider directly and through its presenter; both
            // references point to the same singleton.
            ProfileFragment_MembersInjector.injectMLocationProvider(instance, provideLocationProvider.get());
            // App settings singleton, the same object the map, rewards and news feed fragments
            // receive.
            ProfileFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            // BaseImageUtils is constructed here with no arguments, a new instance per profile
            // fragment injection.
            ProfileFragment_MembersInjector.injectMBaseImageUtils(instance, new BaseImageUtils());
            return instance;
        }
  }

  // Factory for the location events fragment.
  private final class LocationEventsFragment_SubcomponentFactory implements UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent create(
        LocationEventsFragment_ fragment_) {
      // NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment_);
      return new LocationEventsFragment_SubcomponentImpl(fragment_);
    }
  }

  // Location events fragment: base members only, with event data through the presenter.
  private final class LocationEventsFragment_SubcomponentImpl implements UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent {
    private LocationEventsFragment_SubcomponentImpl(LocationEventsFragment_ fragment_) {

    }

      /**
       * Passes a new ComparatorUtils and the scoped location events provider; the comparator is
       * not shared with any other presenter.
       */
      private LocationEventsPresenter getLocationEventsPresenter() {
        return injectLocationEventsPresenter(LocationEventsPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), new ComparatorUtils(), DaggerAppComponent.this.provideLocationEventsProvider.get()));
      }

    @Override
    public void inject(LocationEventsFragment_ fragment_) {
      injectLocationEventsFragment_(fragment_);
    }

    /**
     * Sets the two base presenter members.
     */
    private LocationEventsPresenter injectLocationEventsPresenter(LocationEventsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Writes dialog factory and presenter into the fragment.
     */
    private LocationEventsFragment_ injectLocationEventsFragment_(LocationEventsFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getLocationEventsPresenter());
      return instance;
    }
  }

  // Factory for the location gallery fragment.
  private final class LocationGalleryFragment_SubcomponentFactory implements UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent create(
        LocationGalleryFragment_ fragment_) {
      // A null fragment triggers NullPointerException.
      Preconditions.checkNotNull(fragment_);
      return new LocationGalleryFragment_SubcomponentImpl(fragment_);
    }
  }

  // Location gallery fragment subcomponent, presenter-centred with no extra fragment members.
  private final class LocationGalleryFragment_SubcomponentImpl implements UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent {
    private LocationGalleryFragment_SubcomponentImpl(LocationGalleryFragment_ fragment_) {

    }

    /**
     * Gallery presenter uses the gallery provider from initialize2 and the functions wrapper from
     * initialize.
     */
    private LocationGalleryPresenter getLocationGalleryPresenter() {
      return injectLocationGalleryPresenter(LocationGalleryPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideGalleryProvider.get(), providesLiveLifeFirebaseFunctionsProvider.get()));
    }

    @Override
    public void inject(LocationGalleryFragment_ fragment_) {
      injectLocationGalleryFragment_(fragment_);
    }

    /**
     * Base members after construction.
     */
    private LocationGalleryPresenter injectLocationGalleryPresenter(LocationGalleryPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Dialog factory, then the gallery presenter.
     */
    private LocationGalleryFragment_ injectLocationGalleryFragment_(LocationGalleryFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getLocationGalleryPresenter());
      return instance;
    }
  }

  // Factory for the poll fragment.
  private final class PollFragment_SubcomponentFactory implements UiModule_ContributesPollFragment.PollFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesPollFragment.PollFragment_Subcomponent create(PollFragment_ fragment_) {
      // NullPointerException guards against a null fragment.
      Preconditions.checkNotNull(fragment_);
      return new PollFragment_SubcomponentImpl(fragment_);
    }
  }

  // Poll fragment subcomponent with a per-injection poll presenter.
  private final class PollFragment_SubcomponentImpl implements UiModule_ContributesPollFragment.PollFragment_Subcomponent {
    private PollFragment_SubcomponentImpl(PollFragment_ fragment_) {

    }

    /**
     * Presenter gets the language repository and the poll provider singleton, the same poll
     * provider the new poll activity and chat use.
     */
    private PollPresenter getPollPresenter() {
      return injectPollPresenter(PollPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providePollProvider.get()));
    }

    @Override
    public void inject(PollFragment_ fragment_) {
      injectPollFragment_(fragment_);
    }

    /**
     * User manager and shared preferences manager set on the poll presenter.
     */
    private PollPresenter injectPollPresenter(PollPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Only base fragment members are written.
     */
    private PollFragment_ injectPollFragment_(PollFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getPollPresenter());
      return instance;
    }
  }

  // Factory for the my party fragment.
  private final class MyPartyFragment_SubcomponentFactory implements UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent create(
        MyPartyFragment_ fragment_) {
      // Throws NullPointerException for null input.
      Preconditions.checkNotNull(fragment_);
      return new MyPartyFragment_SubcomponentImpl(fragment_);
    }
  }

  // My party fragment subcomponent.
  private final class MyPartyFragment_SubcomponentImpl implements UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent {
    private MyPartyFragment_SubcomponentImpl(MyPartyFragment_ fragment_) {

    }

    /**
     * User manager is passed as a constructor argument and, below, as a base member; both are the
     * same singleton.
     */
    private MyPartyPresenter getMyPartyPresenter() {
      return injectMyPartyPresenter(MyPartyPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providePartyProvider.get(), providesUserManagerProvider.get()));
    }

    @Override
    public void inject(MyPartyFragment_ fragment_) {
      injectMyPartyFragment_(fragment_);
    }

    /**
     * Base members for the my party presenter.
     */
    private MyPartyPresenter injectMyPartyPresenter(MyPartyPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Dialog factory and presenter for the fragment.
     */
    private MyPartyFragment_ injectMyPartyFragment_(MyPartyFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getMyPartyPresenter());
      return instance;
    }
  }

    // Factory for the profile fragment subcomponent defined above.
    private final class ProfileFragment_SubcomponentFactory
            implements UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent create(ProfileFragment_ fragment) {
            // NullPointerException for a null fragment, then a new subcomponent.
            Preconditions.checkNotNull(fragment);
            return new ProfileFragment_SubcomponentImpl(fragment);
        }
    }

    // Profile event fragment subcomponent; the fragment gets base members only.
    private final class ProfileEventFragment_SubcomponentImpl
            implements UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent {
        private ProfileEventFragment_SubcomponentImpl(ProfileEventFragment_ fragment) {
        }

        /**
         * Presenter from the language repository and location provider.
         */
        private ProfileEventPresenter getProfileEventPresenter() {
            return injectProfileEventPresenter(ProfileEventPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get()));
        }

        @Override
        public void inject(ProfileEventFragment_ fragment) {
            injectProfileEventFragment_(fragment);
        }

        /**
         * Writes the base members into the profile event presenter.
         */
        private ProfileEventPresenter injectProfileEventPresenter(ProfileEventPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        /**
         * Dialog factory and presenter for the profile event fragment.
         */
        private ProfileEventFragment_ injectProfileEventFragment_(ProfileEventFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getProfileEventPresenter());
            return instance;
        }
    }

    // Factory for the profile event fragment; create rejects null with NullPointerException.
    private final class ProfileEventFragment_SubcomponentFactory
            implements UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent create(ProfileEventFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileEventFragment_SubcomponentImpl(fragment);
        }
    }

    // Visited places fragment subcomponent.
    private final class VisitedPlacesFragment_SubcomponentImpl
            implements UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent {
        private VisitedPlacesFragment_SubcomponentImpl(VisitedPlacesFragment_ fragment) {
        }

        /**
         * Presenter gets language repository, profile provider, app settings and a new
         * DistanceUtils.
         */
        private VisitedPlacesPresenter getVisitedPlacesPresenter() {
            return injectVisitedPlacesPresenter(VisitedPlacesPresenter_Factory.newInstance(provideLanguageRepoProvider.get(),
                    provideProfileProvider.get(), providesAppSettingsProvider.get(), getDistanceUtils()));
        }

        @Override
        public void inject(VisitedPlacesFragment_ fragment) {
            injectVisitedPlacesFragment_(fragment);
        }

        /**
         * Base members for the visited places presenter.
         */
        private VisitedPlacesPresenter injectVisitedPlacesPresenter(VisitedPlacesPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter,providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        /**
         * Dialog factory, presenter, then the app settings member.
         */
        private VisitedPlacesFragment_ injectVisitedPlacesFragment_(VisitedPlacesFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getVisitedPlacesPresenter());
            // App settings reaches both the presenter's constructor and this fragment field, the
            // same singleton in each.
            VisitedPlacesFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            return instance;
        }
    }

    // Factory for the visited places fragment; null input throws NullPointerException.
    private final class VisitedPlacesFragment_SubcomponentFactory
            implements UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent create(VisitedPlacesFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new VisitedPlacesFragment_SubcomponentImpl(fragment);
        }
    }

    // Rewards fragment subcomponent.
    private final class RewardsFragment_SubcomponentImpl
            implements UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent {
        private RewardsFragment_SubcomponentImpl(RewardsFragment_ fragment) {
        }

        /**
         * Six constructor inputs: reward, language, promotion, party, visit count and location;
         * reward and promotion come from initialize2.
         */
        private RewardsPresenter getRewardsPresenter() {
            return injectRewardsPresenter(RewardsPresenter_Factory.newInstance(provideRewardProvider.get(), provideLanguageRepoProvider.get(),
                    providePromotionProvider.get(), providePartyProvider.get(), provideVisitCountProvider.get(), provideLocationProvider.get()));
        }

        @Override
        public void inject(RewardsFragment_ fragment) {
            injectRewardsFragment_(fragment);
        }

        /**
         * Base members for the rewards presenter.
         */
        private RewardsPresenter injectRewardsPresenter(RewardsPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        /**
         * Dialog factory, presenter, app settings, then a distance utils member.
         */
        private RewardsFragment_ injectRewardsFragment_(RewardsFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getRewardsPresenter());
            // App settings singleton for the fragment.
            RewardsFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            // getDistanceUtils builds a new DistanceUtils for the fragment; the rewards presenter
            // receives none.
            RewardsFragment_MembersInjector.injectMDistanceUtils(instance, getDistanceUtils());
            return instance;
        }
    }

    // Factory for the rewards fragment; null input throws NullPointerException.
    private final class RewardsFragment_SubcomponentFactory
            implements UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent create(RewardsFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new RewardsFragment_SubcomponentImpl(fragment);
        }
    }

    // Map fragment subcomponent.
    private final class MapFragment_SubcomponentImpl implements UiModule_ContributeMapFragment.MapFragment_Subcomponent {
        private MapFragment_SubcomponentImpl(MapFragment_ fragment) {
        }

        /**
         * Presenter from the language repository and location provider.
         */
        private MapPresenter getMapPresenter() {
            return injectMapPresenter(MapPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get()));
        }

        @Override
        public void inject(MapFragment_ fragment) {
            injectMapFragment_(fragment);
        }

        /**
         * Base members for the map presenter.
         */
        private MapPresenter injectMapPresenter(MapPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        /**
         * Dialog factory and presenter, then map utils and app settings.
         */
        private MapFragment_ injectMapFragment_(MapFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getMapPresenter());
            // Map utils and app settings are both singletons, set after the presenter.
            MapFragment_MembersInjector.injectMMapUtils(instance, providesMapUtilsProvider.get());
            MapFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            return instance;
        }
    }

    // Factory for the map fragment; create throws NullPointerException on null.
    private final class MapFragment_SubcomponentFactory
            implements UiModule_ContributeMapFragment.MapFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeMapFragment.MapFragment_Subcomponent create(MapFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapFragment_SubcomponentImpl(fragment);
        }
    }

    // Share location map fragment: like the QR fragment it uses ShareLocationPresenter, but it
    // gets no map utils.
    private final class ShareLocationMapFragment_SubcomponentImpl
            implements UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent {
        private ShareLocationMapFragment_SubcomponentImpl(ShareLocationMapFragment_ fragment) {
        }

        /**
         * A new ShareLocationPresenter built only from the language repository.
         */
        private ShareLocationPresenter getShareLocationPresenter() {
            return injectShareLocationPresenter(ShareLocationPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
        }

        @Override
        public void inject(ShareLocationMapFragment_ fragment) {
            injectShareLocationMapFragment_(fragment);
        }

        /**
         * Base members for that presenter.
         */
        private ShareLocationPresenter injectShareLocationPresenter(ShareLocationPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        /**
         * Only dialog factory and presenter are written.
         */
        private ShareLocationMapFragment_ injectShareLocationMapFragment_(ShareLocationMapFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getShareLocationPresenter());
            return instance;
        }
    }

    // Factory for the share location map fragment; rejects null with NullPointerException.
    private final class ShareLocationMapFragment_SubcomponentFactory
            implements UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent create(ShareLocationMapFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShareLocationMapFragment_SubcomponentImpl(fragment);
        }
    }

    // Search locations map fragment, backed by a NullPresenter.
    private final class SearchLocationsMapFragment_SubcomponentImpl
            implements UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent {
        private SearchLocationsMapFragment_SubcomponentImpl(SearchLocationsMapFragment_ fragment) {
        }

        /**
         * NullPresenter from the language repository, one per inject.
         */
        private NullPresenter getNullPresenter() {
            return injectNullPresenter(NullPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
        }

        @Override
        public void inject(SearchLocationsMapFragment_ fragment) {
            injectSearchLocationsMapFragment_(fragment);
        }

        /**
         * Base members for the NullPresenter.
         */
        private NullPresenter injectNullPresenter(NullPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        /**
         * Dialog factory and NullPresenter are the fragment's only members.
         */
        private SearchLocationsMapFragment_ injectSearchLocationsMapFragment_(SearchLocationsMapFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
            return instance;
        }
    }

    // Factory for the search locations map fragment; null input is refused.
    private final class SearchLocationsMapFragment_SubcomponentFactory
            implements UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent create(SearchLocationsMapFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new SearchLocationsMapFragment_SubcomponentImpl(fragment);
        }
    }

    // High score fragment subcomponent.
    private final class HighScoreFragment_SubcomponentImpl
            implements UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent {
        private HighScoreFragment_SubcomponentImpl(HighScoreFragment_ fragment) {
        }

        /**
         * Presenter takes the high score manager first, then language repository and party
         * provider; the high score manager is wired in initialize2 from user manager and room
         * metadata.
         */
        private HighScorePresenter getHighScorePresenter() {
            return injectHighScorePresenter(HighScorePresenter_Factory.newInstance(providesHighScoreManagerProvider.get(),
                    provideLanguageRepoProvider.get(), providePartyProvider.get()));
        }

        @Override
        public void inject(HighScoreFragment_ fragment) {
            injectHighScoreFragment_(fragment);
        }

        /**
         * Base members for the high score presenter.
         */
        private HighScorePresenter injectHighScorePresenter(HighScorePresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        /**
         * Dialog factory and presenter, then storage and location members.
         */
        private HighScoreFragment_ injectHighScoreFragment_(HighScoreFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getHighScorePresenter());
            // Storage reference singleton, the same one the media fullscreen activity gets.
            HighScoreFragment_MembersInjector.injectMStorageReference(instance, providesFirebaseStorageProvider.get());
            // The fragment holds the location provider directly; its presenter does not take it.
            HighScoreFragment_MembersInjector.injectMLocationProvider(instance, provideLocationProvider.get());
            return instance;
        }
    }

    // Factory for the high score fragment; create throws NullPointerException on null.
    private final class HighScoreFragment_SubcomponentFactory
            implements UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent create(HighScoreFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new HighScoreFragment_SubcomponentImpl(fragment);
        }
    }

    // Forum status fragment, backed by a NullPresenter that gets only the language repository and
    // base members.
    private final class ForumStatusFragment_SubcomponentImpl
            implements UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent {
        private ForumStatusFragment_SubcomponentImpl(ForumStatusFragment_ fragment_) {}

        @Override
        public void inject(ForumStatusFragment_ fragment_) {
            injectForumStatusFragment_(fragment_);
        }

        /**
         * New NullPresenter from the language repository per inject.
         */
        private NullPresenter getNullPresenter() {
            return injectNullPresenter(
                    NullPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get()));
        }

        /**
         * Base members set on the NullPresenter.
         */
        private NullPresenter injectNullPresenter(NullPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Dialog factory and NullPresenter only.
         */
        private ForumStatusFragment_ injectForumStatusFragment_(ForumStatusFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
            return instance;
        }
    }

    // Factory for the forum status fragment; null input raises NullPointerException.
    private final class ForumStatusFragment_SubcomponentFactory
            implements UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent
                    .Factory {
        @Override
        public UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent create(
                ForumStatusFragment_ fragment_) {
            Preconditions.checkNotNull(fragment_);
            return new ForumStatusFragment_SubcomponentImpl(fragment_);
        }
    }

    // About fragment, another NullPresenter-backed fragment.
    private final class AboutFragment_SubcomponentImpl
            implements UiModule_ContributesAboutFragment.AboutFragment_Subcomponent {
        private AboutFragment_SubcomponentImpl(AboutFragment_ fragment_) {}

        @Override
        public void inject(AboutFragment_ fragment_) {
            injectAboutFragment_(fragment_);
        }

        /**
         * Builds the NullPresenter from the language repository.
         */
        private NullPresenter getNullPresenter() {
            return injectNullPresenter(
                    NullPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get()));
        }

        /**
         * User manager and shared preferences manager for the NullPresenter.
         */
        private NullPresenter injectNullPresenter(NullPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Only base fragment members are written.
         */
        private AboutFragment_ injectAboutFragment_(AboutFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
            return instance;
        }
    }

    // Factory for the about fragment; null is rejected.
    private final class AboutFragment_SubcomponentFactory
            implements UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesAboutFragment.AboutFragment_Subcomponent create(
                AboutFragment_ fragment_) {
            Preconditions.checkNotNull(fragment_);
            return new AboutFragment_SubcomponentImpl(fragment_);
        }
    }

    // Opening hours fragment subcomponent.
    private final class OpeningHoursFragment_SubcomponentImpl
            implements UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent {
        private OpeningHoursFragment_SubcomponentImpl(OpeningHoursFragment_ fragment_) {}

        @Override
        public void inject(OpeningHoursFragment_ fragment_) {
            injectOpeningHoursFragment_(fragment_);
        }

        /**
         * Six inputs, the last a LocationModeratorsProviderImpl built just below, so each opening
         * hours fragment gets its own moderators provider.
         */
        private OpeningHoursPresenter getOpeningHoursPresenter() {
            return injectOpeningHoursPresenter(
                    OpeningHoursPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get(),
                            DaggerAppComponent.this.provideLocationPriceRangesProvider.get(),
                            DaggerAppComponent.this.provideLocationProvider.get(),
                            DaggerAppComponent.this.providesLiveLifeFirebaseFunctionsProvider.get(),
                            DaggerAppComponent.this.provideRoomUserProvider.get(),
                            getLocationModeratorsProviderImpl()));
        }

        /**
         * Constructed directly from the moderators reference, user manager and location provider;
         * only this subcomponent uses it, and it is never cached.
         */
        private LocationModeratorsProviderImpl getLocationModeratorsProviderImpl() {
            return new LocationModeratorsProviderImpl(
                    DaggerAppComponent.this.providesLocationModeratorsDatabaseProvider.get(),
                    DaggerAppComponent.this.providesUserManagerProvider.get(),
                    DaggerAppComponent.this.provideLocationProvider.get());
        }

        /**
         * Base members for the opening hours presenter.
         */
        private OpeningHoursPresenter injectOpeningHoursPresenter(
                OpeningHoursPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Dialog factory and presenter for the fragment.
         */
        private OpeningHoursFragment_ injectOpeningHoursFragment_(
                OpeningHoursFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(
                    instance, getOpeningHoursPresenter());
            return instance;
        }
    }

    // Factory for the opening hours fragment; create refuses null.
    private final class OpeningHoursFragment_SubcomponentFactory
            implements UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent
                    .Factory {
        @Override
        public UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent create(
                OpeningHoursFragment_ fragment_) {
            Preconditions.checkNotNull(fragment_);
            return new OpeningHoursFragment_SubcomponentImpl(fragment_);
        }
    }

    // News feed fragment subcomponent.
    private final class NewsFeedFragment_SubcomponentImpl
            implements UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent {
        private NewsFeedFragment_SubcomponentImpl(NewsFeedFragment_ fragment_) {}

        @Override
        public void inject(NewsFeedFragment_ fragment_) {
            injectNewsFeedFragment_(fragment_);
        }

        /**
         * Calls getNewsFeedProvider, so each news feed fragment gets a new news feed provider
         * while its other seven inputs are singletons.
         */
        private NewsFeedPresenter getNewsFeedPresenter() {
            return injectNewsFeedPresenter(
                    NewsFeedPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get(),
                            DaggerAppComponent.this.provideProfileProvider.get(),
                            DaggerAppComponent.this.getNewsFeedProvider(),
                            DaggerAppComponent.this.providePollProvider.get(),
                            DaggerAppComponent.this.providePromotionProvider.get(),
                            DaggerAppComponent.this.provideUserLocationUtilsProvider.get(),
                            DaggerAppComponent.this.providesAppSettingsProvider.get(),
                            DaggerAppComponent.this.providesLiveLifeFirebaseFunctionsProvider.get()));
        }

        /**
         * Base members for the news feed presenter.
         */
        private NewsFeedPresenter injectNewsFeedPresenter(NewsFeedPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Dialog factory, presenter, app settings and a distance utils member.
         */
        private NewsFeedFragment_ injectNewsFeedFragment_(NewsFeedFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNewsFeedPresenter());
            // App settings singleton, also passed to the presenter's constructor above.
            NewsFeedFragment_MembersInjector.injectMAppSettings(
                    instance, DaggerAppComponent.this.providesAppSettingsProvider.get());
            // A new DistanceUtils for the fragment itself; the presenter was given none.
            NewsFeedFragment_MembersInjector.injectMDistanceUtils(
                    instance, DaggerAppComponent.this.getDistanceUtils());
            return instance;
        }
    }

    // Factory for the news feed fragment; null input throws NullPointerException.
    private final class NewsFeedFragment_SubcomponentFactory
            implements UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent create(
                NewsFeedFragment_ fragment_) {
            Preconditions.checkNotNull(fragment_);
            return new NewsFeedFragment_SubcomponentImpl(fragment_);
        }
    }

    // Locations list fragment subcomponent.
    private final class LocationsListFragment_SubcomponentImpl
            implements UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent {
        private LocationsListFragment_SubcomponentImpl(LocationsListFragment_ fragment_) {}

        @Override
        public void inject(LocationsListFragment_ fragment_) {
            injectLocationsListFragment_(fragment_);
        }

        /**
         * Seven inputs; the shared preferences manager arrives here and again as a base member,
         * and DistanceUtils is newly built.
         */
        private LocationPresenter getLocationPresenter() {
            return injectLocationPresenter(
                    LocationPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get(),
                            DaggerAppComponent.this.providesAppSettingsProvider.get(),
                            DaggerAppComponent.this.provideLocationProvider.get(),
                            DaggerAppComponent.this.provideUserLocationUtilsProvider.get(),
                            DaggerAppComponent.this.providerChatAuthenticationProvider.get(),
                            DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get(),
                            DaggerAppComponent.this.getDistanceUtils()));
        }

        /**
         * Base members for the location presenter.
         */
        private LocationPresenter injectLocationPresenter(LocationPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Dialog factory, presenter, then a distance utils member.
         */
        private LocationsListFragment_ injectLocationsListFragment_(
                LocationsListFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(
                    instance, getLocationPresenter());
            // This DistanceUtils is another new instance, separate from the one inside the
            // presenter.
            LocationsListFragment_MembersInjector.injectDistanceUtils(
                    instance, DaggerAppComponent.this.getDistanceUtils());
            return instance;
        }
    }

    // Factory for the locations list fragment; rejects null.
    private final class LocationsListFragment_SubcomponentFactory
            implements UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent
                    .Factory {
        @Override
        public UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent create(
                LocationsListFragment_ fragment_) {
            Preconditions.checkNotNull(fragment_);
            return new LocationsListFragment_SubcomponentImpl(fragment_);
        }
    }

    // Choose-chat activity subcomponent; like every activity here it receives dialog factory,
    // network utils, location services utils and a presenter.
    private final class ChooseChatActivity_SubcomponentImpl
            implements UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent {
        private ChooseChatActivity_SubcomponentImpl(ChooseChatActivity_ activity_) {}

        @Override
        public void inject(ChooseChatActivity_ activity_) {
            injectChooseChatActivity_(activity_);
        }

        /**
         * Presenter from language, profile, room-user, chat utils and upload manager singletons.
         */
        private ChooseChatPresenter getChooseChatPresenter() {
            return injectChooseChatPresenter(
                    ChooseChatPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get(),
                            DaggerAppComponent.this.provideProfileProvider.get(),
                            DaggerAppComponent.this.provideRoomUserProvider.get(),
                            DaggerAppComponent.this.providesChatUtilsProvider.get(),
                            DaggerAppComponent.this.provideUploadManagerProvider.get()));
        }

        /**
         * Base members for the choose-chat presenter.
         */
        private ChooseChatPresenter injectChooseChatPresenter(ChooseChatPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Activity order: dialog factory, network utils, location services utils, then the
         * presenter, which is fully injected before being handed over.
         */
        private ChooseChatActivity_ injectChooseChatActivity_(ChooseChatActivity_ instance) {
            BaseActivity_MembersInjector.injectDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseActivity_MembersInjector.injectSetNetworkUtils(
                    instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
            BaseActivity_MembersInjector.injectSetLocationServicesUtils(
                    instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
            BaseActivity_MembersInjector.injectSetMPresenter(
                    instance, getChooseChatPresenter());
            return instance;
        }
    }

    // Factory for the choose-chat activity; null throws NullPointerException.
    private final class ChooseChatActivity_SubcomponentFactory
            implements UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent.Factory {
        @Override
        public UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent create(
                ChooseChatActivity_ activity_) {
            Preconditions.checkNotNull(activity_);
            return new ChooseChatActivity_SubcomponentImpl(activity_);
        }
    }

    // New poll activity subcomponent.
    private final class NewPollActivity_SubcomponentImpl
            implements UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent {
        private NewPollActivity_SubcomponentImpl(NewPollActivity_ activity_) {}

        @Override
        public void inject(NewPollActivity_ activity_) {
            injectNewPollActivity_(activity_);
        }

        /**
         * Presenter from the language repository and the poll provider singleton.
         */
        private NewPollPresenter getNewPollPresenter() {
            return injectNewPollPresenter(
                    NewPollPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get(),
                            DaggerAppComponent.this.providePollProvider.get()));
        }

        /**
         * Base members for the new poll presenter.
         */
        private NewPollPresenter injectNewPollPresenter(NewPollPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * The four base activity members, presenter last.
         */
        private NewPollActivity_ injectNewPollActivity_(NewPollActivity_ instance) {
            BaseActivity_MembersInjector.injectDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseActivity_MembersInjector.injectSetNetworkUtils(
                    instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
            BaseActivity_MembersInjector.injectSetLocationServicesUtils(
                    instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
            BaseActivity_MembersInjector.injectSetMPresenter(
                    instance, getNewPollPresenter());
            return instance;
        }
    }

    // Factory for the new poll activity; refuses null.
    private final class NewPollActivity_SubcomponentFactory
            implements UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent.Factory {
        @Override
        public UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent create(
                NewPollActivity_ activity_) {
            Preconditions.checkNotNull(activity_);
            return new NewPollActivity_SubcomponentImpl(activity_);
        }
    }

  // Privacy terms activity subcomponent.
  private final class PrivacyTermsActivity_SubcomponentImpl implements UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent {
    private PrivacyTermsActivity_SubcomponentImpl(PrivacyTermsActivity_ activity) {


    }

    /**
     * Presenter from the language repository and the document provider built over storage.
     */
    private PrivacyTermsPresenter getPrivacyTermsPresenter() {
      return injectPrivacyTermsPresenter(PrivacyTermsPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.provideDocumentProvider.get()));
    }

    @Override
    public void inject(PrivacyTermsActivity_ activity) {
      injectPrivacyTermsActivity_(activity);
    }

    /**
     * Base members for the privacy terms presenter.
     */
    private PrivacyTermsPresenter injectPrivacyTermsPresenter(PrivacyTermsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, presenter last.
     */
    private PrivacyTermsActivity_ injectPrivacyTermsActivity_(PrivacyTermsActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getPrivacyTermsPresenter());
      return instance;
    }
  }

  // Factory for the privacy terms activity; null input throws.
  private final class PrivacyTermsActivity_SubcomponentFactory implements UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent create(PrivacyTermsActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new PrivacyTermsActivity_SubcomponentImpl(activity);
    }
  }

  // Event attendees activity subcomponent.
  private final class EventAttendeesActivity_SubcomponentImpl implements UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent {
    private EventAttendeesActivity_SubcomponentImpl(EventAttendeesActivity_ activity) {


    }

    /**
     * Five inputs including a new ComparatorUtils; location, room metadata and party are
     * singletons.
     */
    private EventAttendeesPresenter getEventAttendeesPresenter() {
      return injectEventAttendeesPresenter(EventAttendeesPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), new ComparatorUtils(), DaggerAppComponent.this.provideLocationProvider.get(), DaggerAppComponent.this.provideRoomMetadataProvider.get(), DaggerAppComponent.this.providePartyProvider.get()));
    }

    @Override
    public void inject(EventAttendeesActivity_ activity) {
      injectEventAttendeesActivity_(activity);
    }

    /**
     * Base members for the attendees presenter.
     */
    private EventAttendeesPresenter injectEventAttendeesPresenter(EventAttendeesPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private EventAttendeesActivity_ injectEventAttendeesActivity_(EventAttendeesActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getEventAttendeesPresenter());
      return instance;
    }
  }

  // Factory for the event attendees activity; refuses null.
  private final class EventAttendeesActivity_SubcomponentFactory implements UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent create(EventAttendeesActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new EventAttendeesActivity_SubcomponentImpl(activity);
    }
  }

  // Event detail activity subcomponent.
  private final class EventDetailActivity_SubcomponentImpl implements UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent {
    private EventDetailActivity_SubcomponentImpl(EventDetailActivity_ activity) {


    }

    /**
     * Presenter gets a new FirebaseCommandManager per inject, plus language, location and currency
     * converter singletons.
     */
    private EventDetailPresenter getEventDetailPresenter() {
      return injectEventDetailPresenter(EventDetailPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), new FirebaseCommandManager(), DaggerAppComponent.this.provideLocationProvider.get(), DaggerAppComponent.this.provideCurrencyConverterProvider.get()));
    }

    @Override
    public void inject(EventDetailActivity_ activity) {
      injectEventDetailActivity_(activity);
    }

    /**
     * Base members for the event detail presenter.
     */
    private EventDetailPresenter injectEventDetailPresenter(EventDetailPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, then the location provider member.
     */
    private EventDetailActivity_ injectEventDetailActivity_(EventDetailActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getEventDetailPresenter());
      // The activity holds the location provider directly as well as through its presenter; both
      // are the same singleton.
      EventDetailActivity_MembersInjector.injectMLocationProvider(instance, DaggerAppComponent.this.provideLocationProvider.get());
      return instance;
    }
  }

  // Factory for the event detail activity; null throws NullPointerException.
  private final class EventDetailActivity_SubcomponentFactory implements UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent create(EventDetailActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new EventDetailActivity_SubcomponentImpl(activity);
    }
  }

  // Invite friends activity subcomponent.
  private final class InviteFriendsToPartyActivity_SubcomponentImpl implements UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent {
    private InviteFriendsToPartyActivity_SubcomponentImpl(InviteFriendsToPartyActivity_ activity) {


    }

    /**
     * Presenter takes only the language repository.
     */
    private InviteFriendsToPartyPresenter getInviteFriendsToPartyPresenter() {
      return injectInviteFriendsToPartyPresenter(InviteFriendsToPartyPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(InviteFriendsToPartyActivity_ activity) {
      injectInviteFriendsToPartyActivity_(activity);
    }

    /**
     * Base members for the invite presenter.
     */
    private InviteFriendsToPartyPresenter injectInviteFriendsToPartyPresenter(InviteFriendsToPartyPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, presenter last.
     */
    private InviteFriendsToPartyActivity_ injectInviteFriendsToPartyActivity_(InviteFriendsToPartyActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getInviteFriendsToPartyPresenter());
      return instance;
    }
  }

  // Factory for the invite friends activity; refuses null.
  private final class InviteFriendsToPartyActivity_SubcomponentFactory implements UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent create(InviteFriendsToPartyActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new InviteFriendsToPartyActivity_SubcomponentImpl(activity);
    }
  }

  // Deep link activity subcomponent.
  private final class DeepLinkActivity_SubcomponentImpl implements UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent {
    private DeepLinkActivity_SubcomponentImpl(DeepLinkActivity_ activity) {


    }

    /**
     * Presenter from language repository, FirebaseAuth and the shared preferences manager.
     */
    private DeepLinkPresenter getDeepLinkPresenter() {
      return injectDeepLinkPresenter(DeepLinkPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.provideFirebaseAuthProvider.get(), DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(DeepLinkActivity_ activity) {
      injectDeepLinkActivity_(activity);
    }

    /**
     * Base members; the shared preferences manager it receives here is the same one passed to its
     * constructor.
     */
    private DeepLinkPresenter injectDeepLinkPresenter(DeepLinkPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private DeepLinkActivity_ injectDeepLinkActivity_(DeepLinkActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getDeepLinkPresenter());
      return instance;
    }
  }

  // Factory for the deep link activity; null throws.
  private final class DeepLinkActivity_SubcomponentFactory implements UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent create(DeepLinkActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new DeepLinkActivity_SubcomponentImpl(activity);
    }
  }

  // Share location activity subcomponent.
  private final class ShareLocationActivity_SubcomponentImpl implements UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent {
    private ShareLocationActivity_SubcomponentImpl(ShareLocationActivity_ activity) {


    }

    /**
     * Another ShareLocationPresenter, separate from those of the two share location fragments.
     */
    private ShareLocationPresenter getShareLocationPresenter() {
      return injectShareLocationPresenter(ShareLocationPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ShareLocationActivity_ activity) {
      injectShareLocationActivity_(activity);
    }

    /**
     * Base members for this presenter.
     */
    private ShareLocationPresenter injectShareLocationPresenter(ShareLocationPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private ShareLocationActivity_ injectShareLocationActivity_(ShareLocationActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getShareLocationPresenter());
      return instance;
    }
  }

  // Factory for the share location activity; refuses null.
  private final class ShareLocationActivity_SubcomponentFactory implements UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent create(ShareLocationActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new ShareLocationActivity_SubcomponentImpl(activity);
    }
  }

  // Code entry activity subcomponent.
  private final class EnterCodeActivity_SubcomponentImpl implements UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent {
    private EnterCodeActivity_SubcomponentImpl(EnterCodeActivity_ activity) {


    }

    /**
     * Presenter from session manager, language repository and a new phone validator from
     * getPhoneValidator.
     */
    private EnterCodePresenter getEnterCodePresenter() {
      return injectEnterCodePresenter(EnterCodePresenter_Factory.newInstance(DaggerAppComponent.this.providesSessionManagerProvider.get(), DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.getPhoneValidator()));
    }

    @Override
    public void inject(EnterCodeActivity_ activity) {
      injectEnterCodeActivity_(activity);
    }

    /**
     * Base members for the code entry presenter.
     */
    private EnterCodePresenter injectEnterCodePresenter(EnterCodePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private EnterCodeActivity_ injectEnterCodeActivity_(EnterCodeActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getEnterCodePresenter());
      return instance;
    }
  }

  // Factory for the code entry activity; null throws NullPointerException.
  private final class EnterCodeActivity_SubcomponentFactory implements UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent create(EnterCodeActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new EnterCodeActivity_SubcomponentImpl(activity);
    }
  }

  // Factory for the SMS login activity, whose subcomponent appears below.
  private final class SmsLoginActivity_SubcomponentFactory
          implements UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent create(
            SmsLoginActivity_ activity_) {
      // NullPointerException for a null activity.
      Preconditions.checkNotNull(activity_);
      return new SmsLoginActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the change username activity.
  private final class ChangeUsernameActivity_SubcomponentFactory
          implements UiModule_ContributeChangeUsernameActivity.
                  ChangeUsernameActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeChangeUsernameActivity.ChangeUsernameActivity_Subcomponent create(
            ChangeUsernameActivity_ activity_) {
      // Rejects a null activity.
      Preconditions.checkNotNull(activity_);
      return new ChangeUsernameActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the party options activity.
  private final class PartyOptionsActivity_SubcomponentFactory
          implements UiModule_ContributePartyOptionsActivity.
                  PartyOptionsActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent create(
            PartyOptionsActivity_ activity_) {
      // Throws NullPointerException on null.
      Preconditions.checkNotNull(activity_);
      return new PartyOptionsActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the distance range preferences activity.
  private final class LocationPreferencesDistanceRangeActivity_SubcomponentFactory
          implements UiModule_ContributeLocationPreferencesDistanceRangeActivity.
                  LocationPreferencesDistanceRangeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationPreferencesDistanceRangeActivity.
            LocationPreferencesDistanceRangeActivity_Subcomponent create(
                    LocationPreferencesDistanceRangeActivity_ activity_) {
      // A null activity is refused before construction.
      Preconditions.checkNotNull(activity_);
      return new LocationPreferencesDistanceRangeActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the type preferences activity.
  private final class LocationPreferencesTypeActivity_SubcomponentFactory
          implements UiModule_ContributeLocationPreferencesTypeActivity.
                  LocationPreferencesTypeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationPreferencesTypeActivity.
            LocationPreferencesTypeActivity_Subcomponent create(
                    LocationPreferencesTypeActivity_ activity_) {
      // NullPointerException for null input.
      Preconditions.checkNotNull(activity_);
      return new LocationPreferencesTypeActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the price range preferences activity.
  private final class LocationPreferencesPriceRangeActivity_SubcomponentFactory
          implements UiModule_ContributeLocationPreferencesPriceRangeActivity.
                  LocationPreferencesPriceRangeActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationPreferencesPriceRangeActivity.
            LocationPreferencesPriceRangeActivity_Subcomponent create(
                    LocationPreferencesPriceRangeActivity_ activity_) {
      // Rejects null before creating the subcomponent.
      Preconditions.checkNotNull(activity_);
      return new LocationPreferencesPriceRangeActivity_SubcomponentImpl(activity_);
    }
  }

  // SMS login activity subcomponent.
  private final class SmsLoginActivity_SubcomponentImpl
          implements UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent {
    private SmsLoginActivity_SubcomponentImpl(SmsLoginActivity_ activity_) {
    }

    /**
     * Presenter from session manager, language repository and a new phone validator, separate from
     * the code entry screen's validator.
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
     * Base members for the SMS login presenter.
     */
    private SmsLoginPresenter injectSmsLoginPresenter(SmsLoginPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, presenter last.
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

  // Change username activity subcomponent.
  private final class ChangeUsernameActivity_SubcomponentImpl
          implements UiModule_ContributeChangeUsernameActivity.
                  ChangeUsernameActivity_Subcomponent {
    private ChangeUsernameActivity_SubcomponentImpl(ChangeUsernameActivity_ activity_) {
    }

    /**
     * Presenter from language repository, functions wrapper and user manager; the user manager is
     * also set below as a base member.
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
     * Base members for the change username presenter.
     */
    private ChangeUsernamePresenter injectChangeUsernamePresenter(ChangeUsernamePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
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

  // Party options activity subcomponent.
  private final class PartyOptionsActivity_SubcomponentImpl
          implements UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent {
    private PartyOptionsActivity_SubcomponentImpl(PartyOptionsActivity_ activity_) {
    }

    /**
     * Presenter from the language repository and the party provider singleton.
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
     * Base members for the party options presenter.
     */
    private PartyOptionsPresenter injectPartyOptionsPresenter(PartyOptionsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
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

  // Distance range preferences activity subcomponent.
  private final class LocationPreferencesDistanceRangeActivity_SubcomponentImpl
          implements UiModule_ContributeLocationPreferencesDistanceRangeActivity.
                  LocationPreferencesDistanceRangeActivity_Subcomponent {
    private LocationPreferencesDistanceRangeActivity_SubcomponentImpl(
            LocationPreferencesDistanceRangeActivity_ activity_) {
    }

    /**
     * Presenter from language repository, preferences provider and a new DistanceUtils.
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
     * Base members for the distance range presenter.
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
     * Base activity members, presenter last.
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

  // Type preferences activity subcomponent.
  private final class LocationPreferencesTypeActivity_SubcomponentImpl
          implements UiModule_ContributeLocationPreferencesTypeActivity.
                  LocationPreferencesTypeActivity_Subcomponent {
    private LocationPreferencesTypeActivity_SubcomponentImpl(
            LocationPreferencesTypeActivity_ activity_) {
    }

    /**
     * Presenter from language repository, location types provider and preferences provider, the
     * last two shared with the settings presenter.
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
     * Base members for the type presenter.
     */
    private LocationPreferencesTypePresenter injectLocationPreferencesTypePresenter(
            LocationPreferencesTypePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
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

  // Price range preferences activity subcomponent.
  private final class LocationPreferencesPriceRangeActivity_SubcomponentImpl
          implements UiModule_ContributeLocationPreferencesPriceRangeActivity.
                  LocationPreferencesPriceRangeActivity_Subcomponent {
    private LocationPreferencesPriceRangeActivity_SubcomponentImpl(
            LocationPreferencesPriceRangeActivity_ activity_) {
    }

    /**
     * Presenter from language repository, price ranges provider and preferences provider.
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
     * Base members for the price range presenter.
     */
    private LocationPreferencesPriceRangePresenter injectLocationPreferencesPriceRangePresenter(
            LocationPreferencesPriceRangePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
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
   *
   * The inner class reads the outer providers directly. Both the explicit DaggerAppComponent.this
   * form and the unqualified form used in the other subcomponents refer to the same fields.
   */
  private final class StorageMediaActivity_SubcomponentImpl
          implements UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent {
    private StorageMediaActivity_SubcomponentImpl(StorageMediaActivity_ activity_) {
    }

    /**
     * Presenter from language repository, upload manager and session manager.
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
     * Base members for the storage media presenter.
     */
    private StorageMediaPresenter injectStorageMediaPresenter(StorageMediaPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
              instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter, in the same order as every other activity.
     */
    private StorageMediaActivity_ injectStorageMediaActivity_(StorageMediaActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getStorageMediaPresenter());
      return instance;
    }
  }

  // Factory for the storage media activity; null throws NullPointerException.
  private final class StorageMediaActivity_SubcomponentFactory
      implements UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent create(
        StorageMediaActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new StorageMediaActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the media fullscreen activity.
  private final class MediaFullscreenActivity_SubcomponentFactory
      implements UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent create(
        MediaFullscreenActivity_ activity_) {
      // Rejects a null activity.
      Preconditions.checkNotNull(activity_);
      return new MediaFullscreenActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the report words activity.
  private final class ReportWordsActivity_SubcomponentFactory
      implements UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent create(
        ReportWordsActivity_ activity_) {
      // NullPointerException for null input.
      Preconditions.checkNotNull(activity_);
      return new ReportWordsActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the chat activity.
  private final class ChatActivity_SubcomponentFactory
      implements UiModule_ContributesChatActivity.ChatActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesChatActivity.ChatActivity_Subcomponent create(
        ChatActivity_ activity_) {
      // A null activity is refused.
      Preconditions.checkNotNull(activity_);
      return new ChatActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the reward detail activity.
  private final class RewardDetailActivity_SubcomponentFactory
      implements UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent create(
        RewardDetailActivity_ activity_) {
      // Throws NullPointerException on null.
      Preconditions.checkNotNull(activity_);
      return new RewardDetailActivity_SubcomponentImpl(activity_);
    }
  }

  // Factory for the scan activity.
  private final class ScanActivity_SubcomponentFactory
      implements UiModule_ContributeScanActivity.ScanActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeScanActivity.ScanActivity_Subcomponent create(
        ScanActivity_ activity_) {
      // Rejects null before construction.
      Preconditions.checkNotNull(activity_);
      return new ScanActivity_SubcomponentImpl(activity_);
    }
  }

  // Media fullscreen activity subcomponent.
  private final class MediaFullscreenActivity_SubcomponentImpl implements UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent {

    private MediaFullscreenActivity_SubcomponentImpl(MediaFullscreenActivity_ mediaFullscreenActivity) {

    }

    /**
     * Presenter from the language repository only.
     */
    private MediaFullscreenPresenter getMediaFullscreenPresenter() {
      return injectMediaFullscreenPresenter(MediaFullscreenPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(MediaFullscreenActivity_ activity) {
      injectMediaFullscreenActivity_(activity);
    }

    /**
     * Base members for the media presenter.
     */
    private MediaFullscreenPresenter injectMediaFullscreenPresenter(MediaFullscreenPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, then the storage reference member.
     */
    private MediaFullscreenActivity_ injectMediaFullscreenActivity_(MediaFullscreenActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getMediaFullscreenPresenter());
      // Storage reference singleton, the same object the high score fragment holds.
      MediaFullscreenActivity_MembersInjector.injectMStorageReference(instance, providesFirebaseStorageProvider.get());
      return instance;
    }
  }

  // Report words activity subcomponent.
  private final class ReportWordsActivity_SubcomponentImpl implements UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent {

    private ReportWordsActivity_SubcomponentImpl(ReportWordsActivity_ reportWordsActivity) {

    }

    /**
     * Presenter from the language repository only.
     */
    private ReportWordsPresenter getReportWordsPresenter() {
      return injectReportWordsPresenter(ReportWordsPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ReportWordsActivity_ activity) {
      injectReportWordsActivity_(activity);
    }

    /**
     * Base members for the report words presenter.
     */
    private ReportWordsPresenter injectReportWordsPresenter(ReportWordsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private ReportWordsActivity_ injectReportWordsActivity_(ReportWordsActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getReportWordsPresenter());
      return instance;
    }
  }

  // Chat activity subcomponent, with the largest presenter in this class.
  private final class ChatActivity_SubcomponentImpl implements UiModule_ContributesChatActivity.ChatActivity_Subcomponent {

    private ChatActivity_SubcomponentImpl(ChatActivity_ chatActivity) {

    }

    /**
     * Fourteen inputs: a new chat data manager with its own RoomMetadataProviderImpl, a spam
     * preventer from the static module method, and twelve singletons.
     */
    private ChatPresenter getChatPresenter() {
      return injectChatPresenter(ChatPresenter_Factory.newInstance(getChatDataManager(), provideLanguageRepoProvider.get(), provideVisitCountProvider.get(), providerChatAuthenticationProvider.get(), providePartyProvider.get(), provideTranslationProvider.get(), provideDeepLinkProvider.get(), provideUploadManagerProvider.get(), provideLocationProvider.get(), DataModule_ProvideSpamPreventerFactory.provideSpamPreventer(), provideStylizedUrlPreviewManagerProvider.get(), providePollProvider.get(), providesChatUtilsProvider.get(), providesShareHelperProvider.get()));
    }

    @Override
    public void inject(ChatActivity_ activity) {
      injectChatActivity_(activity);
    }

    /**
     * Base members for the chat presenter.
     */
    private ChatPresenter injectChatPresenter(ChatPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Only the base activity members and the presenter are set on the chat activity.
     */
    private ChatActivity_ injectChatActivity_(ChatActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getChatPresenter());
      return instance;
    }
  }

  // Reward detail activity subcomponent.
  private final class RewardDetailActivity_SubcomponentImpl implements UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent {

    private RewardDetailActivity_SubcomponentImpl(RewardDetailActivity_ rewardDetailActivity) {

    }

    /**
     * Eight inputs, the last a new DistanceUtils; app settings and the other six providers are
     * singletons.
     */
    private RewardDetailPresenter getRewardDetailPresenter() {
      return injectRewardDetailPresenter(RewardDetailPresenter_Factory.newInstance(provideRewardProvider.get(), provideLocationProvider.get(), provideLanguageRepoProvider.get(), provideVisitCountProvider.get(), providesAppSettingsProvider.get(), providePartyProvider.get(), providePromotionProvider.get(), getDistanceUtils()));
    }

    @Override
    public void inject(RewardDetailActivity_ activity) {
      injectRewardDetailActivity_(activity);
    }

    /**
     * Base members for the reward detail presenter.
     */
    private RewardDetailPresenter injectRewardDetailPresenter(RewardDetailPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, then app settings and distance utils.
     */
    private RewardDetailActivity_ injectRewardDetailActivity_(RewardDetailActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getRewardDetailPresenter());
      // App settings singleton, also passed to the presenter's constructor.
      RewardDetailActivity_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
      // A second new DistanceUtils, distinct from the presenter's, over the same locale utils.
      RewardDetailActivity_MembersInjector.injectMDistanceUtils(instance, getDistanceUtils());
      return instance;
    }
  }

  // Scan activity subcomponent.
  private final class ScanActivity_SubcomponentImpl implements UiModule_ContributeScanActivity.ScanActivity_Subcomponent {

    private ScanActivity_SubcomponentImpl(ScanActivity_ scanActivity) {

    }

    /**
     * Presenter from language repository, chat authentication, visit count and user manager.
     */
    private ScanPresenter getScanPresenter() {
      return injectScanPresenter(ScanPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providerChatAuthenticationProvider.get(), provideVisitCountProvider.get(), providesUserManagerProvider.get()));
    }

    @Override
    public void inject(ScanActivity_ activity) {
      injectScanActivity_(activity);
    }

    /**
     * Base members; user manager is set here as well as passed to the constructor.
     */
    private ScanPresenter injectScanPresenter(ScanPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private ScanActivity_ injectScanActivity_(ScanActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getScanPresenter());
      return instance;
    }
  }

  /**
   * Builds a location search presenter from the language repo, location provider and chat
   * authentication provider, then sets the base presenter members.
   *
   * Injects LocationSearchActivity_. It is an inner, non-static class so it can reach the outer
   * provider fields. Its lifetime is therefore tied to this component instance.
   */
  private final class LocationSearchActivity_SubcomponentImpl implements UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent {
    /**
     * The activity argument is not kept.
     */
    private LocationSearchActivity_SubcomponentImpl(LocationSearchActivity_ activity_) {}

    private LocationSearchPresenter getLocationSearchPresenter() {
      return injectLocationSearchPresenter(LocationSearchPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get(), providerChatAuthenticationProvider.get()));
    }

    @Override
    public void inject(LocationSearchActivity_ activity_) {
      injectLocationSearchActivity_(activity_);
    }

    /**
     * Base members, set only after the presenter has been constructed.
     */
    private LocationSearchPresenter injectLocationSearchPresenter(LocationSearchPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, presenter last.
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

  // Factory for the location search activity; null throws NullPointerException.
  private final class LocationSearchActivity_SubcomponentFactory
      implements UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent create(
        LocationSearchActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new LocationSearchActivity_SubcomponentImpl(activity_);
    }
  }

  // Location detail activity subcomponent.
  private final class LocationDetailActivity_SubcomponentImpl
      implements UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent {
    private LocationDetailActivity_SubcomponentImpl(LocationDetailActivity_ activity_) {}

    /**
     * Seven inputs, the last a new DistanceUtils; chat authentication and user location utils come
     * from initialize2.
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
     * Base members for the location detail presenter.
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
     * Base activity members, then app settings and distance utils.
     */
    private LocationDetailActivity_ injectLocationDetailActivity_(
        LocationDetailActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getLocationDetailPresenter());
      // App settings singleton for the activity.
      LocationDetailActivity_MembersInjector.injectMAppSettings(
          instance, providesAppSettingsProvider.get());
      // A new DistanceUtils for the activity, separate from the presenter's.
      LocationDetailActivity_MembersInjector.injectMDistanceUtils(
          instance, getDistanceUtils());
      return instance;
    }
  }

  // Factory for the location detail activity; refuses null.
  private final class LocationDetailActivity_SubcomponentFactory
      implements UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent create(
        LocationDetailActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new LocationDetailActivity_SubcomponentImpl(activity_);
    }
  }

  // Stories activity subcomponent.
  private final class StoriesActivity_SubcomponentImpl
      implements UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent {
    private StoriesActivity_SubcomponentImpl(StoriesActivity_ activity_) {}

    /**
     * Presenter from language, profile and location singletons plus a new DistanceUtils.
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

    /**
     * Base members for the stories presenter.
     */
    private StoriesPresenter injectStoriesPresenter(StoriesPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, then app settings.
     */
    private StoriesActivity_ injectStoriesActivity_(StoriesActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getStoriesPresenter());
      // Uses injectAppSettings, the stories injector's own member name.
      StoriesActivity_MembersInjector.injectAppSettings(instance, providesAppSettingsProvider.get());
      return instance;
    }
  }

  // Factory for the stories activity; null throws.
  private final class StoriesActivity_SubcomponentFactory
      implements UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent create(
        StoriesActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new StoriesActivity_SubcomponentImpl(activity_);
    }
  }

  // Main activity subcomponent, with members from both the base and menu activity injectors.
  private final class MainActivity_SubcomponentImpl
      implements UiModule_ContributeMenuActivity.MainActivity_Subcomponent {
    private MainActivity_SubcomponentImpl(MainActivity_ activity_) {}

    /**
     * Ten constructor inputs, including the profile header manager, ad manager and deep link
     * provider.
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
     * Sets the two base members and then FirebaseFunctions.
     */
    private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      // This presenter, alone among the presenters here, gets a member beyond the two base ones.
      MainActivityPresenter_MembersInjector.injectMFunctions(
          instance, providesFirebaseFunctionsProvider.get());
      return instance;
    }

    /**
     * Base activity members, then the menu activity members.
     */
    private MainActivity_ injectMainActivity_(MainActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getMainActivityPresenter());
      // The activity gets the same FirebaseFunctions singleton as its presenter.
      MenuBaseActivity_MembersInjector.injectMFunctions(
          instance, providesFirebaseFunctionsProvider.get());
      // User database reference singleton, the one the user manager and profile provider also
      // hold.
      MenuBaseActivity_MembersInjector.injectMUserDatabaseRef(
          instance, providesUserDatabaseProvider.get());
      return instance;
    }
  }

  // Factory for the main activity; rejects null.
  private final class MainActivity_SubcomponentFactory
      implements UiModule_ContributeMenuActivity.MainActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeMenuActivity.MainActivity_Subcomponent create(MainActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new MainActivity_SubcomponentImpl(activity_);
    }
  }

  // Sign-up activity subcomponent.
  private final class SignUpActivity_SubcomponentImpl
      implements UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent {
    private SignUpActivity_SubcomponentImpl(SignUpActivity_ activity_) {}

    /**
     * Presenter from session manager, language repository, upload manager and shared preferences
     * manager.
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

    /**
     * Base members for the sign-up presenter.
     */
    private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, then BaseImageUtils.
     */
    private SignUpActivity_ injectSignUpActivity_(SignUpActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(
          instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(
          instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getSignUpPresenter());
      // A new BaseImageUtils per sign-up activity, as for the profile fragment and cropper.
      SignUpActivity_MembersInjector.injectMBaseImageUtils(instance, new BaseImageUtils());
      return instance;
    }
  }

  // Factory for the sign-up activity; null throws.
  private final class SignUpActivity_SubcomponentFactory
      implements UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent create(
        SignUpActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new SignUpActivity_SubcomponentImpl(activity_);
    }
  }

  // Services activity subcomponent.
  private final class ServicesActivity_SubcomponentImpl
      implements UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent {
    private ServicesActivity_SubcomponentImpl(ServicesActivity_ activity_) {}

    /**
     * Presenter from the language repository and user manager.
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

    /**
     * Base members for the services presenter.
     */
    private ServicesPresenter injectServicesPresenter(ServicesPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(
          instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(
          instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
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

  // Factory for the services activity; refuses null.
  private final class ServicesActivity_SubcomponentFactory
      implements UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent create(
        ServicesActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new ServicesActivity_SubcomponentImpl(activity_);
    }
  }

  // Reset password activity subcomponent.
  private final class ResetPasswordActivity_SubcomponentImpl
      implements UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent {
    private ResetPasswordActivity_SubcomponentImpl(ResetPasswordActivity_ activity) {
    }

    /**
     * Presenter from the language repository only.
     */
    private ResetPasswordPresenter getResetPasswordPresenter() {
      return injectResetPasswordPresenter(
          ResetPasswordPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ResetPasswordActivity_ activity_) {
      injectResetPasswordActivity_(activity_);
    }

    /**
     * Base members for the reset password presenter.
     */
    private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private ResetPasswordActivity_ injectResetPasswordActivity_(ResetPasswordActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getResetPasswordPresenter());
      return instance;
    }
  }

  // Factory for the reset password activity; null throws NullPointerException.
  private final class ResetPasswordActivity_SubcomponentFactory implements UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent create(
        ResetPasswordActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new ResetPasswordActivity_SubcomponentImpl(activity);
    }
  }

  // Forgot password activity subcomponent.
  private final class ForgotPasswordActivity_SubcomponentImpl implements UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent {
    private ForgotPasswordActivity_SubcomponentImpl(ForgotPasswordActivity_ activity) {
    }

    /**
     * Presenter from session manager and language repository.
     */
    private ForgotPasswordPresenter getForgotPasswordPresenter() {
      return injectForgotPasswordPresenter(ForgotPasswordPresenter_Factory.newInstance(providesSessionManagerProvider.get(), provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ForgotPasswordActivity_ activity) {
      injectForgotPasswordActivity_(activity);
    }

    /**
     * Base members for the forgot password presenter.
     */
    private ForgotPasswordPresenter injectForgotPasswordPresenter(ForgotPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private ForgotPasswordActivity_ injectForgotPasswordActivity_(ForgotPasswordActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getForgotPasswordPresenter());
      return instance;
    }
  }

  // Factory for the forgot password activity; refuses null.
  private final class ForgotPasswordActivity_SubcomponentFactory implements UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent create(
        ForgotPasswordActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new ForgotPasswordActivity_SubcomponentImpl(activity);
    }
  }

  // Tutorial activity subcomponent.
  private final class TutorialActivity_SubcomponentImpl implements UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent {
    private TutorialActivity_SubcomponentImpl(TutorialActivity_ activity) {
    }

    /**
     * Presenter from the language repository and shared preferences manager.
     */
    private TutorialPresenter getTutorialPresenter() {
      return injectTutorialPresenter(TutorialPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(TutorialActivity_ activity) {
      injectTutorialActivity_(activity);
    }

    /**
     * Base members for the tutorial presenter.
     */
    private TutorialPresenter injectTutorialPresenter(TutorialPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private TutorialActivity_ injectTutorialActivity_(TutorialActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getTutorialPresenter());
      return instance;
    }
  }

  // Factory for the tutorial activity; null throws.
  private final class TutorialActivity_SubcomponentFactory implements UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent create(
        TutorialActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new TutorialActivity_SubcomponentImpl(activity);
    }
  }

  // Login activity subcomponent.
  private final class LoginActivity_SubcomponentImpl implements UiModule_ContributeLoginActivity.LoginActivity_Subcomponent {
    private LoginActivity_SubcomponentImpl(LoginActivity_ activity) {
    }

    /**
     * Presenter from language repository, session manager and shared preferences manager.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providesSessionManagerProvider.get(), providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(LoginActivity_ activity) {
      injectLoginActivity_(activity);
    }

    /**
     * Base members for the login presenter.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private LoginActivity_ injectLoginActivity_(LoginActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  // Factory for the login activity; refuses null.
  private final class LoginActivity_SubcomponentFactory implements UiModule_ContributeLoginActivity.LoginActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeLoginActivity.LoginActivity_Subcomponent create(LoginActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivity_SubcomponentImpl(activity);
    }
  }

  // Social login activity subcomponent.
  private final class SocialLoginActivity_SubcomponentImpl implements UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent {
    private SocialLoginActivity_SubcomponentImpl(SocialLoginActivity_ activity) {
    }

    /**
     * A new FacebookUtils per call wrapping the FirebaseFunctions singleton; the splash
     * subcomponent builds its own the same way.
     */
    private FacebookUtils getFacebookUtils() {
      return new FacebookUtils(providesFirebaseFunctionsProvider.get());
    }

    /**
     * Five inputs, one of them the fresh FacebookUtils.
     */
    private SocialLoginPresenter getSocialLoginPresenter() {
      return injectSocialLoginPresenter(SocialLoginPresenter_Factory.newInstance(providesSessionManagerProvider.get(), provideUploadManagerProvider.get(), provideLanguageRepoProvider.get(), getFacebookUtils(), providesSharedPreferencesManagerProvider.get()));
    }

    @Override
    public void inject(SocialLoginActivity_ activity) {
      injectSocialLoginActivity_(activity);
    }

    /**
     * Base members for the social login presenter.
     */
    private SocialLoginPresenter injectSocialLoginPresenter(SocialLoginPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private SocialLoginActivity_ injectSocialLoginActivity_(SocialLoginActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getSocialLoginPresenter());
      return instance;
    }
  }

  // Factory for the social login activity; null throws.
  private final class SocialLoginActivity_SubcomponentFactory implements UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent create(
        SocialLoginActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new SocialLoginActivity_SubcomponentImpl(activity);
    }
  }

  // Splash activity subcomponent.
  private final class SplashActivity_SubcomponentImpl implements UiModule_ContributeSplashActivity.SplashActivity_Subcomponent {
    private SplashActivity_SubcomponentImpl(SplashActivity_ activity) {
    }

    /**
     * Another FacebookUtils, separate from the social login screen's.
     */
    private FacebookUtils getFacebookUtils() {
      return new FacebookUtils(providesFirebaseFunctionsProvider.get());
    }

    private SplashPresenter getSplashPresenter() {
      // The only reader of the appModule field: it asks the module for the context directly
      // instead of going through the context provider.
      return injectSplashPresenter(SplashPresenter_Factory.newInstance(AppModule_ProvideContextFactory.provideContext(appModule), getFacebookUtils(), providesUserManagerProvider.get(), provideFirebaseAuthProvider.get(), providesSharedPreferencesManagerProvider.get(), providesSessionManagerProvider.get()));
    }

    @Override
    public void inject(SplashActivity_ activity) {
      injectSplashActivity_(activity);
    }

    /**
     * Base members for the splash presenter.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members and presenter.
     */
    private SplashActivity_ injectSplashActivity_(SplashActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  // Factory for the splash activity; refuses null.
  private final class SplashActivity_SubcomponentFactory implements UiModule_ContributeSplashActivity.SplashActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeSplashActivity.SplashActivity_Subcomponent create(
        SplashActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivity_SubcomponentImpl(activity);
    }
  }

  // Cropper activity subcomponent, backed by a NullPresenter.
  private final class CropperActivity_SubcomponentImpl implements UiModule_ContributeCropperActivity.CropperActivity_Subcomponent {
    private CropperActivity_SubcomponentImpl(CropperActivity_ activity) {
    }

    /**
     * NullPresenter from the language repository.
     */
    private NullPresenter getNullPresenter() {
      return injectNullPresenter(NullPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(CropperActivity_ activity) {
      injectCropperActivity_(activity);
    }

    /**
     * Base members for the NullPresenter.
     */
    private NullPresenter injectNullPresenter(NullPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members, then BaseImageUtils.
     */
    private CropperActivity_ injectCropperActivity_(CropperActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getNullPresenter());
      // A new BaseImageUtils per cropper injection.
      CropperActivity_MembersInjector.injectMBaseImageUtils(instance, new BaseImageUtils());
      return instance;
    }
  }

  // Factory for the cropper activity; null throws NullPointerException.
  private final class CropperActivity_SubcomponentFactory implements UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeCropperActivity.CropperActivity_Subcomponent create(
        CropperActivity_ activity) {
      Preconditions.checkNotNull(activity);
      return new CropperActivity_SubcomponentImpl(activity);
    }
  }

  // Static builder holding only the module; each build call produces a new, independent component.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until appModule is called; build checks it.
     */
    private AppModule appModule;

    @Override
    public Builder appModule(AppModule appModule) {
      // Rejects a null module immediately with NullPointerException, so a later build never sees
      // null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if appModule was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The constructor wires every provider before returning, so the component is complete here.
      return new DaggerAppComponent(appModule);
    }
  }
}

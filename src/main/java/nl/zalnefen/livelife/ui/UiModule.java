/*
 * Registers Dagger Android injectors for the app's activities, dialogs, fragments and a chat row.
 * Each @ContributesAndroidInjector method makes Dagger create a subcomponent for its return type
 * and bind that subcomponent's factory into a map keyed by the type's Class, as the
 * UiModule_Contribute modules below show. At run time the dispatching injector looks up the
 * instance's runtime class in that map and creates a fresh subcomponent with the instance bound
 * into it. That subcomponent then fills the instance's @Inject members. The methods are abstract,
 * take no arguments and are never called; only their return types and names matter.
 */
package nl.zalnefen.livelife.ui;

import dagger.android.ContributesAndroidInjector;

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
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;

/**
 * Stays abstract and stateless because Dagger only reads the annotated method signatures; nothing
 * in this class is instantiated or invoked.
 */
@dagger.Module
public abstract class UiModule {

    // Activities
    @ContributesAndroidInjector
    abstract ChooseChatActivity_ contributeChooseChatActivity();

    /**
     * A method's name becomes the name of its companion module, as
     * contributeChangeUsernameActivity gives UiModule_ContributeChangeUsernameActivity, so method
     * names must stay unique within this class.
     */
    @ContributesAndroidInjector
    abstract LoginActivity_ contributeLoginActivity();

    @ContributesAndroidInjector
    abstract ForgotPasswordActivity_ contributeForgotPasswordActivity();

    @ContributesAndroidInjector
    abstract ResetPasswordActivity_ contributeResetPasswordActivity();

    @ContributesAndroidInjector
    abstract SignUpActivity_ contributeSignUpActivity();

    @ContributesAndroidInjector
    abstract SocialLoginActivity_ contributeSocialLoginActivity();

    @ContributesAndroidInjector
    abstract SmsLoginActivity_ contributeSmsLoginActivity();

    @ContributesAndroidInjector
    abstract EnterCodeActivity_ contributeEnterCodeActivity();

    /**
     * The companion module takes its name from the method rather than the return type, so this one
     * follows contributeMenuActivity while its map key is MainActivity_.class.
     */
    @ContributesAndroidInjector
    abstract MainActivity_ contributeMenuActivity();

    @ContributesAndroidInjector
    abstract ChangeUsernameActivity_ contributeChangeUsernameActivity();

    @ContributesAndroidInjector
    abstract LocationSearchActivity_ contributeLocationSearchActivity();
    /**
     * Only the exact class registered here is injectable: the lookup uses the instance's runtime
     * class, so an instance of any other class, even a related one, finds no factory and its
     * injection throws.
     */
    @ContributesAndroidInjector
    abstract SplashActivity_ contributeSplashActivity();
    @ContributesAndroidInjector
    abstract TutorialActivity_ contributeTutorialActivity();

    // Dialogs
    @ContributesAndroidInjector
    abstract CustomDialog_ contributesCustomDialog();
    /**
     * Dialogs use the same per-class mechanism as activities; each injection creates a new,
     * unscoped subcomponent, so two injected dialog instances share only what the parent component
     * provides.
     */
    @ContributesAndroidInjector
    abstract ProfileInfoDialog_ contributesProfileInfoDialog();
    @ContributesAndroidInjector
    abstract MultipleProfilesInfoDialog_ contributesMultipleProfilesInfoDialog();

    // Activities
    @ContributesAndroidInjector
    abstract DeepLinkActivity_ contributesDeepLinkActivity();
    /**
     * These annotations list no modules, so each subcomponent adds only the injected instance
     * itself to the parent's bindings.
     */
    @ContributesAndroidInjector
    abstract PartyOptionsActivity_ contributePartyOptionsActivity();
    @ContributesAndroidInjector
    abstract LocationPreferencesTypeActivity_ contributeLocationPreferencesTypeActivity();
    @ContributesAndroidInjector
    abstract LocationPreferencesDistanceRangeActivity_ contributeLocationPreferencesDistanceRangeActivity();
    @ContributesAndroidInjector
    abstract LocationPreferencesPriceRangeActivity_ contributeLocationPreferencesPriceRangeActivity();
    /**
     * Each type may appear only once here, because a second method returning the same type would
     * put two entries with the same Class key into the map, which Dagger rejects as a duplicate
     * key.
     */
    @ContributesAndroidInjector
    abstract LocationDetailActivity_ contributeLocationDetailActivity();
    @ContributesAndroidInjector
    abstract RewardDetailActivity_ contributesRewardDetailActivity();
    @ContributesAndroidInjector
    abstract ScanActivity_ contributeScanActivity();
    @ContributesAndroidInjector
    abstract ShareLocationActivity_ contributesShareLocationActivity();
    @ContributesAndroidInjector
    abstract StoriesActivity_ contributeStoriesActivity();
    @ContributesAndroidInjector
    abstract ChatActivity_ contributesChatActivity();
    @ContributesAndroidInjector
    abstract StorageMediaActivity_ contributesStorageMediaActivity();
    @ContributesAndroidInjector
    abstract MediaFullscreenActivity_ contributesMediaFullscreenActivity();
    @ContributesAndroidInjector
    abstract CropperActivity_ contributeCropperActivity();
    @ContributesAndroidInjector
    abstract ServicesActivity_ contributesServicesActivity();
    @ContributesAndroidInjector
    abstract InviteFriendsToPartyActivity_ contributesInviteFriendsToPartyActivity();
    @ContributesAndroidInjector
    abstract EventDetailActivity_ contributesEventDetailActivity();
    @ContributesAndroidInjector
    abstract PrivacyTermsActivity_ contributesPrivacyTermsActivity();

    /**
     * The method name only shapes the companion module's name; the bound class comes solely from
     * the return type, ReportWordsActivity_.
     */
    @ContributesAndroidInjector
    abstract ReportWordsActivity_ contributesReportWordsActivityActivity();

    // Fragments
    @ContributesAndroidInjector
    abstract NewsFeedFragment_ contributeNewsFeedFragment();
    @ContributesAndroidInjector
    abstract LocationsListFragment_ contributeLocationsListFragment();
    @ContributesAndroidInjector
    abstract OpeningHoursFragment_ contributeOpeningHoursFragment();
    @ContributesAndroidInjector
    abstract MapFragment_ contributeMapFragment();
    @ContributesAndroidInjector
    abstract ForumStatusFragment_ contributeForumStatusFragment();
    @ContributesAndroidInjector
    abstract SearchLocationsMapFragment_ contributeSearchLocationsMapFragment();
    @ContributesAndroidInjector
    abstract ShareLocationMapFragment_ contributeShareLocationMapFragment();
    @ContributesAndroidInjector
    abstract ShareLocationQRFragment_ contributesShareLocationQRFragment();
    @ContributesAndroidInjector
    abstract ProfileFragment_ contributesProfileFragment();
    /**
     * Each tutorial page fragment instance gets its own subcomponent, since the factory creates a
     * new one per injected instance.
     */
    @ContributesAndroidInjector
    abstract TutorialPageFragment_ contributesTutorialFragment();
    @ContributesAndroidInjector
    abstract LocationEventsFragment_ contributesLocationEventsFragment();
    @ContributesAndroidInjector
    abstract LocationGalleryFragment_ contributesLocationGalleryFragment();
    @ContributesAndroidInjector
    abstract LocationHighScoreFragment_ contributesLocationHighScoreFragment();
    @ContributesAndroidInjector
    abstract HighScoreFragment_ contributeHighScoreFragment();
    @ContributesAndroidInjector
    abstract RewardsFragment_ contributesRewardsFragment();
    @ContributesAndroidInjector
    abstract VisitedPlacesFragment_ contributesVisitedPlacesFragment();
    @ContributesAndroidInjector
    abstract FullScreenVideoAdFragment_ contributesFullScreenVideoAdFragment();
    @ContributesAndroidInjector
    abstract FullScreenChatAdFragment_ contributesFullScreenChatAdFragment();
    @ContributesAndroidInjector
    abstract MyPartyFragment_ contributesMyPartyFragment();
    @ContributesAndroidInjector
    abstract ProfileEventFragment_ contributesEventFragment();
    @ContributesAndroidInjector
    abstract AboutFragment_ contributesAboutFragment();
    @ContributesAndroidInjector
    abstract PollFragment_ contributesPollFragment();
    @ContributesAndroidInjector
    abstract SettingsFragment_ contributesSettingsFragment();

    /**
     * These activity bindings sit after the fragments, but the order of methods in a module has no
     * effect on lookup or injection.
     */
    @ContributesAndroidInjector
    abstract EventAttendeesActivity_ contributesEventAttendeesActivity();

    /**
     * A new injectable type needs its own method here under an unused name; without one, injecting
     * it fails at run time because its class has no map entry.
     */
    @ContributesAndroidInjector
    abstract NewPollActivity_ contributesNewPollActivity();

    // Rows
    @ContributesAndroidInjector
    abstract InfoMessageRow_ contributesInfoMessageRow();
}

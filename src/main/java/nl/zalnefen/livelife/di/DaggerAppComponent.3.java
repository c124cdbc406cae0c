package nl.zalnefen.livelife.di;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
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
import nl.zalnefen.livelife.ui.utils.ComparatorUtils_Factory;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils_Factory;

/**
 * Root object graph for AppComponent. Every binding lives in a Provider field that initialize
 * fills once. Screen-level injection goes through the per-screen subcomponent factories, while
 * shared services come from the DoubleCheck-wrapped data providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind holds a Provider of one screen's subcomponent Factory. It stays null
   * until initialize runs, so nothing may read these fields before then.
   */
  private Provider<UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory>
      aboutFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeChangeUsernameActivity
      .ChangeUsernameActivity_Subcomponent.Factory>
      changeUsernameActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesChatActivity
      .ChatActivity_Subcomponent.Factory>
      chatActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeChooseChatActivity
      .ChooseChatActivity_Subcomponent.Factory>
      chooseChatActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeCropperActivity
      .CropperActivity_Subcomponent.Factory>
      cropperActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesCustomDialog
      .CustomDialog_Subcomponent.Factory>
      customDialog_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesDeepLinkActivity
      .DeepLinkActivity_Subcomponent.Factory>
      deepLinkActivity_SubcomponentFactoryProvider;

  /**
   * Unlike most data bindings this one is not wrapped in DoubleCheck, so every get() on it builds
   * a new DistanceUtils.
   */
  private Provider<DistanceUtils> distanceUtilsProvider;

  private Provider<UiModule_ContributeEnterCodeActivity
      .EnterCodeActivity_Subcomponent.Factory>
      enterCodeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventAttendeesActivity
      .EventAttendeesActivity_Subcomponent.Factory>
      eventAttendeesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventDetailActivity
      .EventDetailActivity_Subcomponent.Factory>
      eventDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeForgotPasswordActivity
      .ForgotPasswordActivity_Subcomponent.Factory>
      forgotPasswordActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeForumStatusFragment
      .ForumStatusFragment_Subcomponent.Factory>
      forumStatusFragment_SubcomponentFactoryProvider;

  private Provider<
          UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory>
      fullScreenChatAdFragment_SubcomponentFactoryProvider;

  private Provider<
          UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory>
      fullScreenVideoAdFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeHighScoreFragment
      .HighScoreFragment_Subcomponent.Factory>
      highScoreFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesInfoMessageRow
      .InfoMessageRow_Subcomponent.Factory>
      infoMessageRow_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesInviteFriendsToPartyActivity
      .InviteFriendsToPartyActivity_Subcomponent.Factory>
      inviteFriendsToPartyActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationDetailActivity
      .LocationDetailActivity_Subcomponent.Factory>
      locationDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationEventsFragment
      .LocationEventsFragment_Subcomponent.Factory>
      locationEventsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationGalleryFragment
      .LocationGalleryFragment_Subcomponent.Factory>
      locationGalleryFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationHighScoreFragment
      .LocationHighScoreFragment_Subcomponent.Factory>
      locationHighScoreFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesDistanceRangeActivity
      .LocationPreferencesDistanceRangeActivity_Subcomponent.Factory>
      locationPreferencesDistanceRangeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesPriceRangeActivity
      .LocationPreferencesPriceRangeActivity_Subcomponent.Factory>
      locationPreferencesPriceRangeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationPreferencesTypeActivity
      .LocationPreferencesTypeActivity_Subcomponent.Factory>
      locationPreferencesTypeActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationSearchActivity
      .LocationSearchActivity_Subcomponent.Factory>
      locationSearchActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLocationsListFragment
      .LocationsListFragment_Subcomponent.Factory>
      locationsListFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributeLoginActivity
      .LoginActivity_Subcomponent.Factory>
      loginActivity_SubcomponentFactoryProvider;

  /**
   * Fills every provider field in one pass. Order matters because each create(...) call below
   * takes the current value of the fields passed to it. If a field were assigned after a later
   * line that passes it, that line would capture null. Any new binding has to be placed after all
   * the providers it takes.
   */
  private void initialize(AppModule module) {
    // The 61 screen-factory providers assigned from here down read no other field when assigned,
    // so they could sit anywhere in this method. Each get() returns a fresh subcomponent factory
    // object; none of them is cached.
    this.cropperActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.Factory get() {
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
    // The field and factory say MainActivity while the module is named ContributeMenuActivity. The
    // names are used as they stand, and lookups go by the Factory type, not the name.
    this.mainActivity_SubcomponentFactoryProvider =
        new Provider<UiModule_ContributeMenuActivity.MainActivity_Subcomponent.Factory>() {
          @Override
          public UiModule_ContributeMenuActivity.MainActivity_Subcomponent.Factory get() {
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
            return new ChatActivity_SubcomponentFactory();
          }
        };
    // The module name ends in ActivityActivity while the subcomponent is ReportWordsActivity. Both
    // names must be kept exactly as they are for the types to match.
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
    // The module is ContributesEventFragment but the subcomponent it supplies is
    // ProfileEventFragment. The field follows the subcomponent name.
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
    // The module is ContributesTutorialFragment while the subcomponent is TutorialPageFragment,
    // and the field follows the subcomponent name.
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
            return new InfoMessageRow_SubcomponentFactory();
          }
        };
    // This is the first data binding and has no DoubleCheck. Each get() goes back to the module,
    // so two get() calls run the module factory twice. Many later providers take this one, so it
    // must stay above them.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(module);
    // DoubleCheck makes the first get() run the factory and hand every later get() the same
    // instance. Two get() calls here run DataModule_ProvideAppDatabaseFactory once, not twice. It
    // takes provideContextProvider, which is why it comes after line 609.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideAppDatabaseFactory.create(provideContextProvider));
    // The language repo takes the database provider, so it must follow line 611.
    this.provideLanguageRepoProvider =
        DoubleCheck.provider(
            DataModule_ProvideLanguageRepoFactory.create(provideAppDatabaseProvider));
    // The dialog factory takes the language repo provider, giving a chain of context, then
    // database, then language repo, then dialog factory. None of these four lines can move above
    // the one it depends on.
    this.providesDialogFactoryProvider =
        DoubleCheck.provider(
            DataModule_ProvidesDialogFactoryFactory.create(provideLanguageRepoProvider));
    // The network utils binding needs only the context provider and is cached once created.
    this.providesNetworkUtilsProvider =
        DoubleCheck.provider(DataModule_ProvidesNetworkUtilsFactory.create(provideContextProvider));
    this.providesLocationServicesUtilsProvider =
        DoubleCheck.provider(
            DataModule_ProvidesLocationServicesUtilsFactory.create(provideContextProvider));
    // The no-argument factories from here (user database, room users database, Firebase auth) take
    // no fields. They could move, but later lines pass them, so they must stay above those lines.
    this.providesUserDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesUserDatabaseFactory.create());
    this.providesRoomUsersDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesRoomUsersDatabaseFactory.create());
    this.provideFirebaseAuthProvider =
        DoubleCheck.provider(DataModule_ProvideFirebaseAuthFactory.create());
    // The user room repo and the forum status repo below both take the database provider from line
    // 611.
    this.provideUserRoomRepoProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserRoomRepoFactory.create(provideAppDatabaseProvider));
    this.provideForumStatusRepoProvider =
        DoubleCheck.provider(
            DataModule_ProvideForumStatusRepoFactory.create(provideAppDatabaseProvider));
    this.providesDbRefProvider =
        DoubleCheck.provider(DataModule_ProvidesDbRefFactory.create());
    // The shared preferences manager takes the Firebase auth provider, so line 629 must stay above
    // it.
    this.providesSharedPreferencesManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvidesSharedPreferencesManagerFactory.create(provideFirebaseAuthProvider));
    this.providesFirebaseFunctionsProvider =
        DoubleCheck.provider(DataModule_ProvidesFirebaseFunctionsFactory.create());
    // This wraps the plain Firebase functions provider from line 642. Both are cached separately,
    // and the party provider at line 707 takes the plain one directly.
    this.providesLiveLifeFirebaseFunctionsProvider =
        DoubleCheck.provider(
            DataModule_ProvidesLiveLifeFirebaseFunctionsProviderFactory.create(
                providesFirebaseFunctionsProvider));
    // The session manager takes six providers: auth, user room repo, forum status repo, db ref,
    // shared preferences manager and functions wrapper. All six are assigned above. Moving any of
    // them below this line would pass null into the factory.
    this.providesSessionManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvidesSessionManagerFactory.create(
                provideFirebaseAuthProvider,
                provideUserRoomRepoProvider,
                provideForumStatusRepoProvider,
                providesDbRefProvider,
                providesSharedPreferencesManagerProvider,
                providesLiveLifeFirebaseFunctionsProvider));
    // The preferences provider takes the user database provider from line 625.
    this.providePreferencesProvider =
        DoubleCheck.provider(
            DataModule_ProvidePreferencesProviderFactory.create(providesUserDatabaseProvider));
    this.providesLocationDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesLocationDatabaseFactory.create());
    // The visit count takes the same user database provider as line 657. Because that provider is
    // cached, both share one user database instance.
    this.provideVisitCountProvider =
        DoubleCheck.provider(DataModule_ProvideVisitCountFactory.create(providesUserDatabaseProvider));
    this.provideRoomUserProvider =
        DoubleCheck.provider(
            DataModule_ProvideRoomUserProviderFactory.create(providesRoomUsersDatabaseProvider));
    // There is no DoubleCheck here, so each get() runs the factory again instead of reusing the
    // first result. Wrapping it would fix the value from the first call for the life of the
    // component.
    this.providesCurrentUserIdProvider =
        DataModule_ProvidesCurrentUserIdProviderFactory.create(provideFirebaseAuthProvider);
    // The device locale utils are cached, while the DistanceUtils built from them on the next line
    // is not.
    this.providesDeviceLocaleUtilsProvider =
        DoubleCheck.provider(DataModule_ProvidesDeviceLocaleUtilsFactory.create());
    // This must come before line 672, which passes distanceUtilsProvider to the location provider
    // factory.
    this.distanceUtilsProvider = DistanceUtils_Factory.create(providesDeviceLocaleUtilsProvider);
    // The location provider takes seven inputs. DataModule_ProvideFlowableReuserFactory.create()
    // is called inline rather than stored in a field. The same inline call appears again at lines
    // 682, 721, 729 and 740. The location provider must be assigned before the user manager at
    // line 682 and the profile providers at lines 729 and 740.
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
    // The user manager takes ten inputs, including the session manager (line 648) and the location
    // provider (line 672), so it must follow both. The upload manager, party provider, room
    // metadata and profile header manager below all take it.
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
    // Firebase storage and the room metadata ref take no arguments. The room metadata ref is
    // passed to both the upload manager and the room metadata provider.
    this.providesFirebaseStorageProvider =
        DoubleCheck.provider(DataModule_ProvidesFirebaseStorageFactory.create());
    this.providerRoomMetadataRefProvider =
        DoubleCheck.provider(DataModule_ProviderRoomMetadataRefFactory.create());
    // The upload manager takes storage, the room metadata ref and the user manager. All three must
    // be assigned above this line.
    this.provideUploadManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideUploadManagerFactory.create(
                providesFirebaseStorageProvider,
                providerRoomMetadataRefProvider,
                providesUserManagerProvider));
    // The parties database has no inputs. It is only passed to the party provider just below it.
    this.providesPartiesDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvidesPartiesDatabaseFactory.create());
    // The party provider takes the parties database, the user database, the plain Firebase
    // functions provider (not the wrapper) and the user manager.
    this.providePartyProvider =
        DoubleCheck.provider(
            DataModule_ProvidePartyProviderFactory.create(
                providesPartiesDatabaseProvider,
                providesUserDatabaseProvider,
                providesFirebaseFunctionsProvider,
                providesUserManagerProvider));
    this.provideShareMessageDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvideShareMessageDatabaseFactory.create());
    // The deep link provider depends only on the share message database assigned just above.
    this.provideDeepLinkProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeepLinkProviderFactory.create(provideShareMessageDatabaseProvider));
    this.provideHighScoreDatabaseProvider =
        DoubleCheck.provider(DataModule_ProvideHighScoreDatabaseFactory.create());
    // Room metadata must be assigned before the profile header manager at line 729, which takes
    // it. ComparatorUtils_Factory.create() is called inline, and again at line 729.
    this.provideRoomMetadataProvider =
        DoubleCheck.provider(
            DataModule_ProvideRoomMetadataFactory.create(
                provideHighScoreDatabaseProvider,
                providerRoomMetadataRefProvider,
                providesUserManagerProvider,
                ComparatorUtils_Factory.create(),
                DataModule_ProvideFlowableReuserFactory.create()));
    // The profile header manager takes six inputs, including providers from lines 634, 682, 672
    // and 721. It has to stay after the latest of those, line 721.
    this.provideProfileHeaderManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvideProfileHeaderManagerFactory.create(
                provideForumStatusRepoProvider,
                providesUserManagerProvider,
                provideLocationProvider,
                provideRoomMetadataProvider,
                ComparatorUtils_Factory.create(),
                DataModule_ProvideFlowableReuserFactory.create()));
    // The ad manager comes from the module passed to initialize and is cached after the first
    // get().
    this.provideAdManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAdManagerProviderFactory.create(module));
    // The profile provider takes the user database and location provider plus two factories
    // created inline. DataModule_ProvidesBiFunctionUtilsFactory is used only here.
    this.provideProfileProvider =
        DoubleCheck.provider(
            DataModule_ProvideProfileProviderFactory.create(
                providesUserDatabaseProvider,
                provideLocationProvider,
                DataModule_ProvideFlowableReuserFactory.create(),
                DataModule_ProvidesBiFunctionUtilsFactory.create()));
    // This is not cached: each get() asks the module again, passing the context provider from line
    // 609.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(module, provideContextProvider);
    // App settings is cached even though its SharedPreferences source is not. Its factory runs
    // once and keeps whatever the first SharedPreferences get() supplied.
    this.providesAppSettingsProvider =
        DoubleCheck.provider(
            DataModule_ProvidesAppSettingsFactory.create(provideSharedPreferencesProvider));
  }

}

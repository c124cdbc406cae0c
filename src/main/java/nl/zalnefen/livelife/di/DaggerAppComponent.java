package nl.zalnefen.livelife.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.StorageReference;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.CurrentUserIdProvider;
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
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.LocationTypesProvider;
import nl.zalnefen.livelife.data.providers.NewsFeedSettingsProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.providers.TranslationProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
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
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.CurrencyConverter;
import nl.zalnefen.livelife.ui.utils.DeviceLocaleUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Provider fields that the generated component keeps for its subcomponent factories, data
 * providers, managers and Firebase references.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of these fields is final, so each one starts out null. Every field must be assigned
   * before its get() is first called, or that injection fails with a NullPointerException. A
   * provider built from another one needs that other field assigned first.
   */
  private Provider<AdManagerProvider> provideAdManagerProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Many bound classes are themselves called "...Provider", and here they are wrapped again in
   * javax.inject.Provider. get() returns the data provider object, never the data it serves.
   */
  private Provider<RoomUsersProvider> provideRoomUserProvider;

  /**
   * Field prefixes vary between "provide", "provides" and "provider". A search by prefix alone
   * will miss some bindings, so search by the bound type instead.
   */
  private Provider<ChatAuthenticationProvider> providerChatAuthenticationProvider;

  private Provider<RoomMetadataProvider> provideRoomMetadataProvider;

  /**
   * Several fields here share the type Provider<DatabaseReference>. Dagger can bind one type more
   * than once only under distinct qualifiers, so each of these points at its own node. Swapping
   * two of them still compiles but sends reads and writes to the wrong place, so go by the field,
   * never by the type.
   */
  private Provider<DatabaseReference> providerRoomMetadataRefProvider;

  private Provider<ChatProvider> provideChatProvider;

  private Provider<PollProvider> providePollProvider;

  /**
   * The field name mentions network utils, but the bound type is NetworkConnectionChecker.
   */
  private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

  private Provider<PartyProvider> providePartyProvider;

  private Provider<FirebaseAuth> provideFirebaseAuthProvider;

  private Provider<DeepLinkProvider> provideDeepLinkProvider;

  private Provider<GalleryProvider> provideGalleryProvider;

  /**
   * Two separate bindings live here: the app's SharedPreferencesManager, and the platform
   * SharedPreferences on the next field. They are different types, so one cannot stand in for the
   * other.
   */
  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<RewardProvider> provideRewardProvider;

  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<DocumentProvider> provideDocumentProvider;

  private Provider<TranslationProvider> provideTranslationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DeviceLocaleUtils> providesDeviceLocaleUtilsProvider;

  private Provider<PromotionProvider> providePromotionProvider;

  private Provider<DatabaseReference> providesRoomUsersDatabaseProvider;

  private Provider<DatabaseReference> providesUserDatabaseProvider;

  /**
   * get() yields the CurrentUserIdProvider object, not a user id string. The id has to be read
   * from that object.
   */
  private Provider<CurrentUserIdProvider> providesCurrentUserIdProvider;

  private Provider<ProfileProvider> provideProfileProvider;

  private Provider<ProfileHeaderManager> provideProfileHeaderManagerProvider;

  private Provider<StylizedUrlPreviewManager> provideStylizedUrlPreviewManagerProvider;

  private Provider<DatabaseReference> provideShareMessageDatabaseProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<UserRoomRepo> provideUserRoomRepoProvider;

  private Provider<LanguageRepo> provideLanguageRepoProvider;

  /**
   * UserLocationUtils comes from the data layer's utils package. DistanceUtils, MapUtils and
   * LocationServicesUtils come from the ui utils package.
   */
  private Provider<UserLocationUtils> provideUserLocationUtilsProvider;

  private Provider<ForumStatusRepo> provideForumStatusRepoProvider;

  private Provider<CurrencyConverter> provideCurrencyConverterProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<DistanceUtils> distanceUtilsProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<LocationEventsProvider> provideLocationEventsProvider;

  private Provider<LocationTypesProvider> provideLocationTypesProvider;

  /**
   * Despite "DbRef" in the name, this field yields the FirebaseDatabase instance itself, not a
   * DatabaseReference. Code that needs a node path must take one of the DatabaseReference fields,
   * or call into the database it gets here.
   */
  private Provider<FirebaseDatabase> providesDbRefProvider;

  private Provider<LocationPriceRangeProvider> provideLocationPriceRangesProvider;

  private Provider<PreferencesProvider> providePreferencesProvider;

  private Provider<NewsFeedSettingsProvider> provideNewsFeedSettingsProvider;

  private Provider<VisitCountProvider> provideVisitCountProvider;

  private Provider<ChatUtils> providesChatUtilsProvider;

  /**
   * The name says FirebaseStorage, but the type is a StorageReference. Callers receive a
   * reference, not the storage service object.
   */
  private Provider<StorageReference> providesFirebaseStorageProvider;

  private Provider<DatabaseReference> providesPartiesDatabaseProvider;

  private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

  /**
   * This yields the app's own LiveLifeFunctionsProvider. It is a separate binding from
   * providesFirebaseFunctionsProvider below, which yields the raw FirebaseFunctions client.
   */
  private Provider<LiveLifeFunctionsProvider> providesLiveLifeFirebaseFunctionsProvider;

  private Provider<ShareHelper> providesShareHelperProvider;

  private Provider<SessionManager> providesSessionManagerProvider;

  private Provider<FirebaseFunctions> providesFirebaseFunctionsProvider;

  private Provider<UserManager> providesUserManagerProvider;

  /**
   * These five location, news feed and room message references are all plain DatabaseReference
   * providers. Keep each one paired with the same qualifier as its binding when adding or renaming
   * one.
   */
  private Provider<DatabaseReference> providesLocationDatabaseProvider;

  private Provider<DatabaseReference> providesLocationPriceRangesDatabaseProvider;

  private Provider<DatabaseReference> providesLocationTypesDatabaseProvider;

  private Provider<DatabaseReference> providesLocationModeratorsDatabaseProvider;

  private Provider<DatabaseReference> providesNewsFeedSettingsDatabaseProvider;

  private Provider<DatabaseReference> providesRoomMessagesDatabaseProvider;

  private Provider<DatabaseReference> provideHighScoreDatabaseProvider;

  private Provider<HighScoreManager> providesHighScoreManagerProvider;

  private Provider<MapUtils> providesMapUtilsProvider;

  /**
   * Each subcomponent factory below builds the subcomponent that injects one activity, fragment,
   * dialog or row. It is held behind a Provider, so a factory is only fetched when that screen
   * asks to be injected.
   */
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

  /**
   * The module type names the menu activity, but the subcomponent and the field are named for
   * MainActivity. Look this binding up by MainActivity, not by "Menu".
   */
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

  private Provider<UiModule_ContributesChatActivity.ChatActivity_Subcomponent.Factory> chatActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.Factory> customDialog_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.Factory> deepLinkActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.Factory> eventAttendeesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.Factory> eventDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory> fullScreenChatAdFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory> fullScreenVideoAdFragment_SubcomponentFactoryProvider;

  /**
   * InfoMessageRow and CustomDialog take a factory just like whole screens do. Members that are
   * not activities or fragments still go through this component to be injected.
   */
  private Provider<UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.Factory> infoMessageRow_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.Factory> inviteFriendsToPartyActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.Factory> locationEventsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.Factory> locationGalleryFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.Factory> locationHighScoreFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent.Factory> mediaFullscreenActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent.Factory> multipleProfilesInfoDialog_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent.Factory> myPartyFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent.Factory> newPollActivity_SubcomponentFactoryProvider;

  /**
   * PartyOptionsActivity comes from a "Contribute" module type, while its neighbours come from
   * "Contributes" types. Both prefixes occur, so match the exact type name.
   */
  private Provider<UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent.Factory> partyOptionsActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesPollFragment.PollFragment_Subcomponent.Factory> pollFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent.Factory> privacyTermsActivity_SubcomponentFactoryProvider;

  /**
   * The module type says EventFragment, while the subcomponent and the field name
   * ProfileEventFragment. Search by the fragment class when tracing which screen this injects.
   */
  private Provider<UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent.Factory> profileEventFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.Factory> profileFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent.Factory> profileInfoDialog_SubcomponentFactoryProvider;

  /**
   * The module type repeats "Activity" twice, but the subcomponent and the field use
   * ReportWordsActivity once. The field name follows the screen class.
   */
  private Provider<UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent.Factory> reportWordsActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent.Factory> rewardDetailActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent.Factory> rewardsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent.Factory> servicesActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent.Factory> settingsFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent.Factory> shareLocationActivity_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent.Factory> shareLocationQRFragment_SubcomponentFactoryProvider;

  private Provider<UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent.Factory> storageMediaActivity_SubcomponentFactoryProvider;

  /**
   * AboutFragment's factory is declared last, out of alphabetical order. The position of a field
   * carries no meaning, and each one is reached by name.
   */
  private Provider<UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory> aboutFragment_SubcomponentFactoryProvider;

}

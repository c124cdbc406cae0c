package nl.zalnefen.livelife.di;
import com.google.firebase.storage.StorageReference;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.DeepLinkProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.TranslationProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationSearchActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeScanActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesChatActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesMediaFullscreenActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesReportWordsActivityActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesRewardDetailActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributesStorageMediaActivity;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.chat.ChatPresenter;
import nl.zalnefen.livelife.ui.chat.ChatPresenter_Factory;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;
import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_;
import nl.zalnefen.livelife.ui.location_search.LocationSearchPresenter;
import nl.zalnefen.livelife.ui.location_search.LocationSearchPresenter_Factory;
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_;
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_MembersInjector;
import nl.zalnefen.livelife.ui.media.MediaFullscreenPresenter;
import nl.zalnefen.livelife.ui.media.MediaFullscreenPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_;
import nl.zalnefen.livelife.ui.menu.scan.ScanPresenter;
import nl.zalnefen.livelife.ui.menu.scan.ScanPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsPresenter;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsPresenter_Factory;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_MembersInjector;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailPresenter;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Root component for the app. Each activity listed here gets its own factory and subcomponent, and
 * the subcomponents draw every shared dependency from the provider fields below.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * All provider fields must be assigned before any subcomponent injects, because every inject
   * path calls get() on them and a null field throws NullPointerException there.
   */
  private Provider<StorageReference> providesFirebaseStorageProvider;

  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

  private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

  private Provider<UserManager> providesUserManagerProvider;

  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  private Provider<AppSettings> providesAppSettingsProvider;

  private Provider<LanguageRepo> provideLanguageRepoProvider;

  private Provider<VisitCountProvider> provideVisitCountProvider;

  private Provider<PartyProvider> providePartyProvider;

  private Provider<PromotionProvider> providePromotionProvider;

  private Provider<ChatAuthenticationProvider> providerChatAuthenticationProvider;

  private Provider<TranslationProvider> provideTranslationProvider;

  private Provider<DeepLinkProvider> provideDeepLinkProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<StylizedUrlPreviewManager> provideStylizedUrlPreviewManagerProvider;

  private Provider<PollProvider> providePollProvider;

  private Provider<ChatUtils> providesChatUtilsProvider;

  private Provider<ShareHelper> providesShareHelperProvider;

  private Provider<RewardProvider> provideRewardProvider;

  /**
   * Inner, non-static class, so the subcomponent it creates can reach the enclosing component's
   * providers. The same factory-then-subcomponent pattern repeats for each activity below.
   */
  private final class StorageMediaActivity_SubcomponentFactory
      implements UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent create(
        StorageMediaActivity_ activity_) {
      // A null activity fails here with NullPointerException, before any subcomponent or presenter
      // is built.
      Preconditions.checkNotNull(activity_);
      return new StorageMediaActivity_SubcomponentImpl(activity_);
    }
  }

  private final class MediaFullscreenActivity_SubcomponentFactory
      implements UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent create(
        MediaFullscreenActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new MediaFullscreenActivity_SubcomponentImpl(activity_);
    }
  }

  private final class ReportWordsActivity_SubcomponentFactory
      implements UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent create(
        ReportWordsActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new ReportWordsActivity_SubcomponentImpl(activity_);
    }
  }

  private final class ChatActivity_SubcomponentFactory
      implements UiModule_ContributesChatActivity.ChatActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesChatActivity.ChatActivity_Subcomponent create(
        ChatActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new ChatActivity_SubcomponentImpl(activity_);
    }
  }

  private final class RewardDetailActivity_SubcomponentFactory
      implements UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent create(
        RewardDetailActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new RewardDetailActivity_SubcomponentImpl(activity_);
    }
  }

  private final class ScanActivity_SubcomponentFactory
      implements UiModule_ContributeScanActivity.ScanActivity_Subcomponent.Factory {
    @Override
    public UiModule_ContributeScanActivity.ScanActivity_Subcomponent create(
        ScanActivity_ activity_) {
      Preconditions.checkNotNull(activity_);
      return new ScanActivity_SubcomponentImpl(activity_);
    }
  }

  /**
   * The inner class reads the outer providers directly. Both the explicit DaggerAppComponent.this
   * form and the unqualified form used in the other subcomponents refer to the same fields.
   */
  private final class StorageMediaActivity_SubcomponentImpl implements UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent {

    /**
     * The activity passed in is not stored. Injection works only on the instance later given to
     * inject().
     */
    private StorageMediaActivity_SubcomponentImpl(StorageMediaActivity_ storageMediaActivity) {

    }

    @Override
    public void inject(StorageMediaActivity_ activity) {
      injectStorageMediaActivity_(activity);
    }

    /**
     * Sets the three base activity members and then the presenter. Every subcomponent below
     * follows this same sequence.
     */
    private StorageMediaActivity_ injectStorageMediaActivity_(StorageMediaActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
      // The presenter is built at this point, after the base members are set. Calling inject()
      // again creates a fresh presenter rather than reusing the earlier one.
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getStorageMediaPresenter());
      return instance;
    }
  }

  private final class MediaFullscreenActivity_SubcomponentImpl implements UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent {

    private MediaFullscreenActivity_SubcomponentImpl(MediaFullscreenActivity_ mediaFullscreenActivity) {

    }

    /**
     * The constructor gets only the language repo. The base presenter members are set afterwards,
     * so the constructor cannot use the user manager or shared preferences.
     */
    private MediaFullscreenPresenter getMediaFullscreenPresenter() {
      return injectMediaFullscreenPresenter(MediaFullscreenPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(MediaFullscreenActivity_ activity) {
      injectMediaFullscreenActivity_(activity);
    }

    /**
     * Member injection runs after construction and before the presenter is passed to the activity,
     * so the activity never receives a half-initialised presenter.
     */
    private MediaFullscreenPresenter injectMediaFullscreenPresenter(MediaFullscreenPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Base activity members go first and the Firebase storage reference last. Any code in the
     * activity that runs between these calls sees only the members set so far.
     */
    private MediaFullscreenActivity_ injectMediaFullscreenActivity_(MediaFullscreenActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getMediaFullscreenPresenter());
      MediaFullscreenActivity_MembersInjector.injectMStorageReference(instance, providesFirebaseStorageProvider.get());
      return instance;
    }
  }

  private final class ReportWordsActivity_SubcomponentImpl implements UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent {

    private ReportWordsActivity_SubcomponentImpl(ReportWordsActivity_ reportWordsActivity) {

    }

    private ReportWordsPresenter getReportWordsPresenter() {
      return injectReportWordsPresenter(ReportWordsPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(ReportWordsActivity_ activity) {
      injectReportWordsActivity_(activity);
    }

    private ReportWordsPresenter injectReportWordsPresenter(ReportWordsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private ReportWordsActivity_ injectReportWordsActivity_(ReportWordsActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getReportWordsPresenter());
      return instance;
    }
  }

  private final class ChatActivity_SubcomponentImpl implements UiModule_ContributesChatActivity.ChatActivity_Subcomponent {

    private ChatActivity_SubcomponentImpl(ChatActivity_ chatActivity) {

    }

    private ChatPresenter getChatPresenter() {
      // Arguments are passed in the constructor's parameter order, so adding or reordering a
      // ChatPresenter dependency means editing this list. The spam preventer comes from a direct
      // static call instead of a provider field, so each new presenter gets the result of a fresh
      // call.
      return injectChatPresenter(ChatPresenter_Factory.newInstance(getChatDataManager(), provideLanguageRepoProvider.get(), provideVisitCountProvider.get(), providerChatAuthenticationProvider.get(), providePartyProvider.get(), provideTranslationProvider.get(), provideDeepLinkProvider.get(), provideUploadManagerProvider.get(), provideLocationProvider.get(), DataModule_ProvideSpamPreventerFactory.provideSpamPreventer(), provideStylizedUrlPreviewManagerProvider.get(), providePollProvider.get(), providesChatUtilsProvider.get(), providesShareHelperProvider.get()));
    }

    @Override
    public void inject(ChatActivity_ activity) {
      injectChatActivity_(activity);
    }

    /**
     * Same base presenter members as the other subcomponents. They are set after the fourteen
     * constructor arguments.
     */
    private ChatPresenter injectChatPresenter(ChatPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private ChatActivity_ injectChatActivity_(ChatActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getChatPresenter());
      return instance;
    }
  }

  private final class RewardDetailActivity_SubcomponentImpl implements UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent {

    private RewardDetailActivity_SubcomponentImpl(RewardDetailActivity_ rewardDetailActivity) {

    }

    private RewardDetailPresenter getRewardDetailPresenter() {
      // The distance utils come from a separate getDistanceUtils() call here and again for the
      // activity. The presenter and the activity share one instance only if that method returns
      // the same object each time.
      return injectRewardDetailPresenter(RewardDetailPresenter_Factory.newInstance(provideRewardProvider.get(), provideLocationProvider.get(), provideLanguageRepoProvider.get(), provideVisitCountProvider.get(), providesAppSettingsProvider.get(), providePartyProvider.get(), providePromotionProvider.get(), getDistanceUtils()));
    }

    @Override
    public void inject(RewardDetailActivity_ activity) {
      injectRewardDetailActivity_(activity);
    }

    private RewardDetailPresenter injectRewardDetailPresenter(RewardDetailPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private RewardDetailActivity_ injectRewardDetailActivity_(RewardDetailActivity_ instance) {
      BaseActivity_MembersInjector.injectDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseActivity_MembersInjector.injectSetNetworkUtils(instance, providesNetworkUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, providesLocationServicesUtilsProvider.get());
      BaseActivity_MembersInjector.injectSetMPresenter(instance, getRewardDetailPresenter());
      // App settings reach the activity directly as well as through the presenter's constructor.
      // Each path makes its own get() call on the same provider.
      RewardDetailActivity_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
      RewardDetailActivity_MembersInjector.injectMDistanceUtils(instance, getDistanceUtils());
      return instance;
    }
  }

  private final class ScanActivity_SubcomponentImpl implements UiModule_ContributeScanActivity.ScanActivity_Subcomponent {

    private ScanActivity_SubcomponentImpl(ScanActivity_ scanActivity) {

    }

    private ScanPresenter getScanPresenter() {
      // The user manager is passed to the constructor here and set again by member injection in
      // injectScanPresenter. Both come from the same provider.
      return injectScanPresenter(ScanPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providerChatAuthenticationProvider.get(), provideVisitCountProvider.get(), providesUserManagerProvider.get()));
    }

    @Override
    public void inject(ScanActivity_ activity) {
      injectScanActivity_(activity);
    }

    private ScanPresenter injectScanPresenter(ScanPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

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
   */
  private final class LocationSearchActivity_SubcomponentImpl implements UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent {

    private LocationSearchActivity_SubcomponentImpl(LocationSearchActivity_ locationSearchActivity) {

    }

    /**
     * The presenter is created anew on each call, and its user manager and shared preferences are
     * set only after construction.
     */
    private LocationSearchPresenter getLocationSearchPresenter() {
      return injectLocationSearchPresenter(LocationSearchPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get(), providerChatAuthenticationProvider.get()));
    }

    @Override
    public void inject(LocationSearchActivity_ activity) {
      injectLocationSearchActivity_(activity);
    }

    private LocationSearchPresenter injectLocationSearchPresenter(LocationSearchPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

  }
}

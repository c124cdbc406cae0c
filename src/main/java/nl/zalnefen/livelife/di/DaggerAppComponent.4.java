package nl.zalnefen.livelife.di;

import android.content.Context;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.StorageReference;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.App_MembersInjector;
import nl.zalnefen.livelife.data.managers.HighScoreManager;
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.ChatProvider;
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
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.providers.TranslationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.UiModule_ContributesFullScreenChatAdFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesFullScreenVideoAdFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesInfoMessageRow;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationEventsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationHighScoreFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesShareLocationQRFragment;
import nl.zalnefen.livelife.ui.ad.FullScreenAdFragment_MembersInjector;
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment_;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter_Factory;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenChatAdFragment_;
import nl.zalnefen.livelife.ui.chat.chat_recycler_item_views.InfoMessageRow_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsPresenter;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScoreFragment_;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScorePresenter;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScorePresenter_Factory;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter_Factory;
import nl.zalnefen.livelife.ui.share_location.ShareLocationQRFragment_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationQRFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;
import nl.zalnefen.livelife.ui.utils.CurrencyConverter;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Generated dependency graph for the app component: provider fields, provider wiring,
 * the app injection entry point and the subcomponents for the UI fragments and their presenters.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<StorageReference> providesFirebaseStorageProvider;

    private Provider<DatabaseReference> providesUserDatabaseProvider;

    private Provider<DatabaseReference> providesLocationDatabaseProvider;

    private Provider<DatabaseReference> providesLocationModeratorsDatabaseProvider;

    private Provider<FirebaseFunctions> providesFirebaseFunctionsProvider;

    private Provider<Context> provideContextProvider;

    private Provider<UserManager> providesUserManagerProvider;

    private Provider<DatabaseReference> providesRoomMessagesDatabaseProvider;

    private Provider<DatabaseReference> providesLocationPriceRangesDatabaseProvider;

    private Provider<DatabaseReference> providesLocationTypesDatabaseProvider;

    private Provider<DatabaseReference> providesNewsFeedSettingsDatabaseProvider;

    private Provider<LiveLifeFunctionsProvider> providesLiveLifeFirebaseFunctionsProvider;

    private Provider<CurrencyConverter> provideCurrencyConverterProvider;

    private Provider<UserLocationUtils> provideUserLocationUtilsProvider;

    private Provider<RoomMetadataProvider> provideRoomMetadataProvider;

    private Provider<ChatAuthenticationProvider> providerChatAuthenticationProvider;

    private Provider<LocationProvider> provideLocationProvider;

    private Provider<RewardProvider> provideRewardProvider;

    private Provider<PromotionProvider> providePromotionProvider;

    private Provider<TranslationProvider> provideTranslationProvider;

    private Provider<ChatProvider> provideChatProvider;

    private Provider<StylizedUrlPreviewManager> provideStylizedUrlPreviewManagerProvider;

    private Provider<PollProvider> providePollProvider;

    private Provider<ChatUtils> providesChatUtilsProvider;

    private Provider<ShareHelper> providesShareHelperProvider;

    private Provider<LocationPriceRangeProvider> provideLocationPriceRangesProvider;

    private Provider<LocationTypesProvider> provideLocationTypesProvider;

    private Provider<DocumentProvider> provideDocumentProvider;

    private Provider<NewsFeedSettingsProvider> provideNewsFeedSettingsProvider;

    private Provider<HighScoreManager> providesHighScoreManagerProvider;

    private Provider<MapUtils> providesMapUtilsProvider;

    private Provider<GalleryProvider> provideGalleryProvider;

    private Provider<LocationEventsProvider> provideLocationEventsProvider;

    private Provider<LanguageRepo> provideLanguageRepoProvider;

    private Provider<DialogFactory> providesDialogFactoryProvider;

    private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

    private Provider<PartyProvider> providePartyProvider;

    private Provider<AdManagerProvider> provideAdManagerProvider;

    /**
     * Assigns the second group of bindings. It reads providesFirebaseFunctionsProvider,
     * provideRoomMetadataProvider, providesUserManagerProvider, provideLocationProvider,
     * providesUserDatabaseProvider, providesLocationDatabaseProvider,
     * providesLiveLifeFirebaseFunctionsProvider, providesFirebaseStorageProvider and
     * provideContextProvider without assigning them, so those fields must already be set when this
     * runs. Each factory keeps the Provider reference it is given at create time, so a field still
     * null here stays null inside that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam) {
      // DoubleCheck makes each binding lazy and cached: the first get() builds the object and
      // every later get() on this component returns that same instance, even across threads.
      this.provideUserLocationUtilsProvider =
          DoubleCheck.provider(AppModule_ProvideUserLocationUtilsFactory.create(appModuleParam));
      // Chat authentication shares the cached functions, room metadata and user manager instances
      // with every other binding that uses them.
      this.providerChatAuthenticationProvider =
          DoubleCheck.provider(
              DataModule_ProviderChatAuthenticationFactory.create(
                  this.providesFirebaseFunctionsProvider,
                  this.provideRoomMetadataProvider,
                  this.providesUserManagerProvider));
      // Reward and promotion providers take the same four dependencies in the same order. The
      // arguments are positional, so swapping two DatabaseReference providers would still compile.
      this.provideRewardProvider =
          DoubleCheck.provider(
              DataModule_ProvideRewardProviderFactory.create(
                  this.providesUserDatabaseProvider,
                  this.providesLocationDatabaseProvider,
                  this.provideLocationProvider,
                  this.providesFirebaseFunctionsProvider));
      this.providePromotionProvider =
          DoubleCheck.provider(
              DataModule_ProvidePromotionProviderFactory.create(
                  this.providesUserDatabaseProvider,
                  this.providesLocationDatabaseProvider,
                  this.provideLocationProvider,
                  this.providesFirebaseFunctionsProvider));
      // Must be assigned before provideChatProvider below, which captures this field's current
      // value.
      this.providesRoomMessagesDatabaseProvider =
          DoubleCheck.provider(DataModule_ProvidesRoomMessagesDatabaseFactory.create());
      // Must also come before provideChatProvider, its second argument.
      this.provideTranslationProvider =
          DoubleCheck.provider(
              DataModule_ProvideTranslationProviderFactory.create(
                  this.providesFirebaseFunctionsProvider));
      this.provideChatProvider =
          DoubleCheck.provider(
              DataModule_ProvideChatProviderFactory.create(
                  this.providesRoomMessagesDatabaseProvider, this.provideTranslationProvider));
      // Takes no dependencies, so it could move anywhere in this method.
      this.provideStylizedUrlPreviewManagerProvider =
          DoubleCheck.provider(DataModule_ProvideStylizedUrlPreviewManagerFactory.create());
      this.providePollProvider =
          DoubleCheck.provider(
              DataModule_ProvidePollProviderFactory.create(
                  this.providesLocationDatabaseProvider,
                  this.providesFirebaseFunctionsProvider,
                  this.providesUserManagerProvider));
      // Uses the LiveLife functions wrapper, not the raw FirebaseFunctions provider that the other
      // data bindings use.
      this.providesChatUtilsProvider =
          DoubleCheck.provider(
              DataModule_ProvidesChatUtilsFactory.create(
                  this.providesLiveLifeFirebaseFunctionsProvider));
      this.providesShareHelperProvider =
          DoubleCheck.provider(DataModule_ProvidesShareHelperFactory.create(provideContextProvider));
      // Each database reference is assigned just before the provider that wraps it. Reversing a
      // pair would pass null into that provider's factory.
      this.providesLocationPriceRangesDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesLocationPriceRangesDatabaseFactory.create());
      this.provideLocationPriceRangesProvider =
          DoubleCheck.provider(
              DataModule_ProvideLocationPriceRangesFactory.create(
                  this.providesLocationPriceRangesDatabaseProvider));
      this.providesLocationTypesDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesLocationTypesDatabaseFactory.create());
      this.provideLocationTypesProvider =
          DoubleCheck.provider(
              DataModule_ProvideLocationTypesFactory.create(
                  this.providesLocationTypesDatabaseProvider));
      // AppModule bindings take the module instance passed in; the DataModule factories here take
      // none.
      this.provideCurrencyConverterProvider =
          DoubleCheck.provider(AppModule_ProvideCurrencyConverterFactory.create(appModuleParam));
      this.provideDocumentProvider =
          DoubleCheck.provider(
              DataModule_ProvideDocumentProviderFactory.create(
                  this.providesFirebaseStorageProvider));
      this.providesNewsFeedSettingsDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesNewsFeedSettingsDatabaseFactory.create());
      this.provideNewsFeedSettingsProvider =
          DoubleCheck.provider(
              DataModule_ProvideNewsFeedSettingsFactory.create(
                  this.providesNewsFeedSettingsDatabaseProvider));
      this.providesLocationModeratorsDatabaseProvider =
          DoubleCheck.provider(
              DataModule_ProvidesLocationModeratorsDatabaseFactory.create());
      // The FlowableReuser factory is not wrapped in DoubleCheck, so this component does not cache
      // what it returns. The high-score manager and the location-events provider each receive
      // their own factory instance.
      this.providesHighScoreManagerProvider =
          DoubleCheck.provider(
              DataModule_ProvidesHighScoreManagerFactory.create(
                  this.providesUserManagerProvider,
                  this.provideRoomMetadataProvider,
                  DataModule_ProvideFlowableReuserFactory.create()));
      // Both MapUtils and ShareHelper depend on the same Context provider.
      this.providesMapUtilsProvider =
          DoubleCheck.provider(DataModule_ProvidesMapUtilsFactory.create(this.provideContextProvider));
      this.provideGalleryProvider =
          DoubleCheck.provider(
              DataModule_ProvideGalleryProviderFactory.create(this.providesLocationDatabaseProvider));
      // Unlike the gallery provider, which takes only the location database, this one also takes a
      // FlowableReuser.
      this.provideLocationEventsProvider =
          DoubleCheck.provider(
              DataModule_ProvideLocationEventsProviderFactory.create(
                  this.providesLocationDatabaseProvider,
                  DataModule_ProvideFlowableReuserFactory.create()));
    }

    /**
     * Entry point for the application object; all injection work happens in injectApp.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * The Android injector is set first so the App has its dispatcher for fragments and rows
     * before anything else is injected. The language repo is resolved here at injection time, not
     * when the component is built.
     */
    private App injectApp(App instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // Fails with a NullPointerException if provideLanguageRepoProvider has not been assigned by
      // this point.
      App_MembersInjector.injectMLanguageDao(instance, provideLanguageRepoProvider.get());
      return instance;
    }

    /**
     * Builds the per-row subcomponent used by the Android injector for InfoMessageRow_.
     */
    private final class InfoMessageRow_SubcomponentFactory implements UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.Factory {
      @Override
      public UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent create(InfoMessageRow_ instance) {
        // Throws NullPointerException on a null row instead of building a subcomponent around it.
        Preconditions.checkNotNull(instance);
        return new InfoMessageRow_SubcomponentImpl(instance);
      }
    }

    private final class InfoMessageRow_SubcomponentImpl implements UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent {
      /**
       * The row passed in is not stored. Each inject call works only on its own argument.
       */
      private InfoMessageRow_SubcomponentImpl(InfoMessageRow_ row) {}

      /**
       * Injection sets nothing on the row, so calling it has no effect.
       */
      @Override
      public void inject(InfoMessageRow_ row) {
      }
    }

    private final class ShareLocationQRFragment_SubcomponentFactory implements UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent create(ShareLocationQRFragment_ instance) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(instance);
        return new ShareLocationQRFragment_SubcomponentImpl(instance);
      }
    }

    private final class ShareLocationQRFragment_SubcomponentImpl implements UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent {
      private ShareLocationQRFragment_SubcomponentImpl(ShareLocationQRFragment_ fragment) {}

      /**
       * Builds a new presenter on every call; only the dependencies passed into it are shared.
       * Constructor injection runs first and member injection second, so the presenter's
       * constructor cannot rely on the user manager or shared preferences.
       */
      private ShareLocationPresenter getShareLocationPresenter() {
        return injectShareLocationPresenter(ShareLocationPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
      }

      @Override
      public void inject(ShareLocationQRFragment_ fragment) {
        injectShareLocationQRFragment_(fragment);
      }

      private ShareLocationPresenter injectShareLocationPresenter(ShareLocationPresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      /**
       * The presenter is fully injected before the fragment receives it. The fragment-specific
       * MapUtils is set last, after the base-fragment members.
       */
      private ShareLocationQRFragment_ injectShareLocationQRFragment_(ShareLocationQRFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getShareLocationPresenter());
        ShareLocationQRFragment_MembersInjector.injectMapUtils(instance, DaggerAppComponent.this.providesMapUtilsProvider.get());
        return instance;
      }
    }

    private final class FullScreenVideoAdFragment_SubcomponentFactory implements UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent create(FullScreenVideoAdFragment_ instance) {
        Preconditions.checkNotNull(instance);
        return new FullScreenVideoAdFragment_SubcomponentImpl(instance);
      }
    }

    /**
     * Wired the same way as the chat ad subcomponent below: same presenter type, same base
     * injections and same ad-manager member. A change to one usually belongs in both.
     */
    private final class FullScreenVideoAdFragment_SubcomponentImpl implements UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent {
      private FullScreenVideoAdFragment_SubcomponentImpl(FullScreenVideoAdFragment_ fragment) {}

      /**
       * Each fragment injection gets its own FullScreenAdPresenter. The ad manager provider,
       * however, is shared through the component.
       */
      private FullScreenAdPresenter getFullScreenAdPresenter() {
        return injectFullScreenAdPresenter(FullScreenAdPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
      }

      @Override
      public void inject(FullScreenVideoAdFragment_ fragment) {
        injectFullScreenVideoAdFragment_(fragment);
      }

      private FullScreenAdPresenter injectFullScreenAdPresenter(FullScreenAdPresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      private FullScreenVideoAdFragment_ injectFullScreenVideoAdFragment_(FullScreenVideoAdFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getFullScreenAdPresenter());
        // Set after the base-fragment members. Uses the generic full-screen ad injector, not a
        // video-specific one.
        FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, DaggerAppComponent.this.provideAdManagerProvider.get());
        return instance;
      }
    }

    private final class FullScreenChatAdFragment_SubcomponentFactory implements UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent create(FullScreenChatAdFragment_ instance) {
        Preconditions.checkNotNull(instance);
        return new FullScreenChatAdFragment_SubcomponentImpl(instance);
      }
    }

    /**
     * Mirrors the video ad subcomponent; only the fragment type differs.
     */
    private final class FullScreenChatAdFragment_SubcomponentImpl implements UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent {
      private FullScreenChatAdFragment_SubcomponentImpl(FullScreenChatAdFragment_ fragment) {}

      /**
       * A separate method from the video variant, so changing one presenter construction does not
       * change the other.
       */
      private FullScreenAdPresenter getFullScreenAdPresenter() {
        return injectFullScreenAdPresenter(FullScreenAdPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get()));
      }

      @Override
      public void inject(FullScreenChatAdFragment_ fragment) {
        injectFullScreenChatAdFragment_(fragment);
      }

      private FullScreenAdPresenter injectFullScreenAdPresenter(FullScreenAdPresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      private FullScreenChatAdFragment_ injectFullScreenChatAdFragment_(FullScreenChatAdFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getFullScreenAdPresenter());
        FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, DaggerAppComponent.this.provideAdManagerProvider.get());
        return instance;
      }
    }

    private final class LocationHighScoreFragment_SubcomponentFactory implements UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.Factory {
      @Override
      public UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent create(LocationHighScoreFragment_ instance) {
        Preconditions.checkNotNull(instance);
        return new LocationHighScoreFragment_SubcomponentImpl(instance);
      }
    }

    /**
     * Unlike the others, this subcomponent injects only the base-fragment members and no
     * fragment-specific ones.
     */
    private final class LocationHighScoreFragment_SubcomponentImpl implements UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent {
      private LocationHighScoreFragment_SubcomponentImpl(LocationHighScoreFragment_ fragment) {}

      private LocationHighScorePresenter getLocationHighScorePresenter() {
        // Constructor arguments are positional: room metadata, language repo, party provider, then
        // location provider. Their order must match
        // LocationHighScorePresenter_Factory.newInstance.
        return injectLocationHighScorePresenter(LocationHighScorePresenter_Factory.newInstance(DaggerAppComponent.this.provideRoomMetadataProvider.get(), DaggerAppComponent.this.provideLanguageRepoProvider.get(), DaggerAppComponent.this.providePartyProvider.get(), DaggerAppComponent.this.provideLocationProvider.get()));
      }

      @Override
      public void inject(LocationHighScoreFragment_ fragment) {
        injectLocationHighScoreFragment_(fragment);
      }

      private LocationHighScorePresenter injectLocationHighScorePresenter(LocationHighScorePresenter instance) {
        BasePresenter_MembersInjector.injectMUserManager(instance, DaggerAppComponent.this.providesUserManagerProvider.get());
        BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
        return instance;
      }

      private LocationHighScoreFragment_ injectLocationHighScoreFragment_(LocationHighScoreFragment_ instance) {
        BaseFragment_MembersInjector.injectMDialogFactory(instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, getLocationHighScorePresenter());
        return instance;
      }
    }

    /**
     * No factory for this subcomponent appears alongside the others.
     */
    private final class LocationEventsFragment_SubcomponentImpl implements UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent {
      private LocationEventsFragment_SubcomponentImpl(LocationEventsFragment_ fragment) {}

      private LocationEventsPresenter getLocationEventsPresenter() {
        // ComparatorUtils is constructed directly here, so every presenter gets a fresh instance
        // rather than one shared through the component.
        return injectLocationEventsPresenter(LocationEventsPresenter_Factory.newInstance(DaggerAppComponent.this.provideLanguageRepoProvider.get(), new ComparatorUtils(), DaggerAppComponent.this.provideLocationEventsProvider.get()));
      }

      @Override
      public void inject(LocationEventsFragment_ fragment) {
        injectLocationEventsFragment_(fragment);
      }
    }
}

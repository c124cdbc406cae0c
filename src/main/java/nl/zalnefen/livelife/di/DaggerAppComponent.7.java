package nl.zalnefen.livelife.di;
import com.google.firebase.database.DatabaseReference;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.LocationModeratorsProviderImpl;
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.UiModule_ContributeChooseChatActivity;
import nl.zalnefen.livelife.ui.UiModule_ContributeForumStatusFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeLocationsListFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeNewsFeedFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeOpeningHoursFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesAboutFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesNewPollActivity;
import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullPresenter_Factory;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatActivity_;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatPresenter;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursFragment_;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursPresenter;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.about.AboutFragment_;
import nl.zalnefen.livelife.ui.menu.forum_status.ForumStatusFragment_;
import nl.zalnefen.livelife.ui.menu.locations.LocationPresenter;
import nl.zalnefen.livelife.ui.menu.locations.LocationPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedPresenter;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.newpoll.NewPollActivity_;
import nl.zalnefen.livelife.ui.newpoll.NewPollPresenter;
import nl.zalnefen.livelife.ui.newpoll.NewPollPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Root object graph for the app. Every screen injector below is a non-static inner class. It reads
 * the provider fields of the enclosing instance through DaggerAppComponent.this, so it cannot
 * outlive that instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These provider fields have no initializer, and every inject path below dereferences them.
     * Each must be assigned before any injector's inject runs, or that call fails with a
     * NullPointerException.
     */
    private Provider<LanguageRepo> provideLanguageRepoProvider;

    private Provider<LocationPriceRangeProvider> provideLocationPriceRangesProvider;

    private Provider<LocationProvider> provideLocationProvider;

    private Provider<PollProvider> providePollProvider;

    private Provider<ProfileProvider> provideProfileProvider;

    private Provider<PromotionProvider> providePromotionProvider;

    private Provider<RoomUsersProvider> provideRoomUserProvider;

    private Provider<UploadManager> provideUploadManagerProvider;

    private Provider<UserLocationUtils> provideUserLocationUtilsProvider;

    private Provider<ChatAuthenticationProvider> providerChatAuthenticationProvider;

    private Provider<AppSettings> providesAppSettingsProvider;

    private Provider<ChatUtils> providesChatUtilsProvider;

    private Provider<DialogFactory> providesDialogFactoryProvider;

    private Provider<LiveLifeFunctionsProvider> providesLiveLifeFirebaseFunctionsProvider;

    /**
     * This provider is typed only as DatabaseReference, so the field name is what distinguishes
     * it. It feeds only LocationModeratorsProviderImpl.
     */
    private Provider<DatabaseReference> providesLocationModeratorsDatabaseProvider;

    private Provider<LocationServicesUtils> providesLocationServicesUtilsProvider;

    private Provider<NetworkConnectionChecker> providesNetworkUtilsProvider;

    private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

    private Provider<UserManager> providesUserManagerProvider;

    /**
     * Injector for ForumStatusFragment_. Each inject call builds a fresh NullPresenter, so
     * injecting the same fragment twice replaces its presenter instead of reusing the old one.
     */
    private final class ForumStatusFragment_SubcomponentImpl
            implements UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent {
        /**
         * The fragment argument is not stored. The injector keeps no per-screen state and reads
         * every dependency from the outer component at the moment inject runs.
         */
        private ForumStatusFragment_SubcomponentImpl(ForumStatusFragment_ fragment_) {}

        @Override
        public void inject(ForumStatusFragment_ fragment_) {
            injectForumStatusFragment_(fragment_);
        }

        /**
         * Constructor arguments go in through the factory first, and the base-presenter fields are
         * set afterwards. Those fields are therefore still unset while the presenter's constructor
         * runs.
         */
        private NullPresenter getNullPresenter() {
            return injectNullPresenter(
                    NullPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get()));
        }

        /**
         * Base-presenter wiring, repeated in every injector below. The user manager and shared
         * preferences manager are set before the presenter is handed to its view.
         */
        private NullPresenter injectNullPresenter(NullPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * The dialog factory is set before the presenter. The presenter is fully injected before
         * it reaches the fragment, so the fragment never holds a half-wired presenter.
         */
        private ForumStatusFragment_ injectForumStatusFragment_(ForumStatusFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
            return instance;
        }
    }

    /**
     * Produces one ForumStatusFragment_ injector per fragment instance.
     */
    private final class ForumStatusFragment_SubcomponentFactory
            implements UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent
                    .Factory {
        @Override
        public UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent create(
                ForumStatusFragment_ fragment_) {
            // Throws a NullPointerException on a null fragment, even though the constructor
            // ignores the argument.
            Preconditions.checkNotNull(fragment_);
            return new ForumStatusFragment_SubcomponentImpl(fragment_);
        }
    }

    /**
     * Same wiring as the forum status screen: the base fragment fields plus a NullPresenter built
     * from the language repository alone.
     */
    private final class AboutFragment_SubcomponentImpl
            implements UiModule_ContributesAboutFragment.AboutFragment_Subcomponent {
        private AboutFragment_SubcomponentImpl(AboutFragment_ fragment_) {}

        @Override
        public void inject(AboutFragment_ fragment_) {
            injectAboutFragment_(fragment_);
        }

        private NullPresenter getNullPresenter() {
            return injectNullPresenter(
                    NullPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get()));
        }

        private NullPresenter injectNullPresenter(NullPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        private AboutFragment_ injectAboutFragment_(AboutFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
            return instance;
        }
    }

    private final class AboutFragment_SubcomponentFactory
            implements UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesAboutFragment.AboutFragment_Subcomponent create(
                AboutFragment_ fragment_) {
            // Throws a NullPointerException on a null fragment before any injector is built.
            Preconditions.checkNotNull(fragment_);
            return new AboutFragment_SubcomponentImpl(fragment_);
        }
    }

    /**
     * Injector for OpeningHoursFragment_. Its presenter takes six collaborators, and one of them
     * is built here instead of taken from a provider field.
     */
    private final class OpeningHoursFragment_SubcomponentImpl
            implements UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent {
        private OpeningHoursFragment_SubcomponentImpl(OpeningHoursFragment_ fragment_) {}

        @Override
        public void inject(OpeningHoursFragment_ fragment_) {
            injectOpeningHoursFragment_(fragment_);
        }

        /**
         * The argument order must match the presenter factory's parameter list. Five arguments
         * come from outer providers, and the moderators provider comes from
         * getLocationModeratorsProviderImpl.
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
         * Built with new on every call and never cached, so each presenter gets its own moderators
         * provider. Its location provider comes from a separate get() call than the one passed to
         * the presenter. Whether both are the same object depends on how provideLocationProvider
         * is bound.
         */
        private LocationModeratorsProviderImpl getLocationModeratorsProviderImpl() {
            return new LocationModeratorsProviderImpl(
                    DaggerAppComponent.this.providesLocationModeratorsDatabaseProvider.get(),
                    DaggerAppComponent.this.providesUserManagerProvider.get(),
                    DaggerAppComponent.this.provideLocationProvider.get());
        }

        private OpeningHoursPresenter injectOpeningHoursPresenter(
                OpeningHoursPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * The dialog factory is set first, then a fully injected presenter is attached.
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

    /**
     * Injector for NewsFeedFragment_. Besides the base fields, the fragment also receives its own
     * app settings and distance utils.
     */
    private final class NewsFeedFragment_SubcomponentImpl
            implements UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent {
        private NewsFeedFragment_SubcomponentImpl(NewsFeedFragment_ fragment_) {}

        @Override
        public void inject(NewsFeedFragment_ fragment_) {
            injectNewsFeedFragment_(fragment_);
        }

        /**
         * The news feed dependency comes from getNewsFeedProvider on the outer component rather
         * than from a provider field. That method is called once per presenter built.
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

        private NewsFeedPresenter injectNewsFeedPresenter(NewsFeedPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        private NewsFeedFragment_ injectNewsFeedFragment_(NewsFeedFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNewsFeedPresenter());
            // App settings are fetched again for the fragment after the presenter already received
            // one. Whether the fragment and presenter share an instance depends on the binding
            // behind providesAppSettingsProvider.
            NewsFeedFragment_MembersInjector.injectMAppSettings(
                    instance, DaggerAppComponent.this.providesAppSettingsProvider.get());
            // getDistanceUtils is called once per inject, separately from anything the presenter
            // received.
            NewsFeedFragment_MembersInjector.injectMDistanceUtils(
                    instance, DaggerAppComponent.this.getDistanceUtils());
            return instance;
        }
    }

    private final class NewsFeedFragment_SubcomponentFactory
            implements UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent create(
                NewsFeedFragment_ fragment_) {
            Preconditions.checkNotNull(fragment_);
            return new NewsFeedFragment_SubcomponentImpl(fragment_);
        }
    }

    /**
     * Injector for LocationsListFragment_. Both its presenter and the fragment itself take
     * distance utils.
     */
    private final class LocationsListFragment_SubcomponentImpl
            implements UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent {
        private LocationsListFragment_SubcomponentImpl(LocationsListFragment_ fragment_) {}

        @Override
        public void inject(LocationsListFragment_ fragment_) {
            injectLocationsListFragment_(fragment_);
        }

        /**
         * The shared preferences manager reaches this presenter twice. It comes once as a
         * constructor argument and again through base-presenter injection, from two separate get()
         * calls.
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

        private LocationPresenter injectLocationPresenter(LocationPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        private LocationsListFragment_ injectLocationsListFragment_(
                LocationsListFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(
                    instance, getLocationPresenter());
            // This is a second getDistanceUtils call, after the one made for the presenter. The
            // fragment and the presenter therefore hold results of separate calls.
            LocationsListFragment_MembersInjector.injectDistanceUtils(
                    instance, DaggerAppComponent.this.getDistanceUtils());
            return instance;
        }
    }

    private final class LocationsListFragment_SubcomponentFactory
            implements UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent
                    .Factory {
        @Override
        public UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent create(
                LocationsListFragment_ fragment_) {
            // Throws a NullPointerException on a null fragment before any injector is built.
            Preconditions.checkNotNull(fragment_);
            return new LocationsListFragment_SubcomponentImpl(fragment_);
        }
    }

    /**
     * Injector for ChooseChatActivity_. Activities get more base wiring than fragments: the
     * network checker and location services utils are added alongside the dialog factory.
     */
    private final class ChooseChatActivity_SubcomponentImpl
            implements UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent {
        private ChooseChatActivity_SubcomponentImpl(ChooseChatActivity_ activity_) {}

        @Override
        public void inject(ChooseChatActivity_ activity_) {
            injectChooseChatActivity_(activity_);
        }

        /**
         * The argument order must match the presenter factory's parameter list. The upload manager
         * and chat utils are only needed on this screen's presenter.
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

        private ChooseChatPresenter injectChooseChatPresenter(ChooseChatPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * The base activity fields are set first, and the presenter is set last.
         */
        private ChooseChatActivity_ injectChooseChatActivity_(ChooseChatActivity_ instance) {
            BaseActivity_MembersInjector.injectDialogFactory(
                    instance, DaggerAppComponent.this.providesDialogFactoryProvider.get());
            BaseActivity_MembersInjector.injectSetNetworkUtils(
                    instance, DaggerAppComponent.this.providesNetworkUtilsProvider.get());
            BaseActivity_MembersInjector.injectSetLocationServicesUtils(
                    instance, DaggerAppComponent.this.providesLocationServicesUtilsProvider.get());
            // The presenter already has its user manager and shared preferences manager before the
            // activity receives it.
            BaseActivity_MembersInjector.injectSetMPresenter(
                    instance, getChooseChatPresenter());
            return instance;
        }
    }

    private final class ChooseChatActivity_SubcomponentFactory
            implements UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent.Factory {
        @Override
        public UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent create(
                ChooseChatActivity_ activity_) {
            // Throws a NullPointerException on a null activity before any injector is built.
            Preconditions.checkNotNull(activity_);
            return new ChooseChatActivity_SubcomponentImpl(activity_);
        }
    }

    /**
     * Injector for NewPollActivity_. It uses the same activity wiring as choose chat, but its
     * presenter needs only the language repository and the poll provider.
     */
    private final class NewPollActivity_SubcomponentImpl
            implements UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent {
        private NewPollActivity_SubcomponentImpl(NewPollActivity_ activity_) {}

        @Override
        public void inject(NewPollActivity_ activity_) {
            injectNewPollActivity_(activity_);
        }

        private NewPollPresenter getNewPollPresenter() {
            return injectNewPollPresenter(
                    NewPollPresenter_Factory.newInstance(
                            DaggerAppComponent.this.provideLanguageRepoProvider.get(),
                            DaggerAppComponent.this.providePollProvider.get()));
        }

        private NewPollPresenter injectNewPollPresenter(NewPollPresenter instance) {
            BasePresenter_MembersInjector.injectMUserManager(
                    instance, DaggerAppComponent.this.providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(
                    instance, DaggerAppComponent.this.providesSharedPreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Same order as the choose chat activity: base fields first, then a fully injected
         * presenter.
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

    private final class NewPollActivity_SubcomponentFactory
            implements UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent.Factory {
        @Override
        public UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent create(
                NewPollActivity_ activity_) {
            // Throws a NullPointerException on a null activity before any injector is built.
            Preconditions.checkNotNull(activity_);
            return new NewPollActivity_SubcomponentImpl(activity_);
        }
    }
}

package nl.zalnefen.livelife.di;
import com.google.firebase.storage.StorageReference;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.HighScoreManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.UiModule_ContributeForumStatusFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeHighScoreFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeMapFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeSearchLocationsMapFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributeShareLocationMapFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesEventFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesProfileFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesRewardsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesVisitedPlacesFragment;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.forum_status.ForumStatusFragment_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScorePresenter;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScorePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.map.MapFragment_;
import nl.zalnefen.livelife.ui.menu.map.MapFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.map.MapPresenter;
import nl.zalnefen.livelife.ui.menu.map.MapPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.map.SearchLocationsMapFragment_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_MembersInjector;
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
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.share_location.ShareLocationMapFragment_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter;
import nl.zalnefen.livelife.ui.share_location.ShareLocationPresenter_Factory;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

/**
 * Component that injects the menu, profile and map fragments and their presenters. Every
 * dependency is held as a Provider and resolved with get() only at injection time, not when the
 * component is built. Whether two get() calls return the same object depends on the scope of the
 * binding behind that provider.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<LocationProvider> provideLocationProvider;

    private Provider<UserManager> providesUserManagerProvider;
    private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

    private Provider<ProfileProvider> provideProfileProvider;

    private Provider<AppSettings> providesAppSettingsProvider;

    private Provider<LanguageRepo> provideLanguageRepoProvider;

    private Provider<MapUtils> providesMapUtilsProvider;

    private Provider<PartyProvider> providePartyProvider;
    private Provider<PromotionProvider> providePromotionProvider;
    private Provider<RewardProvider> provideRewardProvider;
    private Provider<VisitCountProvider> provideVisitCountProvider;
    private Provider<DialogFactory> providesDialogFactoryProvider;
    private Provider<StorageReference> providesFirebaseStorageProvider;
    private Provider<HighScoreManager> providesHighScoreManagerProvider;

    private final class ProfileFragment_SubcomponentImpl
            implements UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent {

        private ProfileFragment_ injectProfileFragment_(ProfileFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getProfilePresenter());
            ProfileFragment_MembersInjector.injectMLocationProvider(instance, provideLocationProvider.get());
            ProfileFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            // Built with new rather than through a provider, so every injected ProfileFragment_
            // gets its own BaseImageUtils that no other fragment shares.
            ProfileFragment_MembersInjector.injectMBaseImageUtils(instance, new BaseImageUtils());
            return instance;
        }
    }

    private final class ProfileFragment_SubcomponentFactory
            implements UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent create(ProfileFragment_ fragment) {
            // A null fragment fails here with a NullPointerException, when the subcomponent is
            // created, rather than later during injection.
            Preconditions.checkNotNull(fragment);
            return new ProfileFragment_SubcomponentImpl(fragment);
        }
    }

    private final class ProfileEventFragment_SubcomponentImpl
            implements UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent {
        /**
         * The fragment is accepted but not stored. Injection acts only on the instance passed to
         * inject, so the two may differ without this class noticing.
         */
        private ProfileEventFragment_SubcomponentImpl(ProfileEventFragment_ fragment) {
        }

        private ProfileEventPresenter getProfileEventPresenter() {
            // A new presenter is built on every call to inject, so injecting the same fragment
            // twice replaces its presenter instead of reusing the old one. newInstance takes its
            // arguments by position, so they must stay in the constructor's order: language repo
            // first, then location provider.
            return injectProfileEventPresenter(ProfileEventPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get()));
        }

        /**
         * Entry point for the fragment. All work happens in injectProfileEventFragment_, and the
         * returned instance is ignored because injection mutates the argument in place.
         */
        @Override
        public void inject(ProfileEventFragment_ fragment) {
            injectProfileEventFragment_(fragment);
        }

        /**
         * Sets the base presenter members after construction and returns the same object. Because
         * getProfileEventPresenter runs this before handing the presenter on, a fragment never
         * receives a presenter whose user manager or shared preferences are still unset. The same
         * rule holds for every inject...Presenter method below.
         */
        private ProfileEventPresenter injectProfileEventPresenter(ProfileEventPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        private ProfileEventFragment_ injectProfileEventFragment_(ProfileEventFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            // The presenter is fully built, including its base members, before it is assigned to
            // the fragment. The dialog factory is set first, but the shown calls do not depend on
            // one another.
            BaseFragment_MembersInjector.inject$presenter(instance, getProfileEventPresenter());
            return instance;
        }
    }

    private final class ProfileEventFragment_SubcomponentFactory
            implements UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent create(ProfileEventFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileEventFragment_SubcomponentImpl(fragment);
        }
    }

    private final class VisitedPlacesFragment_SubcomponentImpl
            implements UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent {
        private VisitedPlacesFragment_SubcomponentImpl(VisitedPlacesFragment_ fragment) {
        }

        private VisitedPlacesPresenter getVisitedPlacesPresenter() {
            // AppSettings is fetched here for the presenter and fetched again in
            // injectVisitedPlacesFragment_ for the fragment. The two share one instance only if
            // that binding is scoped.
            return injectVisitedPlacesPresenter(VisitedPlacesPresenter_Factory.newInstance(provideLanguageRepoProvider.get(),
                    provideProfileProvider.get(), providesAppSettingsProvider.get(), getDistanceUtils()));
        }

        @Override
        public void inject(VisitedPlacesFragment_ fragment) {
            injectVisitedPlacesFragment_(fragment);
        }

        private VisitedPlacesPresenter injectVisitedPlacesPresenter(VisitedPlacesPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter,providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        private VisitedPlacesFragment_ injectVisitedPlacesFragment_(VisitedPlacesFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getVisitedPlacesPresenter());
            // This is a separate get() from the one passed to the presenter above. Do not assume
            // the fragment and its presenter hold the same AppSettings object.
            VisitedPlacesFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            return instance;
        }
    }

    private final class VisitedPlacesFragment_SubcomponentFactory
            implements UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent create(VisitedPlacesFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new VisitedPlacesFragment_SubcomponentImpl(fragment);
        }
    }

    private final class RewardsFragment_SubcomponentImpl
            implements UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent {
        private RewardsFragment_SubcomponentImpl(RewardsFragment_ fragment) {
        }

        private RewardsPresenter getRewardsPresenter() {
            // Six positional arguments, in the order reward, language repo, promotion, party,
            // visit count, location. Swapping two providers of the same type would still compile,
            // so keep this order in step with the RewardsPresenter constructor.
            return injectRewardsPresenter(RewardsPresenter_Factory.newInstance(provideRewardProvider.get(), provideLanguageRepoProvider.get(),
                    providePromotionProvider.get(), providePartyProvider.get(), provideVisitCountProvider.get(), provideLocationProvider.get()));
        }

        @Override
        public void inject(RewardsFragment_ fragment) {
            injectRewardsFragment_(fragment);
        }

        private RewardsPresenter injectRewardsPresenter(RewardsPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        private RewardsFragment_ injectRewardsFragment_(RewardsFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getRewardsPresenter());
            RewardsFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            // getDistanceUtils is called here for the fragment and again inside
            // getRewardsPresenter for the presenter, so each makes its own request.
            RewardsFragment_MembersInjector.injectMDistanceUtils(instance, getDistanceUtils());
            return instance;
        }
    }

    private final class RewardsFragment_SubcomponentFactory
            implements UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent create(RewardsFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new RewardsFragment_SubcomponentImpl(fragment);
        }
    }

    private final class MapFragment_SubcomponentImpl implements UiModule_ContributeMapFragment.MapFragment_Subcomponent {
        private MapFragment_SubcomponentImpl(MapFragment_ fragment) {
        }

        private MapPresenter getMapPresenter() {
            return injectMapPresenter(MapPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get()));
        }

        @Override
        public void inject(MapFragment_ fragment) {
            injectMapFragment_(fragment);
        }

        private MapPresenter injectMapPresenter(MapPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        private MapFragment_ injectMapFragment_(MapFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getMapPresenter());
            // The map fragment is the only one here that receives MapUtils. It also receives
            // AppSettings through its own get(), separate from any other fragment's.
            MapFragment_MembersInjector.injectMMapUtils(instance, providesMapUtilsProvider.get());
            MapFragment_MembersInjector.injectMAppSettings(instance, providesAppSettingsProvider.get());
            return instance;
        }
    }

    private final class MapFragment_SubcomponentFactory
            implements UiModule_ContributeMapFragment.MapFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeMapFragment.MapFragment_Subcomponent create(MapFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapFragment_SubcomponentImpl(fragment);
        }
    }

    private final class ShareLocationMapFragment_SubcomponentImpl
            implements UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent {
        private ShareLocationMapFragment_SubcomponentImpl(ShareLocationMapFragment_ fragment) {
        }

        private ShareLocationPresenter getShareLocationPresenter() {
            // The share-location presenter takes only the language repo at construction. Its user
            // manager and shared preferences arrive through member injection.
            return injectShareLocationPresenter(ShareLocationPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
        }

        @Override
        public void inject(ShareLocationMapFragment_ fragment) {
            injectShareLocationMapFragment_(fragment);
        }

        private ShareLocationPresenter injectShareLocationPresenter(ShareLocationPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        private ShareLocationMapFragment_ injectShareLocationMapFragment_(ShareLocationMapFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getShareLocationPresenter());
            return instance;
        }
    }

    private final class ShareLocationMapFragment_SubcomponentFactory
            implements UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent create(ShareLocationMapFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new ShareLocationMapFragment_SubcomponentImpl(fragment);
        }
    }

    private final class SearchLocationsMapFragment_SubcomponentImpl
            implements UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent {
        private SearchLocationsMapFragment_SubcomponentImpl(SearchLocationsMapFragment_ fragment) {
        }

        private NullPresenter getNullPresenter() {
            // SearchLocationsMapFragment_ is given a NullPresenter, which is built from the
            // language repo alone and then receives the same base members as the other presenters.
            return injectNullPresenter(NullPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
        }

        @Override
        public void inject(SearchLocationsMapFragment_ fragment) {
            injectSearchLocationsMapFragment_(fragment);
        }

        private NullPresenter injectNullPresenter(NullPresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        private SearchLocationsMapFragment_ injectSearchLocationsMapFragment_(SearchLocationsMapFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
            return instance;
        }
    }

    private final class SearchLocationsMapFragment_SubcomponentFactory
            implements UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent create(SearchLocationsMapFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new SearchLocationsMapFragment_SubcomponentImpl(fragment);
        }
    }

    private final class HighScoreFragment_SubcomponentImpl
            implements UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent {
        private HighScoreFragment_SubcomponentImpl(HighScoreFragment_ fragment) {
        }

        private HighScorePresenter getHighScorePresenter() {
            // Argument order is high score manager, language repo, party provider, matching
            // HighScorePresenter's constructor.
            return injectHighScorePresenter(HighScorePresenter_Factory.newInstance(providesHighScoreManagerProvider.get(),
                    provideLanguageRepoProvider.get(), providePartyProvider.get()));
        }

        @Override
        public void inject(HighScoreFragment_ fragment) {
            injectHighScoreFragment_(fragment);
        }

        private HighScorePresenter injectHighScorePresenter(HighScorePresenter presenter) {
            BasePresenter_MembersInjector.injectMUserManager(presenter, providesUserManagerProvider.get());
            BasePresenter_MembersInjector.injectMSharedPreferencesManager(presenter, providesSharedPreferencesManagerProvider.get());
            return presenter;
        }

        private HighScoreFragment_ injectHighScoreFragment_(HighScoreFragment_ instance) {
            BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
            BaseFragment_MembersInjector.inject$presenter(instance, getHighScorePresenter());
            // The storage reference and location provider go straight to the fragment and not to
            // the presenter, so the presenter cannot reach them through this component.
            HighScoreFragment_MembersInjector.injectMStorageReference(instance, providesFirebaseStorageProvider.get());
            HighScoreFragment_MembersInjector.injectMLocationProvider(instance, provideLocationProvider.get());
            return instance;
        }
    }

    private final class HighScoreFragment_SubcomponentFactory
            implements UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent.Factory {
        @Override
        public UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent create(HighScoreFragment_ fragment) {
            Preconditions.checkNotNull(fragment);
            return new HighScoreFragment_SubcomponentImpl(fragment);
        }
    }

    private final class ForumStatusFragment_SubcomponentImpl
            implements UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent {
        private ForumStatusFragment_SubcomponentImpl(ForumStatusFragment_ fragment) {
        }
    }
}

package nl.zalnefen.livelife.di;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.GalleryProvider;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.LocationTypesProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.UiModule_ContributesCustomDialog;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationEventsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesLocationGalleryFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesMultipleProfilesInfoDialog;
import nl.zalnefen.livelife.ui.UiModule_ContributesMyPartyFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesPollFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesProfileFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesProfileInfoDialog;
import nl.zalnefen.livelife.ui.UiModule_ContributesSettingsFragment;
import nl.zalnefen.livelife.ui.UiModule_ContributesTutorialFragment;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsPresenter;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryFragment_;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryPresenter;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryPresenter_Factory;
import nl.zalnefen.livelife.ui.location_detail.poll.PollFragment_;
import nl.zalnefen.livelife.ui.location_detail.poll.PollPresenter;
import nl.zalnefen.livelife.ui.location_detail.poll.PollPresenter_Factory;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.menu.profile.ProfilePresenter;
import nl.zalnefen.livelife.ui.menu.profile.ProfilePresenter_Factory;
import nl.zalnefen.livelife.ui.menu.settings.SettingsFragment_;
import nl.zalnefen.livelife.ui.menu.settings.SettingsPresenter;
import nl.zalnefen.livelife.ui.menu.settings.SettingsPresenter_Factory;
import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;
import nl.zalnefen.livelife.ui.my_party.MyPartyPresenter;
import nl.zalnefen.livelife.ui.my_party.MyPartyPresenter_Factory;
import nl.zalnefen.livelife.ui.tutorial.TutorialPageFragment_;
import nl.zalnefen.livelife.ui.tutorial.TutorialPageFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_MembersInjector;

/**
 * Root injector for the app's fragments and dialogs. Each screen type has a factory/implementation
 * pair; the inner classes read the provider fields below, so those fields must be assigned before
 * any inject call, or get() throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Whether a get() call returns a shared or a fresh instance is decided by the binding's scope,
   * not by this class. Callers below must not assume either.
   */
  private Provider<LanguageRepo> provideLanguageRepoProvider;

  private Provider<PreferencesProvider> providePreferencesProvider;

  private Provider<LocationTypesProvider> provideLocationTypesProvider;

  private Provider<SharedPreferencesManager> providesSharedPreferencesManagerProvider;

  private Provider<UserManager> providesUserManagerProvider;

  private Provider<PartyProvider> providePartyProvider;

  private Provider<GalleryProvider> provideGalleryProvider;

  private Provider<LiveLifeFunctionsProvider> providesLiveLifeFirebaseFunctionsProvider;

  private Provider<DialogFactory> providesDialogFactoryProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  private Provider<ProfileHeaderManager> provideProfileHeaderManagerProvider;

  private Provider<PollProvider> providePollProvider;

  private Provider<RoomMetadataProvider> provideRoomMetadataProvider;

  private final class CustomDialog_SubcomponentFactory implements UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.Factory {
    @Override
    public UiModule_ContributesCustomDialog.CustomDialog_Subcomponent create(CustomDialog_ _dialog) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException here, so a null dialog
      // fails at creation rather than later during injection.
      Preconditions.checkNotNull(_dialog);
      return new CustomDialog_SubcomponentImpl(_dialog);
    }
  }

  private final class CustomDialog_SubcomponentImpl implements UiModule_ContributesCustomDialog.CustomDialog_Subcomponent {
    /**
     * The dialog instance is only checked by the factory and never stored; injection works on the
     * instance passed to inject().
     */
    private CustomDialog_SubcomponentImpl(CustomDialog_ _dialog) {

    }

    /**
     * CustomDialog_ receives no members, so this call returns without touching the dialog.
     */
    @Override
    public void inject(CustomDialog_ dialog_) {
    }
  }

  private final class MultipleProfilesInfoDialog_SubcomponentFactory implements UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent.Factory {
    @Override
    public UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent create(
        MultipleProfilesInfoDialog_ _dialog) {
      Preconditions.checkNotNull(_dialog);
      return new MultipleProfilesInfoDialog_SubcomponentImpl(_dialog);
    }
  }

  private final class MultipleProfilesInfoDialog_SubcomponentImpl implements UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent {
    private MultipleProfilesInfoDialog_SubcomponentImpl(MultipleProfilesInfoDialog_ _dialog) {

    }

    @Override
    public void inject(MultipleProfilesInfoDialog_ dialog_) {
      // The returned instance is ignored; injection only mutates the dialog passed in.
      injectMultipleProfilesInfoDialog_(dialog_);
    }

    /**
     * Each provider is read once per inject call, in this order. Re-injecting the same dialog
     * overwrites all three fields.
     */
    private MultipleProfilesInfoDialog_ injectMultipleProfilesInfoDialog_(MultipleProfilesInfoDialog_ instance) {
      MultipleProfilesInfoDialog_MembersInjector.injectRoomMetadataProvider(instance, provideRoomMetadataProvider.get());
      MultipleProfilesInfoDialog_MembersInjector.injectPartyProvider(instance, providePartyProvider.get());
      MultipleProfilesInfoDialog_MembersInjector.injectUserManager(instance, providesUserManagerProvider.get());
      return instance;
    }
  }

  private final class ProfileInfoDialog_SubcomponentFactory implements UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent.Factory {
    @Override
    public UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent create(
        ProfileInfoDialog_ _dialog) {
      Preconditions.checkNotNull(_dialog);
      return new ProfileInfoDialog_SubcomponentImpl(_dialog);
    }
  }

  private final class ProfileInfoDialog_SubcomponentImpl implements UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent {
    private ProfileInfoDialog_SubcomponentImpl(ProfileInfoDialog_ _dialog) {

    }

    @Override
    public void inject(ProfileInfoDialog_ dialog_) {
      injectProfileInfoDialog_(dialog_);
    }

    private ProfileInfoDialog_ injectProfileInfoDialog_(ProfileInfoDialog_ instance) {
      // Only the language repo is injected, so any other dependency this dialog needs must come
      // from elsewhere.
      ProfileInfoDialog_MembersInjector.injectMLanguageRepo(instance, provideLanguageRepoProvider.get());
      return instance;
    }
  }

  private final class TutorialPageFragment_SubcomponentFactory implements UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent create(
        TutorialPageFragment_ fragment_) {
      // Fragments are checked the same way as dialogs: a null fragment fails here with a
      // NullPointerException.
      Preconditions.checkNotNull(fragment_);
      return new TutorialPageFragment_SubcomponentImpl(fragment_);
    }
  }

  private final class TutorialPageFragment_SubcomponentImpl implements UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent {
    private TutorialPageFragment_SubcomponentImpl(TutorialPageFragment_ fragment_) {

    }

    /**
     * Builds a new presenter on every call, so each inject() gives the fragment its own
     * NullPresenter instead of reusing an earlier one.
     */
    private NullPresenter getNullPresenter() {
      return injectNullPresenter(NullPresenter_Factory.newInstance(provideLanguageRepoProvider.get()));
    }

    @Override
    public void inject(TutorialPageFragment_ fragment_) {
      injectTutorialPageFragment_(fragment_);
    }

    /**
     * Field injection runs after the constructor. The user manager and shared-preferences manager
     * are therefore still unset inside the presenter's constructor and can be used only
     * afterwards.
     */
    private NullPresenter injectNullPresenter(NullPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The dialog factory is set before the presenter is built. The language repo is set on both
     * the presenter (constructor) and the fragment (field), and they share an instance only if the
     * binding is scoped.
     */
    private TutorialPageFragment_ injectTutorialPageFragment_(TutorialPageFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getNullPresenter());
      TutorialPageFragment_MembersInjector.injectMLanguageRepo(instance, provideLanguageRepoProvider.get());
      return instance;
    }
  }

  private final class SettingsFragment_SubcomponentFactory implements UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent create(
        SettingsFragment_ fragment_) {
      Preconditions.checkNotNull(fragment_);
      return new SettingsFragment_SubcomponentImpl(fragment_);
    }
  }

  private final class SettingsFragment_SubcomponentImpl implements UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent {
    private SettingsFragment_SubcomponentImpl(SettingsFragment_ fragment_) {

    }

    /**
     * Constructor arguments are resolved left to right. Every provider involved is read again on
     * each call because the presenter is rebuilt per injection.
     */
    private SettingsPresenter getSettingsPresenter() {
      return injectSettingsPresenter(SettingsPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providePreferencesProvider.get(), provideLocationTypesProvider.get(), getDistanceUtils()));
    }

    @Override
    public void inject(SettingsFragment_ fragment_) {
      injectSettingsFragment_(fragment_);
    }

    /**
     * This follows the same two-step pattern as every presenter here: construct with
     * screen-specific dependencies, then set the shared base fields.
     */
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Calling inject() twice replaces the presenter with a newly built one; the previous presenter
     * is not reused.
     */
    private SettingsFragment_ injectSettingsFragment_(SettingsFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getSettingsPresenter());
      return instance;
    }
  }

  private final class ProfileFragment_SubcomponentFactory implements UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent create(
        ProfileFragment_ fragment_) {
      Preconditions.checkNotNull(fragment_);
      return new ProfileFragment_SubcomponentImpl(fragment_);
    }
  }

  private final class ProfileFragment_SubcomponentImpl implements UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent {
    private ProfileFragment_SubcomponentImpl(ProfileFragment_ fragment_) {

    }

    private ProfilePresenter getProfilePresenter() {
      // The profile presenter takes four constructor dependencies. The user manager and shared
      // preferences still arrive later through member injection.
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideLocationProvider.get(), provideUploadManagerProvider.get(), provideProfileHeaderManagerProvider.get()));
    }

    @Override
    public void inject(ProfileFragment_ fragment_) {
      injectProfileFragment_(fragment_);
    }

    /**
     * These two fields are common to all presenters. Changing what the base presenter needs means
     * updating every inject*Presenter method in this class.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }
  }

  private final class LocationEventsFragment_SubcomponentFactory implements UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent create(
        LocationEventsFragment_ fragment_) {
      Preconditions.checkNotNull(fragment_);
      return new LocationEventsFragment_SubcomponentImpl(fragment_);
    }
  }

  private final class LocationEventsFragment_SubcomponentImpl implements UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent {
    private LocationEventsFragment_SubcomponentImpl(LocationEventsFragment_ fragment_) {

    }

    @Override
    public void inject(LocationEventsFragment_ fragment_) {
      injectLocationEventsFragment_(fragment_);
    }

    private LocationEventsPresenter injectLocationEventsPresenter(LocationEventsPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Unlike the other presenters here, this screen's presenter is not built within this class,
     * but it is still passed to inject$presenter after the dialog factory is set.
     */
    private LocationEventsFragment_ injectLocationEventsFragment_(LocationEventsFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getLocationEventsPresenter());
      return instance;
    }
  }

  private final class LocationGalleryFragment_SubcomponentFactory implements UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent create(
        LocationGalleryFragment_ fragment_) {
      Preconditions.checkNotNull(fragment_);
      return new LocationGalleryFragment_SubcomponentImpl(fragment_);
    }
  }

  private final class LocationGalleryFragment_SubcomponentImpl implements UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent {
    private LocationGalleryFragment_SubcomponentImpl(LocationGalleryFragment_ fragment_) {

    }

    private LocationGalleryPresenter getLocationGalleryPresenter() {
      // The gallery presenter needs the functions provider at construction, so resolving that
      // binding happens on every injection of this fragment.
      return injectLocationGalleryPresenter(LocationGalleryPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), provideGalleryProvider.get(), providesLiveLifeFirebaseFunctionsProvider.get()));
    }

    @Override
    public void inject(LocationGalleryFragment_ fragment_) {
      injectLocationGalleryFragment_(fragment_);
    }

    private LocationGalleryPresenter injectLocationGalleryPresenter(LocationGalleryPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private LocationGalleryFragment_ injectLocationGalleryFragment_(LocationGalleryFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getLocationGalleryPresenter());
      return instance;
    }
  }

  private final class PollFragment_SubcomponentFactory implements UiModule_ContributesPollFragment.PollFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesPollFragment.PollFragment_Subcomponent create(PollFragment_ fragment_) {
      Preconditions.checkNotNull(fragment_);
      return new PollFragment_SubcomponentImpl(fragment_);
    }
  }

  private final class PollFragment_SubcomponentImpl implements UiModule_ContributesPollFragment.PollFragment_Subcomponent {
    private PollFragment_SubcomponentImpl(PollFragment_ fragment_) {

    }

    private PollPresenter getPollPresenter() {
      // The poll presenter needs only the language repo and the poll provider. Its remaining base
      // dependencies come from injectPollPresenter.
      return injectPollPresenter(PollPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providePollProvider.get()));
    }

    @Override
    public void inject(PollFragment_ fragment_) {
      injectPollFragment_(fragment_);
    }

    private PollPresenter injectPollPresenter(PollPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    private PollFragment_ injectPollFragment_(PollFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getPollPresenter());
      return instance;
    }
  }

  private final class MyPartyFragment_SubcomponentFactory implements UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent.Factory {
    @Override
    public UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent create(
        MyPartyFragment_ fragment_) {
      Preconditions.checkNotNull(fragment_);
      return new MyPartyFragment_SubcomponentImpl(fragment_);
    }
  }

  private final class MyPartyFragment_SubcomponentImpl implements UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent {
    private MyPartyFragment_SubcomponentImpl(MyPartyFragment_ fragment_) {

    }

    private MyPartyPresenter getMyPartyPresenter() {
      // The user manager is passed to the constructor and then injected again as a base field in
      // injectMyPartyPresenter. The two references match only if the binding returns the same
      // instance.
      return injectMyPartyPresenter(MyPartyPresenter_Factory.newInstance(provideLanguageRepoProvider.get(), providePartyProvider.get(), providesUserManagerProvider.get()));
    }

    @Override
    public void inject(MyPartyFragment_ fragment_) {
      injectMyPartyFragment_(fragment_);
    }

    private MyPartyPresenter injectMyPartyPresenter(MyPartyPresenter instance) {
      BasePresenter_MembersInjector.injectMUserManager(instance, providesUserManagerProvider.get());
      BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, providesSharedPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is fully injected before it reaches the fragment, so the fragment never holds
     * a presenter whose base fields are still unset.
     */
    private MyPartyFragment_ injectMyPartyFragment_(MyPartyFragment_ instance) {
      BaseFragment_MembersInjector.injectMDialogFactory(instance, providesDialogFactoryProvider.get());
      BaseFragment_MembersInjector.inject$presenter(instance, getMyPartyPresenter());
      return instance;
    }
  }
}

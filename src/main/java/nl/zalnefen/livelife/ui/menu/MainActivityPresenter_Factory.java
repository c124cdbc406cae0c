/*
 * Builds MainActivityPresenter instances for Dagger from eleven providers: ten feed the
 * constructor and one supplies the mFunctions field. get() constructs the presenter, then injects
 * fields in a fixed order, the two base-class fields first and mFunctions last, so the object is
 * fully set up only once get() returns. create is a static form of the constructor. newInstance
 * constructs the presenter without any field injection.
 */
package nl.zalnefen.livelife.ui.menu;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.data.providers.DeepLinkProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ForumStatusRepo> forumStatusRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserRoomRepo> userRoomRepoProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<DeepLinkProvider> deepLinkProvider;

  private final Provider<ProfileHeaderManager> profileHeaderManagerProvider;

  private final Provider<AdManagerProvider> adManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Feeds only the mFunctions field, never the constructor.
   */
  private final Provider<FirebaseFunctions> mFunctionsProvider;

  public MainActivityPresenter_Factory(Provider<LanguageRepo> languageRepoProvider, Provider<ForumStatusRepo> forumStatusRepoProvider, Provider<UserManager> userManagerProvider, Provider<UserRoomRepo> userRoomRepoProvider, Provider<PartyProvider> partyProvider, Provider<LocationProvider> locationProvider, Provider<DeepLinkProvider> deepLinkProvider, Provider<ProfileHeaderManager> profileHeaderManagerProvider, Provider<AdManagerProvider> adManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<FirebaseFunctions> mFunctionsProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.forumStatusRepoProvider = forumStatusRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.userRoomRepoProvider = userRoomRepoProvider;
    this.partyProvider = partyProvider;
    this.locationProvider = locationProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.profileHeaderManagerProvider = profileHeaderManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.mFunctionsProvider = mFunctionsProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Calls get() on each constructor provider once, in parameter order. Each provider's own
    // scoping decides whether a call creates a new object.
    MainActivityPresenter instance = new MainActivityPresenter(languageRepoProvider.get(), forumStatusRepoProvider.get(), userManagerProvider.get(), userRoomRepoProvider.get(), partyProvider.get(), locationProvider.get(), deepLinkProvider.get(), profileHeaderManagerProvider.get(), adManagerProvider.get(), sharedPreferencesManagerProvider.get());
    // The UserManager and SharedPreferencesManager providers are called a second time here for the
    // base-class fields. The constructor argument and the injected field are the same object only
    // if those providers return the same instance.
    BasePresenter_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    // Runs last, so mFunctions stays null until this line.
    MainActivityPresenter_MembersInjector.injectMFunctions(instance, mFunctionsProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; no provider's get() is invoked yet.
   */
  public static MainActivityPresenter_Factory create(Provider<LanguageRepo> languageRepoProvider, Provider<ForumStatusRepo> forumStatusRepoProvider, Provider<UserManager> userManagerProvider, Provider<UserRoomRepo> userRoomRepoProvider, Provider<PartyProvider> partyProvider, Provider<LocationProvider> locationProvider, Provider<DeepLinkProvider> deepLinkProvider, Provider<ProfileHeaderManager> profileHeaderManagerProvider, Provider<AdManagerProvider> adManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<FirebaseFunctions> mFunctionsProvider) {
    return new MainActivityPresenter_Factory(languageRepoProvider, forumStatusRepoProvider, userManagerProvider, userRoomRepoProvider, partyProvider, locationProvider, deepLinkProvider, profileHeaderManagerProvider, adManagerProvider, sharedPreferencesManagerProvider, mFunctionsProvider);
  }

  /**
   * Calls only the constructor. mFunctions and the base-class fields that get() fills stay unset
   * unless a members injector is applied afterwards.
   */
  public static MainActivityPresenter newInstance(LanguageRepo repo, ForumStatusRepo forumStatusRepo, UserManager userManager, UserRoomRepo userRoomRepo, PartyProvider partyProvider, LocationProvider locationProvider, DeepLinkProvider deepLinkProvider, ProfileHeaderManager profileHeaderManager, AdManagerProvider adManagerProvider, SharedPreferencesManager sharedPreferencesManager) {
    return new MainActivityPresenter(repo, forumStatusRepo, userManager, userRoomRepo, partyProvider, locationProvider, deepLinkProvider, profileHeaderManager, adManagerProvider, sharedPreferencesManager);
  }
}

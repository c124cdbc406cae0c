/*
 * Builds RewardDetailPresenter instances for the injection graph. get() pulls the eight
 * constructor arguments from their providers, calls the constructor, and then sets the base
 * presenter's user manager and shared-preferences manager. These two fields are therefore not yet
 * available while the constructor runs. newInstance builds a presenter from ready values but
 * leaves the two base fields unset.
 */
package nl.zalnefen.livelife.ui.reward_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardDetailPresenter_Factory implements Factory<RewardDetailPresenter> {
  // The first eight providers match the presenter constructor's parameters in order; the last two
  // feed the base presenter's fields.
  private final Provider<RewardProvider> rewardProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<VisitCountProvider> visitCountProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<PromotionProvider> promotionProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public RewardDetailPresenter_Factory(Provider<RewardProvider> rewardProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<PartyProvider> partyProvider,
      Provider<PromotionProvider> promotionProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.rewardProvider = rewardProvider;
    this.locationProvider = locationProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.visitCountProvider = visitCountProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.partyProvider = partyProvider;
    this.promotionProvider = promotionProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  // Nothing is cached here, so each call returns a new presenter with freshly fetched
  // dependencies.
  @Override
  public RewardDetailPresenter get() {
    RewardDetailPresenter instance = new RewardDetailPresenter(rewardProvider.get(), locationProvider.get(), languageRepoProvider.get(), visitCountProvider.get(), appSettingsProvider.get(), partyProvider.get(), promotionProvider.get(), distanceUtilsProvider.get());
    // Field injection must follow construction; getPartyMemberCount relies on mUserManager having
    // been set here.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  // Takes the providers in the same ten-argument order as the constructor and does nothing more.
  public static RewardDetailPresenter_Factory create(Provider<RewardProvider> rewardProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LanguageRepo> languageRepoProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<PartyProvider> partyProvider,
      Provider<PromotionProvider> promotionProvider,
      Provider<DistanceUtils> distanceUtilsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new RewardDetailPresenter_Factory(rewardProvider, locationProvider, languageRepoProvider, visitCountProvider, appSettingsProvider, partyProvider, promotionProvider, distanceUtilsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  // The returned presenter has no user manager or shared-preferences manager; a caller must inject
  // them, for instance with RewardDetailPresenter_MembersInjector, before using methods that need
  // them.
  public static RewardDetailPresenter newInstance(RewardProvider rewardProvider,
      LocationProvider locationProvider, LanguageRepo languageRepo,
      VisitCountProvider visitCountProvider, AppSettings appSettings, PartyProvider partyProvider,
      PromotionProvider promotionProvider, DistanceUtils distanceUtils) {
    return new RewardDetailPresenter(rewardProvider, locationProvider, languageRepo, visitCountProvider, appSettings, partyProvider, promotionProvider, distanceUtils);
  }
}

/*
 * Dagger factory that builds RewardsPresenter. get() asks each of the six constructor providers
 * for an instance, constructs the presenter, then injects the user manager and shared preferences
 * manager into fields inherited from the base presenter, so those fields are set only after the
 * constructor returns. create wraps a set of providers in a factory, and newInstance builds a
 * presenter from ready values without that field step.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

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
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class RewardsPresenter_Factory implements Factory<RewardsPresenter> {
  /**
   * One provider per constructor argument, plus two for the base-class fields; all are fixed when
   * the factory is built.
   */
  private final Provider<RewardProvider> rewardProvider;

  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<PromotionProvider> promotionProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<VisitCountProvider> visitCountProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public RewardsPresenter_Factory(Provider<RewardProvider> rewardProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<PromotionProvider> promotionProvider,
      Provider<PartyProvider> partyProvider, Provider<VisitCountProvider> visitCountProvider,
      Provider<LocationProvider> locationProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.rewardProvider = rewardProvider;
    this.languageRepoProvider = languageRepoProvider;
    this.promotionProvider = promotionProvider;
    this.partyProvider = partyProvider;
    this.visitCountProvider = visitCountProvider;
    this.locationProvider = locationProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public RewardsPresenter get() {
    // Argument order must match the RewardsPresenter constructor, which takes the reward provider
    // first and the language repository second.
    RewardsPresenter instance =
        new RewardsPresenter(
            rewardProvider.get(),
            languageRepoProvider.get(),
            promotionProvider.get(),
            partyProvider.get(),
            visitCountProvider.get(),
            locationProvider.get());
    // Field injection follows construction, so the presenter's constructor cannot use
    // mUserManager, while its later methods can.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(
        instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  public static RewardsPresenter_Factory create(Provider<RewardProvider> rewardProvider,
      Provider<LanguageRepo> languageRepoProvider, Provider<PromotionProvider> promotionProvider,
      Provider<PartyProvider> partyProvider, Provider<VisitCountProvider> visitCountProvider,
      Provider<LocationProvider> locationProvider, Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    // Providers are stored, not resolved; every get() on the factory resolves them again.
    return new RewardsPresenter_Factory(rewardProvider, languageRepoProvider, promotionProvider, partyProvider, visitCountProvider, locationProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Presenters from newInstance get no user manager or preferences manager, so the caller must set
   * them before using methods that need mUserManager, such as getCurrentPartyMemberCount.
   */
  public static RewardsPresenter newInstance(RewardProvider repository, LanguageRepo languageRepo,
      PromotionProvider promotionProvider, PartyProvider partyProvider,
      VisitCountProvider visitedCountProvider, LocationProvider locationProvider) {
    return new RewardsPresenter(repository, languageRepo, promotionProvider, partyProvider, visitedCountProvider, locationProvider);
  }
}

/*
 * Builds NewsFeedPresenter instances for Dagger. Eight providers supply the constructor arguments.
 * Two more supply the UserManager and SharedPreferencesManager, which
 * BasePresenter_MembersInjector hands to the presenter after it is built. Each get() call asks
 * every provider again, so whether presenters share a dependency depends on how each provider is
 * scoped, not on this class. create only wraps ten providers in a new factory. newInstance builds
 * a presenter from ready values but does no member injection, so those two dependencies stay unset
 * unless a caller injects them.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.NewsFeedProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

/**
 * Keeps one provider per dependency and resolves none of them until get() is called, so building
 * the factory has no side effects on the object graph.
 */
public final class NewsFeedPresenter_Factory implements Factory<NewsFeedPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<NewsFeedProvider> newsFeedProvider;

  private final Provider<PollProvider> pollProvider;

  private final Provider<PromotionProvider> promotionProvider;

  private final Provider<UserLocationUtils> userLocationUtilsProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  /**
   * The parameter order must match what create passes. Swapping two providers of the same type
   * would compile but wire the wrong dependency.
   */
  public NewsFeedPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<ProfileProvider> profileProvider, Provider<NewsFeedProvider> newsFeedProvider,
      Provider<PollProvider> pollProvider, Provider<PromotionProvider> promotionProvider,
      Provider<UserLocationUtils> userLocationUtilsProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.profileProvider = profileProvider;
    this.newsFeedProvider = newsFeedProvider;
    this.pollProvider = pollProvider;
    this.promotionProvider = promotionProvider;
    this.userLocationUtilsProvider = userLocationUtilsProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.liveLifeFunctionsProvider = liveLifeFunctionsProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public NewsFeedPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order. The
    // order must match the NewsFeedPresenter constructor's parameter list.
    NewsFeedPresenter instance = new NewsFeedPresenter(languageRepoProvider.get(), profileProvider.get(), newsFeedProvider.get(), pollProvider.get(), promotionProvider.get(), userLocationUtilsProvider.get(), appSettingsProvider.get(), liveLifeFunctionsProvider.get());
    // Member injection happens only after the constructor returns, so code running inside the
    // constructor cannot see these two values yet.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the factory. It does nothing beyond passing the providers
   * through unchanged.
   */
  public static NewsFeedPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider, Provider<ProfileProvider> profileProvider,
      Provider<NewsFeedProvider> newsFeedProvider, Provider<PollProvider> pollProvider,
      Provider<PromotionProvider> promotionProvider,
      Provider<UserLocationUtils> userLocationUtilsProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LiveLifeFunctionsProvider> liveLifeFunctionsProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new NewsFeedPresenter_Factory(languageRepoProvider, profileProvider, newsFeedProvider, pollProvider, promotionProvider, userLocationUtilsProvider, appSettingsProvider, liveLifeFunctionsProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Builds a presenter from already resolved values. Unlike get(), it leaves the UserManager and
   * SharedPreferencesManager for a caller to inject afterwards.
   */
  public static NewsFeedPresenter newInstance(LanguageRepo languageRepo,
      ProfileProvider profileProvider, NewsFeedProvider newsFeedProvider,
      PollProvider pollProvider, PromotionProvider promotionProvider,
      UserLocationUtils userLocationUtils, AppSettings appSettings,
      LiveLifeFunctionsProvider liveLifeFunctionsProvider) {
    return new NewsFeedPresenter(languageRepo, profileProvider, newsFeedProvider, pollProvider, promotionProvider, userLocationUtils, appSettings, liveLifeFunctionsProvider);
  }
}

/*
 * Builds the price-range presenter for Dagger. get fetches the three constructor dependencies from
 * their providers, constructs the presenter through newInstance, then sets the user manager and
 * shared-preferences manager through BasePresenter_MembersInjector before returning it. Each get
 * call creates a new presenter. create is a static shortcut for the constructor, and newInstance
 * only runs the constructor without the two base-class fields.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationPreferencesPriceRangePresenter_Factory
    implements Factory<LocationPreferencesPriceRangePresenter> {
  /**
   * Constructor dependencies come first; the last two providers feed fields of the base presenter.
   */
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<LocationPriceRangeProvider> locationPriceRangeProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  /**
   * Read after construction, so these values are absent while the presenter's constructor runs.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationPreferencesPriceRangePresenter_Factory(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationPriceRangeProvider> locationPriceRangeProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.locationPriceRangeProvider = locationPriceRangeProvider;
    this.preferencesProvider = preferencesProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationPreferencesPriceRangePresenter get() {
    // Constructor arguments are fetched in declaration order: language repo, price-range provider,
    // preferences provider.
    LocationPreferencesPriceRangePresenter instance =
        newInstance(
            languageRepoProvider.get(),
            locationPriceRangeProvider.get(),
            preferencesProvider.get());
    // The base fields are set before the instance is returned, so callers of get never see them
    // unset.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Keeps the providers unread; values are fetched only by get.
   */
  public static LocationPreferencesPriceRangePresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationPriceRangeProvider> locationPriceRangeProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationPreferencesPriceRangePresenter_Factory(
        languageRepoProvider,
        locationPriceRangeProvider,
        preferencesProvider,
        mUserManagerProvider,
        mSharedPreferencesManagerProvider);
  }

  /**
   * A presenter made only here still lacks the user manager and shared-preferences manager until
   * they are injected.
   */
  public static LocationPreferencesPriceRangePresenter newInstance(LanguageRepo languageRepo,
      LocationPriceRangeProvider locationPriceRangeProvider,
      PreferencesProvider preferencesProvider) {
    return new LocationPreferencesPriceRangePresenter(languageRepo, locationPriceRangeProvider, preferencesProvider);
  }
}

/*
 * Builds the location-type presenter in two steps. First it constructs the presenter from the
 * language, location-type, and preferences providers. Then it sets the user manager and
 * shared-preferences manager that the base presenter receives by field injection. get() asks every
 * provider again on each call, so each call returns a new presenter with whatever instances the
 * providers hand out.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationTypesProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationPreferencesTypePresenter_Factory implements Factory<LocationPreferencesTypePresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<LocationTypesProvider> locationTypesProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  /**
   * The two providers below serve fields of the base presenter, not constructor parameters.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationPreferencesTypePresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationTypesProvider> locationTypesProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.locationTypesProvider = locationTypesProvider;
    this.preferencesProvider = preferencesProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationPreferencesTypePresenter get() {
    // Constructor arguments are resolved first; the base fields are filled only after the object
    // exists.
    LocationPreferencesTypePresenter instance = newInstance(languageRepoProvider.get(), locationTypesProvider.get(), preferencesProvider.get());
    // Until these two lines run, the base presenter's user manager and shared-preferences fields
    // are unset.
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the five providers into a factory.
   */
  public static LocationPreferencesTypePresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationTypesProvider> locationTypesProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationPreferencesTypePresenter_Factory(languageRepoProvider, locationTypesProvider, preferencesProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Plain construction without the two base fields. Callers using it must inject those separately,
   * for example with the presenter members injector.
   */
  public static LocationPreferencesTypePresenter newInstance(LanguageRepo languageProvider,
      LocationTypesProvider locationTypesProvider, PreferencesProvider preferencesProvider) {
    return new LocationPreferencesTypePresenter(languageProvider, locationTypesProvider, preferencesProvider);
  }
}

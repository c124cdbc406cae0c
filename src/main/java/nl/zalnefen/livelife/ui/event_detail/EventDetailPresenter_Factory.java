/*
 * Dagger factory that builds EventDetailPresenter in two steps: newInstance runs the injectable
 * constructor with its four arguments, and get then writes the user manager and shared preferences
 * manager declared on the base presenter. Each call to get asks every provider once and builds a
 * new presenter.
 */
package nl.zalnefen.livelife.ui.event_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.FirebaseCommandManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.CurrencyConverter;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  private final Provider<FirebaseCommandManager> firebaseCommandManagerProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<CurrencyConverter> currencyConverterProvider;

  // These last two providers feed members that the constructor does not take, so they are set only
  // after construction.
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public EventDetailPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<FirebaseCommandManager> firebaseCommandManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CurrencyConverter> currencyConverterProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.firebaseCommandManagerProvider = firebaseCommandManagerProvider;
    this.locationProvider = locationProvider;
    this.currencyConverterProvider = currencyConverterProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public EventDetailPresenter get() {
    // Arguments follow the order of EventDetailPresenter's constructor parameters; presenter
    // methods that use mUserManager, such as observerFiveUsers and getUser, depend on the two
    // injections below having run.
    EventDetailPresenter instance = newInstance(languageRepoProvider.get(), firebaseCommandManagerProvider.get(), locationProvider.get(), currencyConverterProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  // Takes the same providers as the constructor, in the same order.
  public static EventDetailPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider,
      Provider<FirebaseCommandManager> firebaseCommandManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<CurrencyConverter> currencyConverterProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new EventDetailPresenter_Factory(languageRepoProvider, firebaseCommandManagerProvider, locationProvider, currencyConverterProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  // Constructs only, with no member injection, so a presenter made here lacks the two base members
  // that get sets.
  public static EventDetailPresenter newInstance(LanguageRepo languageRepo,
      FirebaseCommandManager firebaseCommandManager, LocationProvider provider,
      CurrencyConverter currencyConverter) {
    return new EventDetailPresenter(languageRepo, firebaseCommandManager, provider, currencyConverter);
  }
}

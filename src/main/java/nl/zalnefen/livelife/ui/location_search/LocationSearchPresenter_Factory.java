/*
 * Builds LocationSearchPresenter instances for dependency injection. get() takes one value from
 * each of the five providers and passes three of them to the constructor. It then sets the user
 * manager and the shared-preferences manager through the base presenter's members injector. The
 * order matters: construction comes first and field injection second, so the returned presenter
 * already has mUserManager when startPrivateChatDialog reads it.
 */
package nl.zalnefen.livelife.ui.location_search;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BasePresenter_MembersInjector;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public final class LocationSearchPresenter_Factory implements Factory<LocationSearchPresenter> {
  private final Provider<LanguageRepo> languageRepoProvider;

  /**
   * Supplies the LocationProvider constructor argument, despite the field's name.
   */
  private final Provider<LocationProvider> providerProvider;

  private final Provider<ChatAuthenticationProvider> chatAuthenticationProvider;

  /**
   * Only the last two providers are used after construction, for field injection rather than as
   * constructor arguments.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider;

  public LocationSearchPresenter_Factory(Provider<LanguageRepo> languageRepoProvider,
      Provider<LocationProvider> providerProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    this.languageRepoProvider = languageRepoProvider;
    this.providerProvider = providerProvider;
    this.chatAuthenticationProvider = chatAuthenticationProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mSharedPreferencesManagerProvider = mSharedPreferencesManagerProvider;
  }

  @Override
  public LocationSearchPresenter get() {
    // Calls each provider's get() once per presenter built.
    LocationSearchPresenter instance = newInstance(languageRepoProvider.get(), providerProvider.get(), chatAuthenticationProvider.get());
    BasePresenter_MembersInjector.injectMUserManager(instance, mUserManagerProvider.get());
    BasePresenter_MembersInjector.injectMSharedPreferencesManager(instance, mSharedPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static LocationSearchPresenter_Factory create(
      Provider<LanguageRepo> languageRepoProvider, Provider<LocationProvider> providerProvider,
      Provider<ChatAuthenticationProvider> chatAuthenticationProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<SharedPreferencesManager> mSharedPreferencesManagerProvider) {
    return new LocationSearchPresenter_Factory(languageRepoProvider, providerProvider, chatAuthenticationProvider, mUserManagerProvider, mSharedPreferencesManagerProvider);
  }

  /**
   * Runs the constructor only and sets no fields; a presenter made this way still needs its
   * members injected, for example by LocationSearchPresenter_MembersInjector, before mUserManager
   * is usable.
   */
  public static LocationSearchPresenter newInstance(LanguageRepo languageRepo,
      LocationProvider locationProvider, ChatAuthenticationProvider chatAuthenticationProvider) {
    return new LocationSearchPresenter(languageRepo, locationProvider, chatAuthenticationProvider);
  }
}

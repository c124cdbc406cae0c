/*
 * Dagger factory that builds NewsFeedProviderImpl from four providers. get() asks each provider
 * for a value on every call and passes the values to the constructor, so any reuse of instances
 * depends on the providers themselves. create wraps the providers, and newInstance calls the
 * constructor with values that are already resolved, without using providers.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;

public final class NewsFeedProviderImpl_Factory implements Factory<NewsFeedProviderImpl> {
  private final Provider<FirebaseFunctions> functionsProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<NewsFeedSettingsProvider> newsFeedSettingsProvider;

  private final Provider<UserManager> userManagerProvider;

  public NewsFeedProviderImpl_Factory(Provider<FirebaseFunctions> functionsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<NewsFeedSettingsProvider> newsFeedSettingsProvider,
      Provider<UserManager> userManagerProvider) {
    this.functionsProvider = functionsProvider;
    this.locationProvider = locationProvider;
    this.newsFeedSettingsProvider = newsFeedSettingsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public NewsFeedProviderImpl get() {
    // The order of the provider calls must match the constructor's parameters: functions,
    // location, settings, then user manager.
    return new NewsFeedProviderImpl(functionsProvider.get(), locationProvider.get(), newsFeedSettingsProvider.get(), userManagerProvider.get());
  }

  public static NewsFeedProviderImpl_Factory create(
      Provider<FirebaseFunctions> functionsProvider, Provider<LocationProvider> locationProvider,
      Provider<NewsFeedSettingsProvider> newsFeedSettingsProvider,
      Provider<UserManager> userManagerProvider) {
    return new NewsFeedProviderImpl_Factory(functionsProvider, locationProvider, newsFeedSettingsProvider, userManagerProvider);
  }

  public static NewsFeedProviderImpl newInstance(FirebaseFunctions functions,
      LocationProvider locationProvider, NewsFeedSettingsProvider newsFeedSettingsProvider,
      UserManager userManager) {
    return new NewsFeedProviderImpl(functions, locationProvider, newsFeedSettingsProvider, userManager);
  }
}

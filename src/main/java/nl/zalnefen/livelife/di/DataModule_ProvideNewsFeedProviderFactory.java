/*
 * Builds NewsFeedProvider instances from four dependencies: Firebase Functions, a
 * LocationProvider, a NewsFeedSettingsProvider and a UserManager. get pulls a value from each
 * stored Provider and hands all four to the static provideNewsFeedProvider. That method forwards
 * to DataModule.provideNewsFeedProvider and turns a null result into an exception. No instance is
 * kept between calls, so each get repeats the whole chain.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.NewsFeedProvider;
import nl.zalnefen.livelife.data.providers.NewsFeedSettingsProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvideNewsFeedProviderFactory implements Factory<NewsFeedProvider> {
  private final Provider<FirebaseFunctions> functionsProvider;

  // This field holds a Provider of LocationProvider, not a LocationProvider itself, so the actual
  // value is resolved lazily inside each get.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<NewsFeedSettingsProvider> newsFeedSettingsProvider;

  private final Provider<UserManager> userManagerProvider;

  public DataModule_ProvideNewsFeedProviderFactory(Provider<FirebaseFunctions> functionsProvider,
      Provider<LocationProvider> locationProvider,
      Provider<NewsFeedSettingsProvider> newsFeedSettingsProvider,
      Provider<UserManager> userManagerProvider) {
    this.functionsProvider = functionsProvider;
    this.locationProvider = locationProvider;
    this.newsFeedSettingsProvider = newsFeedSettingsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public NewsFeedProvider get() {
    // All four providers are resolved on every call, in argument order, before DataModule sees any
    // of them; an exception from an earlier one stops the later ones.
    return provideNewsFeedProvider(functionsProvider.get(), locationProvider.get(), newsFeedSettingsProvider.get(), userManagerProvider.get());
  }

  public static DataModule_ProvideNewsFeedProviderFactory create(
      Provider<FirebaseFunctions> functionsProvider, Provider<LocationProvider> locationProvider,
      Provider<NewsFeedSettingsProvider> newsFeedSettingsProvider,
      Provider<UserManager> userManagerProvider) {
    return new DataModule_ProvideNewsFeedProviderFactory(functionsProvider, locationProvider, newsFeedSettingsProvider, userManagerProvider);
  }

  public static NewsFeedProvider provideNewsFeedProvider(FirebaseFunctions functions,
      LocationProvider locationProvider, NewsFeedSettingsProvider newsFeedSettingsProvider,
      UserManager userManager) {
    // Preconditions.checkNotNull guarantees a non-null NewsFeedProvider, or else throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideNewsFeedProvider(functions, locationProvider, newsFeedSettingsProvider, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

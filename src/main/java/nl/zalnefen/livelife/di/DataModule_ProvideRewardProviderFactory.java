/*
 * Builds a RewardProvider by fetching four dependencies from their providers and handing them to
 * DataModule.provideRewardProvider. Nothing is cached here: every get() call fetches the inputs
 * again and calls the module method again. A null result is turned into a NullPointerException.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;

public final class DataModule_ProvideRewardProviderFactory implements Factory<RewardProvider> {
  /**
   * Both this field and the next hold Provider<DatabaseReference>, so swapping them in the
   * constructor or in create still compiles but hands the wrong reference to the module. Only
   * argument order tells them apart here.
   */
  private final Provider<DatabaseReference> userDatabaseProvider;

  private final Provider<DatabaseReference> locationDatabaseRefProvider;

  private final Provider<LocationProvider> providerProvider;

  private final Provider<FirebaseFunctions> functionsProvider;

  public DataModule_ProvideRewardProviderFactory(
      Provider<DatabaseReference> userDatabaseProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> providerProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    this.userDatabaseProvider = userDatabaseProvider;
    this.locationDatabaseRefProvider = locationDatabaseRefProvider;
    this.providerProvider = providerProvider;
    this.functionsProvider = functionsProvider;
  }

  @Override
  public RewardProvider get() {
    // Inputs are fetched in parameter order, so if one provider throws, the ones after it are
    // never asked.
    return provideRewardProvider(userDatabaseProvider.get(), locationDatabaseRefProvider.get(), providerProvider.get(), functionsProvider.get());
  }

  public static DataModule_ProvideRewardProviderFactory create(
      Provider<DatabaseReference> userDatabaseProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> providerProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    return new DataModule_ProvideRewardProviderFactory(userDatabaseProvider, locationDatabaseRefProvider, providerProvider, functionsProvider);
  }

  public static RewardProvider provideRewardProvider(DatabaseReference userDatabase,
      DatabaseReference locationDatabaseRef, LocationProvider provider,
      FirebaseFunctions functions) {
    return Preconditions.checkNotNull(DataModule.provideRewardProvider(userDatabase, locationDatabaseRef, provider, functions), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds PromotionProvider instances from two database references, a LocationProvider and Firebase
 * Functions. get fetches each value from its stored Provider and hands them to the static
 * providePromotionProvider. That method forwards them to DataModule.providePromotionProvider and
 * rejects a null result. No instance is cached here, so each get calls DataModule again.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvidePromotionProviderFactory implements Factory<PromotionProvider> {
  // Both database-reference providers have the same type, so only their position separates them.
  // Exchanging them in the constructor or in create compiles without complaint, but DataModule
  // would then receive the location reference as the user one.
  private final Provider<DatabaseReference> userDatabaseProvider;

  private final Provider<DatabaseReference> locationDatabaseRefProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<FirebaseFunctions> functionsProvider;

  public DataModule_ProvidePromotionProviderFactory(
      Provider<DatabaseReference> userDatabaseProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    this.userDatabaseProvider = userDatabaseProvider;
    this.locationDatabaseRefProvider = locationDatabaseRefProvider;
    this.locationProvider = locationProvider;
    this.functionsProvider = functionsProvider;
  }

  @Override
  public PromotionProvider get() {
    // The user reference is passed first, then the location reference, LocationProvider and
    // FirebaseFunctions, in the parameter order of providePromotionProvider.
    return providePromotionProvider(userDatabaseProvider.get(), locationDatabaseRefProvider.get(), locationProvider.get(), functionsProvider.get());
  }

  public static DataModule_ProvidePromotionProviderFactory create(
      Provider<DatabaseReference> userDatabaseProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    return new DataModule_ProvidePromotionProviderFactory(userDatabaseProvider, locationDatabaseRefProvider, locationProvider, functionsProvider);
  }

  public static PromotionProvider providePromotionProvider(DatabaseReference userDatabase,
      DatabaseReference locationDatabaseRef, LocationProvider locationProvider,
      FirebaseFunctions functionsProvider) {
    // A null from DataModule throws a NullPointerException with this message rather than being
    // handed to callers.
    return Preconditions.checkNotNull(DataModule.providePromotionProvider(userDatabase, locationDatabaseRef, locationProvider, functionsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds RewardProviderImpl for Dagger. The factory keeps one Provider per constructor argument.
 * Each get() call reads every Provider once and passes the values to newInstance, which calls the
 * constructor. create only wraps the four Providers, and newInstance can also be called directly
 * with ready values.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RewardProviderImpl_Factory implements Factory<RewardProviderImpl> {
  /**
   * Both database Providers have the type DatabaseReference, so only their position tells them
   * apart. Swapping them in create or newInstance still compiles but hands RewardProviderImpl the
   * wrong reference.
   */
  private final Provider<DatabaseReference> userDatabaseReferenceProvider;

  private final Provider<DatabaseReference> locationDatabaseRefProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<FirebaseFunctions> functionsProvider;

  public RewardProviderImpl_Factory(Provider<DatabaseReference> userDatabaseReferenceProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    this.userDatabaseReferenceProvider = userDatabaseReferenceProvider;
    this.locationDatabaseRefProvider = locationDatabaseRefProvider;
    this.locationProvider = locationProvider;
    this.functionsProvider = functionsProvider;
  }

  @Override
  public RewardProviderImpl get() {
    // A new RewardProviderImpl is built on every call. Whether its dependencies are shared with
    // other instances depends on what each Provider returns.
    return newInstance(userDatabaseReferenceProvider.get(), locationDatabaseRefProvider.get(), locationProvider.get(), functionsProvider.get());
  }

  public static RewardProviderImpl_Factory create(
      Provider<DatabaseReference> userDatabaseReferenceProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    return new RewardProviderImpl_Factory(userDatabaseReferenceProvider, locationDatabaseRefProvider, locationProvider, functionsProvider);
  }

  public static RewardProviderImpl newInstance(DatabaseReference userDatabaseReference,
      DatabaseReference locationDatabaseRef, LocationProvider locationProvider,
      FirebaseFunctions functions) {
    return new RewardProviderImpl(userDatabaseReference, locationDatabaseRef, locationProvider, functions);
  }
}

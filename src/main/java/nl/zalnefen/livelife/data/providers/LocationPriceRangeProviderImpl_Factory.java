/*
 * Dagger factory that builds LocationPriceRangeProviderImpl from a provider of its database
 * reference. create only stores the provider, and nothing is resolved until get() runs.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPriceRangeProviderImpl_Factory implements Factory<LocationPriceRangeProviderImpl> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public LocationPriceRangeProviderImpl_Factory(
      Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public LocationPriceRangeProviderImpl get() {
    // Pulls a reference from the provider on each call, so every get() returns a new instance.
    return newInstance(databaseReferenceProvider.get());
  }

  public static LocationPriceRangeProviderImpl_Factory create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new LocationPriceRangeProviderImpl_Factory(databaseReferenceProvider);
  }

  /**
   * Calls the constructor directly, so it can be used without a Provider.
   */
  public static LocationPriceRangeProviderImpl newInstance(
      DatabaseReference databaseReference) {
    return new LocationPriceRangeProviderImpl(databaseReference);
  }
}

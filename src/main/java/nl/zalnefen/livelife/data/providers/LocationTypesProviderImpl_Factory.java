/*
 * Dagger factory that builds LocationTypesProviderImpl from a provider of its database reference.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationTypesProviderImpl_Factory implements Factory<LocationTypesProviderImpl> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public LocationTypesProviderImpl_Factory(Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public LocationTypesProviderImpl get() {
    // Resolves the reference on each call, so every get() yields a new instance.
    return newInstance(databaseReferenceProvider.get());
  }

  public static LocationTypesProviderImpl_Factory create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new LocationTypesProviderImpl_Factory(databaseReferenceProvider);
  }

  /**
   * Calls the constructor directly, so a reference can be passed without wrapping it in a
   * Provider.
   */
  public static LocationTypesProviderImpl newInstance(DatabaseReference databaseReference) {
    return new LocationTypesProviderImpl(databaseReference);
  }
}

/*
 * Builds LocationTypesProvider instances by taking one DatabaseReference from the stored Provider
 * on each get and passing it to DataModule.provideLocationTypes. Nothing is cached here, so each
 * get calls DataModule afresh, and a null result is rejected.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationTypesProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvideLocationTypesFactory implements Factory<LocationTypesProvider> {
  private final Provider<DatabaseReference> locationTypeRefProvider;

  public DataModule_ProvideLocationTypesFactory(
      Provider<DatabaseReference> locationTypeRefProvider) {
    this.locationTypeRefProvider = locationTypeRefProvider;
  }

  @Override
  public LocationTypesProvider get() {
    // The reference is fetched at call time rather than at construction, so whatever the Provider
    // returns at that moment is what DataModule receives.
    return provideLocationTypes(locationTypeRefProvider.get());
  }

  public static DataModule_ProvideLocationTypesFactory create(
      Provider<DatabaseReference> locationTypeRefProvider) {
    return new DataModule_ProvideLocationTypesFactory(locationTypeRefProvider);
  }

  public static LocationTypesProvider provideLocationTypes(DatabaseReference databaseReference) {
    // A null from DataModule becomes a NullPointerException with the message shown, instead of
    // being returned.
    return Preconditions.checkNotNull(DataModule.provideLocationTypes(databaseReference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

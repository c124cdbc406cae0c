/*
 * Dagger factory for LocationPriceRangeProvider. It resolves a DatabaseReference on each get() and
 * passes it to DataModule.provideLocationPriceRanges. The method is named for price ranges while
 * it returns the provider type. A null result is refused.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider;

public final class DataModule_ProvideLocationPriceRangesFactory implements Factory<LocationPriceRangeProvider> {
  private final Provider<DatabaseReference> locationPriceRangeRefProvider;

  public DataModule_ProvideLocationPriceRangesFactory(
      Provider<DatabaseReference> locationPriceRangeRefProvider) {
    // Keeps only the provider, so the reference is looked up lazily in get().
    this.locationPriceRangeRefProvider = locationPriceRangeRefProvider;
  }

  @Override
  public LocationPriceRangeProvider get() {
    // Delegates to the static helper below, so get() and direct callers share one null check.
    return provideLocationPriceRanges(locationPriceRangeRefProvider.get());
  }

  public static DataModule_ProvideLocationPriceRangesFactory create(
      Provider<DatabaseReference> locationPriceRangeRefProvider) {
    // Returns a fresh factory per call, unlike the stateless factories that share one instance.
    return new DataModule_ProvideLocationPriceRangesFactory(locationPriceRangeRefProvider);
  }

  public static LocationPriceRangeProvider provideLocationPriceRanges(
      DatabaseReference locationPriceRangeRef) {
    // A null from DataModule.provideLocationPriceRanges ends in a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(DataModule.provideLocationPriceRanges(locationPriceRangeRef), "Cannot return null from a non-@Nullable @Provides method");
  }
}

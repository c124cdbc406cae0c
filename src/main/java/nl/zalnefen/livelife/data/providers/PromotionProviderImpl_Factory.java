/*
 * Dagger factory that builds PromotionProviderImpl from providers of the users and locations
 * DatabaseReferences, a LocationProvider and FirebaseFunctions. get() resolves each provider on
 * every call and passes the values to newInstance, so each call produces a separate
 * PromotionProviderImpl. create() only stores the providers.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionProviderImpl_Factory implements Factory<PromotionProviderImpl> {
  /**
   * Both references share the type DatabaseReference, so only their position tells them apart: the
   * first must supply the users node and the second the locations node, matching the constructor's
   * named parameters.
   */
  private final Provider<DatabaseReference> userDatabaseReferenceProvider;

  private final Provider<DatabaseReference> locationDatabaseRefProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<FirebaseFunctions> functionsProvider;

  public PromotionProviderImpl_Factory(Provider<DatabaseReference> userDatabaseReferenceProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    this.userDatabaseReferenceProvider = userDatabaseReferenceProvider;
    this.locationDatabaseRefProvider = locationDatabaseRefProvider;
    this.locationProvider = locationProvider;
    this.functionsProvider = functionsProvider;
  }

  @Override
  public PromotionProviderImpl get() {
    return newInstance(userDatabaseReferenceProvider.get(), locationDatabaseRefProvider.get(), locationProvider.get(), functionsProvider.get());
  }

  public static PromotionProviderImpl_Factory create(
      Provider<DatabaseReference> userDatabaseReferenceProvider,
      Provider<DatabaseReference> locationDatabaseRefProvider,
      Provider<LocationProvider> locationProvider,
      Provider<FirebaseFunctions> functionsProvider) {
    return new PromotionProviderImpl_Factory(userDatabaseReferenceProvider, locationDatabaseRefProvider, locationProvider, functionsProvider);
  }

  public static PromotionProviderImpl newInstance(DatabaseReference userDatabaseReference,
      DatabaseReference locationDatabaseRef, LocationProvider locationProvider,
      FirebaseFunctions functions) {
    // Swapping the first two arguments would still compile, and promotion reads would then go to
    // the users node instead of the locations node.
    return new PromotionProviderImpl(userDatabaseReference, locationDatabaseRef, locationProvider, functions);
  }
}

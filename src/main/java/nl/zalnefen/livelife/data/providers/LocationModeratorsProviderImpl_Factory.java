/*
 * Dagger factory for LocationModeratorsProviderImpl, which depends on a DatabaseReference, the
 * UserManager and a LocationProvider. Each get resolves the three providers in constructor order
 * and builds a new instance. create wraps the providers into a factory, and newInstance constructs
 * from values already resolved.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;

public final class LocationModeratorsProviderImpl_Factory implements Factory<LocationModeratorsProviderImpl> {
  private final Provider<DatabaseReference> locationsModeratorsRefProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocationProvider> locationProvider;

  public LocationModeratorsProviderImpl_Factory(
      Provider<DatabaseReference> locationsModeratorsRefProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationProvider> locationProvider) {
    this.locationsModeratorsRefProvider = locationsModeratorsRefProvider;
    this.userManagerProvider = userManagerProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public LocationModeratorsProviderImpl get() {
    // This factory caches no instance, so any sharing of the result or its dependencies comes from
    // the providers' bindings.
    return newInstance(locationsModeratorsRefProvider.get(), userManagerProvider.get(), locationProvider.get());
  }

  public static LocationModeratorsProviderImpl_Factory create(
      Provider<DatabaseReference> locationsModeratorsRefProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationProvider> locationProvider) {
    return new LocationModeratorsProviderImpl_Factory(locationsModeratorsRefProvider, userManagerProvider, locationProvider);
  }

  /**
   * The arguments must keep the constructor's order: the reference, then the user manager, then
   * the location provider.
   */
  public static LocationModeratorsProviderImpl newInstance(DatabaseReference locationsModeratorsRef,
      UserManager userManager, LocationProvider locationProvider) {
    return new LocationModeratorsProviderImpl(locationsModeratorsRef, userManager, locationProvider);
  }
}

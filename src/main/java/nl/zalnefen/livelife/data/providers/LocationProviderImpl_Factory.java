/*
 * Dagger factory for LocationProviderImpl that holds one Provider per constructor dependency.
 * get() resolves all seven in constructor order and calls newInstance, so every call returns a new
 * instance with its own view-model cache, which starts as null. The static create and newInstance
 * methods let callers build the factory or the provider without an instance.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.CurrentUserIdProvider;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;

public final class LocationProviderImpl_Factory implements Factory<LocationProviderImpl> {
  /**
   * Supplies the reference that the constructor treats as the locations node.
   */
  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<VisitCountProvider> visitCountProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<RoomUsersProvider> roomUsersProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProviderImplProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  public LocationProviderImpl_Factory(Provider<DatabaseReference> databaseReferenceProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<CurrentUserIdProvider> currentUserIdProviderImplProvider,
      Provider<DistanceUtils> distanceUtilsProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.visitCountProvider = visitCountProvider;
    this.preferencesProvider = preferencesProvider;
    this.roomUsersProvider = roomUsersProvider;
    this.flowableReuserProvider = flowableReuserProvider;
    this.currentUserIdProviderImplProvider = currentUserIdProviderImplProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
  }

  @Override
  public LocationProviderImpl get() {
    // Arguments must stay in the order of newInstance's parameters, because several share no type
    // check that would catch a swap only by position among differing types.
    return newInstance(databaseReferenceProvider.get(), visitCountProvider.get(), preferencesProvider.get(), roomUsersProvider.get(), flowableReuserProvider.get(), currentUserIdProviderImplProvider.get(), distanceUtilsProvider.get());
  }

  public static LocationProviderImpl_Factory create(
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<CurrentUserIdProvider> currentUserIdProviderImplProvider,
      Provider<DistanceUtils> distanceUtilsProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new LocationProviderImpl_Factory(databaseReferenceProvider, visitCountProvider, preferencesProvider, roomUsersProvider, flowableReuserProvider, currentUserIdProviderImplProvider, distanceUtilsProvider);
  }

  /**
   * Calls the constructor directly, so its keepSynced(false) call on the reference runs here as
   * well.
   */
  public static LocationProviderImpl newInstance(DatabaseReference locationDatabaseReference,
      VisitCountProvider visitCountProvider, PreferencesProvider preferencesProvider,
      RoomUsersProvider RoomUsersProvider, FlowableReuser flowableReuser,
      CurrentUserIdProvider currentUserIdProviderImpl, DistanceUtils distanceUtils) {
    return new LocationProviderImpl(locationDatabaseReference, visitCountProvider, preferencesProvider, RoomUsersProvider, flowableReuser, currentUserIdProviderImpl, distanceUtils);
  }
}

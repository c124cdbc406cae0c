/*
 * Builds LocationProvider instances for Dagger by gathering seven dependencies and handing them to
 * DataModule.provideLocationProvider. The constructor stores one Provider per dependency. Each
 * call to get pulls a value from every stored Provider and passes them to the static
 * provideLocationProvider, which forwards to DataModule and rejects a null result. The factory
 * caches nothing, so every get runs the DataModule method again; whether callers share one
 * LocationProvider depends on how the surrounding graph scopes this factory. create and the
 * constructor are interchangeable ways to build it.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.CurrentUserIdProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PreferencesProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;

/**
 * Suppresses unchecked and raw-type warnings across the whole class; it has no effect on behaviour
 * at run time.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  // Every Provider field is set once in the constructor and read only in get; a null here surfaces
  // as a NullPointerException the first time get dereferences it.
  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<VisitCountProvider> visitCountProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<RoomUsersProvider> roomUsersProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  private final Provider<CurrentUserIdProvider> currentUserIdProvider;

  private final Provider<DistanceUtils> distanceUtilsProvider;

  public DataModule_ProvideLocationProviderFactory(
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<DistanceUtils> distanceUtilsProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.visitCountProvider = visitCountProvider;
    this.preferencesProvider = preferencesProvider;
    this.roomUsersProvider = roomUsersProvider;
    this.flowableReuserProvider = flowableReuserProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.distanceUtilsProvider = distanceUtilsProvider;
  }

  @Override
  public LocationProvider get() {
    // Java evaluates arguments left to right, so the providers are queried in field order from
    // databaseReferenceProvider to distanceUtilsProvider; if one of them throws, the later ones
    // are never asked and no LocationProvider is built.
    return provideLocationProvider(databaseReferenceProvider.get(), visitCountProvider.get(), preferencesProvider.get(), roomUsersProvider.get(), flowableReuserProvider.get(), currentUserIdProvider.get(), distanceUtilsProvider.get());
  }

  // Static shortcut that calls the constructor with the same seven providers, in the same order.
  public static DataModule_ProvideLocationProviderFactory create(
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<VisitCountProvider> visitCountProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<RoomUsersProvider> roomUsersProvider,
      Provider<FlowableReuser> flowableReuserProvider,
      Provider<CurrentUserIdProvider> currentUserIdProvider,
      Provider<DistanceUtils> distanceUtilsProvider) {
    return new DataModule_ProvideLocationProviderFactory(databaseReferenceProvider, visitCountProvider, preferencesProvider, roomUsersProvider, flowableReuserProvider, currentUserIdProvider, distanceUtilsProvider);
  }

  public static LocationProvider provideLocationProvider(DatabaseReference databaseReference,
      VisitCountProvider visitCountProvider, PreferencesProvider preferencesProvider,
      RoomUsersProvider roomUsersProvider, FlowableReuser flowableReuser,
      CurrentUserIdProvider currentUserIdProvider, DistanceUtils distanceUtils) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message when
    // DataModule returns null, so callers of this method never receive null; a non-null result
    // passes through unchanged.
    return Preconditions.checkNotNull(DataModule.provideLocationProvider(databaseReference, visitCountProvider, preferencesProvider, roomUsersProvider, flowableReuser, currentUserIdProvider, distanceUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds ProfileHeaderManager instances from six dependencies: a ForumStatusRepo, a UserManager, a
 * LocationProvider, a RoomMetadataProvider, ComparatorUtils and a FlowableReuser. The constructor
 * stores one Provider for each. Every get resolves all six and passes them to the static
 * provideProfileHeaderManager, which forwards to DataModule.provideProfileHeaderManager and
 * rejects a null result. The factory holds no built manager, so each get produces whatever
 * DataModule returns at that moment. Any sharing of the result between callers depends on how the
 * surrounding graph scopes this factory.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvideProfileHeaderManagerFactory implements Factory<ProfileHeaderManager> {
  private final Provider<ForumStatusRepo> forumStatusRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  // This is a Provider of LocationProvider; the LocationProvider itself is fetched only inside
  // get, one value per call.
  private final Provider<LocationProvider> locationProvider;

  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<ComparatorUtils> comparatorUtilsProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  public DataModule_ProvideProfileHeaderManagerFactory(
      Provider<ForumStatusRepo> forumStatusRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    this.forumStatusRepoProvider = forumStatusRepoProvider;
    this.userManagerProvider = userManagerProvider;
    this.locationProvider = locationProvider;
    this.roomMetadataProvider = roomMetadataProvider;
    this.comparatorUtilsProvider = comparatorUtilsProvider;
    this.flowableReuserProvider = flowableReuserProvider;
  }

  @Override
  public ProfileHeaderManager get() {
    // The six providers are resolved per call in this argument order: forumStatusRepo,
    // userManager, locationProvider, roomMetadataProvider, comparatorUtils, flowableReuser. An
    // exception from any of them stops the rest and no manager is built.
    return provideProfileHeaderManager(forumStatusRepoProvider.get(), userManagerProvider.get(), locationProvider.get(), roomMetadataProvider.get(), comparatorUtilsProvider.get(), flowableReuserProvider.get());
  }

  // Static shortcut that calls the constructor; each Provider's type differs from the others, so a
  // misordered argument fails to compile rather than miswiring.
  public static DataModule_ProvideProfileHeaderManagerFactory create(
      Provider<ForumStatusRepo> forumStatusRepoProvider, Provider<UserManager> userManagerProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    return new DataModule_ProvideProfileHeaderManagerFactory(forumStatusRepoProvider, userManagerProvider, locationProvider, roomMetadataProvider, comparatorUtilsProvider, flowableReuserProvider);
  }

  public static ProfileHeaderManager provideProfileHeaderManager(ForumStatusRepo forumStatusRepo,
      UserManager userManager, LocationProvider locationProvider,
      RoomMetadataProvider roomMetadataProvider, ComparatorUtils comparatorUtils,
      FlowableReuser flowableReuser) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when DataModule
    // returns null; otherwise the manager is returned as is.
    return Preconditions.checkNotNull(DataModule.provideProfileHeaderManager(forumStatusRepo, userManager, locationProvider, roomMetadataProvider, comparatorUtils, flowableReuser), "Cannot return null from a non-@Nullable @Provides method");
  }
}

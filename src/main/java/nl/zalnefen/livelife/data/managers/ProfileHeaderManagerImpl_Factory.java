/*
 * Dagger factory that assembles ProfileHeaderManagerImpl from six Providers: forum status
 * repository, user manager, location provider, room metadata provider, comparator utilities and
 * FlowableReuser. Each get() resolves all six in that order and passes them to newInstance, which
 * calls the ProfileHeaderManagerImpl constructor. Every call therefore yields a new manager with
 * its own cached-flowable field, so clearing the cache on one manager does not affect another.
 * Sharing of the dependencies themselves rests with the Providers, and create and the public
 * constructor build identical factories.
 */
package nl.zalnefen.livelife.data.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileHeaderManagerImpl_Factory implements Factory<ProfileHeaderManagerImpl> {
  private final Provider<ForumStatusRepo> forumStatusRepoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<ComparatorUtils> comparatorUtilsProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  public ProfileHeaderManagerImpl_Factory(Provider<ForumStatusRepo> forumStatusRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationProvider> locationProvider,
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
  public ProfileHeaderManagerImpl get() {
    // The order must match newInstance's parameters. All six types differ, so a mismatch fails to
    // compile instead of sending a dependency to the wrong parameter.
    return newInstance(forumStatusRepoProvider.get(), userManagerProvider.get(), locationProvider.get(), roomMetadataProvider.get(), comparatorUtilsProvider.get(), flowableReuserProvider.get());
  }

  public static ProfileHeaderManagerImpl_Factory create(
      Provider<ForumStatusRepo> forumStatusRepoProvider,
      Provider<UserManager> userManagerProvider, Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<ComparatorUtils> comparatorUtilsProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    return new ProfileHeaderManagerImpl_Factory(forumStatusRepoProvider, userManagerProvider, locationProvider, roomMetadataProvider, comparatorUtilsProvider, flowableReuserProvider);
  }

  // Direct path for callers that already hold every dependency. It bypasses the Providers and
  // builds one new manager.
  public static ProfileHeaderManagerImpl newInstance(ForumStatusRepo forumStatusRepo,
      UserManager userManager, LocationProvider locationProvider,
      RoomMetadataProvider roomMetadataProvider, ComparatorUtils comparatorUtils,
      FlowableReuser flowableReuser) {
    return new ProfileHeaderManagerImpl(forumStatusRepo, userManager, locationProvider, roomMetadataProvider, comparatorUtils, flowableReuser);
  }
}

/*
 * Builds HighScoreManager by resolving a UserManager, a RoomMetadataProvider and a FlowableReuser
 * from three injected providers and forwarding them to DataModule.providesHighScoreManager. The
 * factory holds only the providers, so the dependencies are fetched again on each get(), and
 * whether instances are shared is up to those providers. The static helper lets a caller that
 * already holds the three objects skip the providers but still get the non-null check.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.HighScoreManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.utils.FlowableReuser;

public final class DataModule_ProvidesHighScoreManagerFactory implements Factory<HighScoreManager> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<FlowableReuser> flowableReuserProvider;

  public DataModule_ProvidesHighScoreManagerFactory(Provider<UserManager> userManagerProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    this.userManagerProvider = userManagerProvider;
    this.roomMetadataProvider = roomMetadataProvider;
    this.flowableReuserProvider = flowableReuserProvider;
  }

  @Override
  public HighScoreManager get() {
    // Java evaluates arguments left to right, so the providers are queried in the order user
    // manager, room metadata, flowable reuser.
    return providesHighScoreManager(userManagerProvider.get(), roomMetadataProvider.get(), flowableReuserProvider.get());
  }

  public static DataModule_ProvidesHighScoreManagerFactory create(
      Provider<UserManager> userManagerProvider, Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<FlowableReuser> flowableReuserProvider) {
    return new DataModule_ProvidesHighScoreManagerFactory(userManagerProvider, roomMetadataProvider, flowableReuserProvider);
  }

  public static HighScoreManager providesHighScoreManager(UserManager userManager,
      RoomMetadataProvider roomMetadataProvider, FlowableReuser flowableReuser) {
    return Preconditions.checkNotNull(DataModule.providesHighScoreManager(userManager, roomMetadataProvider, flowableReuser), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for ChatDataManager. It keeps providers for the manager's six dependencies,
 * resolves all of them on each get(), and passes them in a fixed order to the static
 * DataModule.provideChatDataManager. A null result is turned into an exception. The static
 * provideChatDataManager can also be called with ready instances, skipping the providers.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.ChatDataManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProviderImpl;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;

public final class DataModule_ProvideChatDataManagerFactory implements Factory<ChatDataManager> {
  /**
   * Source of the ChatProvider handed to the module as its first argument.
   */
  private final Provider<ChatProvider> providerProvider;

  private final Provider<RoomUsersProvider> roomUsersProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<LocationProvider> locationProvider;

  /**
   * Typed to the concrete RoomMetadataProviderImpl rather than an interface, so the graph must
   * have a binding for that exact class.
   */
  private final Provider<RoomMetadataProviderImpl> roomMetaDataProvider;

  private final Provider<UserManager> userManagerProvider;

  public DataModule_ProvideChatDataManagerFactory(Provider<ChatProvider> providerProvider,
      Provider<RoomUsersProvider> roomUsersProvider, Provider<ProfileProvider> profileProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProviderImpl> roomMetaDataProvider,
      Provider<UserManager> userManagerProvider) {
    this.providerProvider = providerProvider;
    this.roomUsersProvider = roomUsersProvider;
    this.profileProvider = profileProvider;
    this.locationProvider = locationProvider;
    this.roomMetaDataProvider = roomMetaDataProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ChatDataManager get() {
    // All six providers are queried, in this order, before the module method runs. Unscoped ones
    // therefore build fresh dependency instances on each call.
    return provideChatDataManager(providerProvider.get(), roomUsersProvider.get(), profileProvider.get(), locationProvider.get(), roomMetaDataProvider.get(), userManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static DataModule_ProvideChatDataManagerFactory create(
      Provider<ChatProvider> providerProvider, Provider<RoomUsersProvider> roomUsersProvider,
      Provider<ProfileProvider> profileProvider, Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProviderImpl> roomMetaDataProvider,
      Provider<UserManager> userManagerProvider) {
    return new DataModule_ProvideChatDataManagerFactory(providerProvider, roomUsersProvider, profileProvider, locationProvider, roomMetaDataProvider, userManagerProvider);
  }

  public static ChatDataManager provideChatDataManager(ChatProvider provider,
      RoomUsersProvider roomUsersProvider, ProfileProvider profileProvider,
      LocationProvider locationProvider, RoomMetadataProviderImpl roomMetaDataProvider,
      UserManager userManager) {
    // The argument order must match DataModule.provideChatDataManager's parameters; a null return
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideChatDataManager(provider, roomUsersProvider, profileProvider, locationProvider, roomMetaDataProvider, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

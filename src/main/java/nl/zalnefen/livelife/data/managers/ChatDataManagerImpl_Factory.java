/*
 * Supplies ChatDataManagerImpl instances to Dagger. The constructor stores six Providers, and each
 * get() pulls one value from every Provider in a fixed order and hands them to newInstance, which
 * calls the ChatDataManagerImpl constructor. The static create method builds the factory from the
 * same six Providers. newInstance lets callers that already hold the dependencies build a manager
 * directly. Whether get() receives shared or fresh dependencies depends on what each Provider
 * returns, since nothing is cached here.
 */
package nl.zalnefen.livelife.data.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.ChatProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDataManagerImpl_Factory implements Factory<ChatDataManagerImpl> {
  // Providers are held unresolved, so every dependency is fetched again on each get() call, not
  // once when the factory is built.
  private final Provider<ChatProvider> chatProvider;

  private final Provider<RoomUsersProvider> roomUsersProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<UserManager> userManagerProvider;

  public ChatDataManagerImpl_Factory(Provider<ChatProvider> chatProvider,
      Provider<RoomUsersProvider> roomUsersProvider, Provider<ProfileProvider> profileProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<UserManager> userManagerProvider) {
    this.chatProvider = chatProvider;
    this.roomUsersProvider = roomUsersProvider;
    this.profileProvider = profileProvider;
    this.locationProvider = locationProvider;
    this.roomMetadataProvider = roomMetadataProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ChatDataManagerImpl get() {
    // Each call builds a new ChatDataManagerImpl. The six values are fetched left to right and
    // must follow the parameter order of newInstance and of the ChatDataManagerImpl constructor.
    return newInstance(chatProvider.get(), roomUsersProvider.get(), profileProvider.get(), locationProvider.get(), roomMetadataProvider.get(), userManagerProvider.get());
  }

  // Static equivalent of the constructor that takes the same parameter order. It returns a new
  // factory on every call and keeps no shared instance.
  public static ChatDataManagerImpl_Factory create(Provider<ChatProvider> chatProvider,
      Provider<RoomUsersProvider> roomUsersProvider, Provider<ProfileProvider> profileProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<UserManager> userManagerProvider) {
    return new ChatDataManagerImpl_Factory(chatProvider, roomUsersProvider, profileProvider, locationProvider, roomMetadataProvider, userManagerProvider);
  }

  // Skips the Providers and builds a manager from values the caller has already resolved.
  public static ChatDataManagerImpl newInstance(ChatProvider chatProvider,
      RoomUsersProvider roomUsersProvider, ProfileProvider profileProvider,
      LocationProvider locationProvider, RoomMetadataProvider roomMetadataProvider,
      UserManager userManager) {
    return new ChatDataManagerImpl(chatProvider, roomUsersProvider, profileProvider, locationProvider, roomMetadataProvider, userManager);
  }
}

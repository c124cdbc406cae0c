/*
 * Assembles a ChatAuthenticationProvider from FirebaseFunctions, a RoomMetadataProvider and a
 * UserManager. Each is fetched from its provider at get() time and forwarded to
 * DataModule.providerChatAuthentication. One input is itself a RoomMetadataProvider, so building
 * one here first resolves whatever that provider supplies. No result is cached, and a null from
 * the module throws.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;

public final class DataModule_ProviderChatAuthenticationFactory implements Factory<ChatAuthenticationProvider> {
  private final Provider<FirebaseFunctions> firebaseFunctionsProvider;

  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<UserManager> userManagerProvider;

  public DataModule_ProviderChatAuthenticationFactory(
      Provider<FirebaseFunctions> firebaseFunctionsProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<UserManager> userManagerProvider) {
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
    this.roomMetadataProvider = roomMetadataProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ChatAuthenticationProvider get() {
    // Inputs are fetched in the order functions, room metadata, user manager. An exception from an
    // earlier provider stops the later ones from being asked.
    return providerChatAuthentication(firebaseFunctionsProvider.get(), roomMetadataProvider.get(), userManagerProvider.get());
  }

  public static DataModule_ProviderChatAuthenticationFactory create(
      Provider<FirebaseFunctions> firebaseFunctionsProvider,
      Provider<RoomMetadataProvider> roomMetadataProvider,
      Provider<UserManager> userManagerProvider) {
    return new DataModule_ProviderChatAuthenticationFactory(firebaseFunctionsProvider, roomMetadataProvider, userManagerProvider);
  }

  public static ChatAuthenticationProvider providerChatAuthentication(
      FirebaseFunctions firebaseFunctions, RoomMetadataProvider roomMetadataProvider,
      UserManager userManager) {
    return Preconditions.checkNotNull(DataModule.providerChatAuthentication(firebaseFunctions, roomMetadataProvider, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

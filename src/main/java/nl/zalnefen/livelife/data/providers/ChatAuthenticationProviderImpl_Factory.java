/*
 * Dagger factory for ChatAuthenticationProviderImpl that holds providers for FirebaseFunctions,
 * RoomMetadataProvider and UserManager. Each get pulls one value from each provider and passes
 * them to the constructor in that order. create wraps the three providers into a factory, while
 * newInstance skips the providers and constructs from values already in hand. Whether the pulled
 * dependencies are shared or fresh depends on how their providers are bound, not on this factory.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;

public final class ChatAuthenticationProviderImpl_Factory implements Factory<ChatAuthenticationProviderImpl> {
  private final Provider<FirebaseFunctions> mFunctionsProvider;

  private final Provider<RoomMetadataProvider> mRoomMetadataProvider;

  private final Provider<UserManager> userManagerProvider;

  public ChatAuthenticationProviderImpl_Factory(
      Provider<FirebaseFunctions> mFunctionsProvider, Provider<RoomMetadataProvider> mRoomMetadataProvider,
      Provider<UserManager> userManagerProvider) {
    this.mFunctionsProvider = mFunctionsProvider;
    this.mRoomMetadataProvider = mRoomMetadataProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ChatAuthenticationProviderImpl get() {
    // The providers are queried in constructor-argument order, and a new instance is built on
    // every call.
    return newInstance(mFunctionsProvider.get(), mRoomMetadataProvider.get(), userManagerProvider.get());
  }

  public static ChatAuthenticationProviderImpl_Factory create(
      Provider<FirebaseFunctions> mFunctionsProvider, Provider<RoomMetadataProvider> mRoomMetadataProvider,
      Provider<UserManager> userManagerProvider) {
    return new ChatAuthenticationProviderImpl_Factory(mFunctionsProvider, mRoomMetadataProvider, userManagerProvider);
  }

  public static ChatAuthenticationProviderImpl newInstance(FirebaseFunctions mFunctions,
      RoomMetadataProvider mRoomMetadataProvider, UserManager userManager) {
    return new ChatAuthenticationProviderImpl(mFunctions, mRoomMetadataProvider, userManager);
  }
}

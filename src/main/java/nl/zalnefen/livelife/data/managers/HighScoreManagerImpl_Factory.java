/*
 * Dagger factory for HighScoreManagerImpl. It keeps Providers for the user manager, the room
 * metadata provider and the FlowableReuser. Each get() pulls one value from all three and forwards
 * them, in that order, through newInstance to the HighScoreManagerImpl constructor. create and the
 * public constructor build identical factories.
 */
package nl.zalnefen.livelife.data.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.utils.FlowableReuser;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HighScoreManagerImpl_Factory implements Factory<HighScoreManagerImpl> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<RoomMetadataProvider> mRoomMetadataProvider;

  private final Provider<FlowableReuser> mFlowableReuserProvider;

  public HighScoreManagerImpl_Factory(Provider<UserManager> mUserManagerProvider,
      Provider<RoomMetadataProvider> mRoomMetadataProvider,
      Provider<FlowableReuser> mFlowableReuserProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mRoomMetadataProvider = mRoomMetadataProvider;
    this.mFlowableReuserProvider = mFlowableReuserProvider;
  }

  @Override
  public HighScoreManagerImpl get() {
    // Returns a new HighScoreManagerImpl on every call. Whether the three dependencies are shared
    // between managers rests with their Providers.
    return newInstance(mUserManagerProvider.get(), mRoomMetadataProvider.get(), mFlowableReuserProvider.get());
  }

  public static HighScoreManagerImpl_Factory create(Provider<UserManager> mUserManagerProvider,
      Provider<RoomMetadataProvider> mRoomMetadataProvider,
      Provider<FlowableReuser> mFlowableReuserProvider) {
    return new HighScoreManagerImpl_Factory(mUserManagerProvider, mRoomMetadataProvider, mFlowableReuserProvider);
  }

  // Direct construction path for callers that already hold all three dependencies. It bypasses the
  // Providers.
  public static HighScoreManagerImpl newInstance(UserManager mUserManager,
      RoomMetadataProvider mRoomMetadataProvider, FlowableReuser mFlowableReuser) {
    return new HighScoreManagerImpl(mUserManager, mRoomMetadataProvider, mFlowableReuser);
  }
}

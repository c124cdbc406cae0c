/*
 * Builds RoomUsersProviderImpl for Dagger from a single DatabaseReference Provider. get() reads
 * the Provider on each call and passes the value through newInstance to the constructor, while
 * create only wraps the Provider.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RoomUsersProviderImpl_Factory implements Factory<RoomUsersProviderImpl> {
  private final Provider<DatabaseReference> mRoomUserReferenceProvider;

  public RoomUsersProviderImpl_Factory(
      Provider<DatabaseReference> mRoomUserReferenceProvider) {
    this.mRoomUserReferenceProvider = mRoomUserReferenceProvider;
  }

  @Override
  public RoomUsersProviderImpl get() {
    // Each call yields a new RoomUsersProviderImpl.
    return newInstance(mRoomUserReferenceProvider.get());
  }

  public static RoomUsersProviderImpl_Factory create(
      Provider<DatabaseReference> mRoomUserReferenceProvider) {
    return new RoomUsersProviderImpl_Factory(mRoomUserReferenceProvider);
  }

  public static RoomUsersProviderImpl newInstance(DatabaseReference roomUserReference) {
    return new RoomUsersProviderImpl(roomUserReference);
  }
}

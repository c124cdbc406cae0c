/*
 * Wraps DataModule.provideRoomUserProvider so a RoomUsersProvider can be obtained from a single
 * DatabaseReference supplied by a provider. Each get() asks the provider for the reference anew
 * and calls the module again, since this class stores no result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.RoomUsersProvider;

public final class DataModule_ProvideRoomUserProviderFactory implements Factory<RoomUsersProvider> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public DataModule_ProvideRoomUserProviderFactory(
      Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public RoomUsersProvider get() {
    return provideRoomUserProvider(databaseReferenceProvider.get());
  }

  public static DataModule_ProvideRoomUserProviderFactory create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new DataModule_ProvideRoomUserProviderFactory(databaseReferenceProvider);
  }

  public static RoomUsersProvider provideRoomUserProvider(DatabaseReference databaseReference) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(DataModule.provideRoomUserProvider(databaseReference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

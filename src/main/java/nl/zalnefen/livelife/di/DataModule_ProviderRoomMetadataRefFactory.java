/*
 * Exposes DataModule.providerRoomMetadataRef as a zero-input DatabaseReference factory, with
 * create() always returning the same stateless INSTANCE.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProviderRoomMetadataRefFactory implements Factory<DatabaseReference> {
  private static final DataModule_ProviderRoomMetadataRefFactory INSTANCE = new DataModule_ProviderRoomMetadataRefFactory();

  @Override
  public DatabaseReference get() {
    return providerRoomMetadataRef();
  }

  public static DataModule_ProviderRoomMetadataRefFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providerRoomMetadataRef() {
    // Each call reaches the module again, and a null reference throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(DataModule.providerRoomMetadataRef(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

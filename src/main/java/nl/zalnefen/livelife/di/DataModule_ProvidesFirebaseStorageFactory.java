/*
 * Supplies a StorageReference from DataModule.providesFirebaseStorage, which has no dependencies;
 * each get() calls the module method again because this factory stores no result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.storage.StorageReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesFirebaseStorageFactory implements Factory<StorageReference> {
  /**
   * Shared stateless object that every create() call returns.
   */
  private static final DataModule_ProvidesFirebaseStorageFactory INSTANCE = new DataModule_ProvidesFirebaseStorageFactory();

  @Override
  public StorageReference get() {
    return providesFirebaseStorage();
  }

  public static DataModule_ProvidesFirebaseStorageFactory create() {
    return INSTANCE;
  }

  public static StorageReference providesFirebaseStorage() {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNull(DataModule.providesFirebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

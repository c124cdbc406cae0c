/*
 * Dagger factory that builds UploadManagerImpl from a Firebase StorageReference, a Realtime
 * Database DatabaseReference and the user manager, each supplied through a Provider. get()
 * resolves the three Providers in that order and passes them through newInstance to the
 * UploadManagerImpl constructor, producing a new manager per call. create and the public
 * constructor are interchangeable ways to build the factory.
 */
package nl.zalnefen.livelife.data.managers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadManagerImpl_Factory implements Factory<UploadManagerImpl> {
  private final Provider<StorageReference> mStorageReferenceProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<UserManager> userManagerProvider;

  public UploadManagerImpl_Factory(Provider<StorageReference> mStorageReferenceProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<UserManager> userManagerProvider) {
    this.mStorageReferenceProvider = mStorageReferenceProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UploadManagerImpl get() {
    // StorageReference and DatabaseReference are distinct types, so the compiler checks the
    // argument order against newInstance.
    return newInstance(mStorageReferenceProvider.get(), databaseReferenceProvider.get(), userManagerProvider.get());
  }

  public static UploadManagerImpl_Factory create(
      Provider<StorageReference> mStorageReferenceProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<UserManager> userManagerProvider) {
    return new UploadManagerImpl_Factory(mStorageReferenceProvider, databaseReferenceProvider, userManagerProvider);
  }

  // Builds an upload manager directly from references the caller already holds, bypassing the
  // Providers.
  public static UploadManagerImpl newInstance(StorageReference mStorageReference,
      DatabaseReference databaseReference, UserManager userManager) {
    return new UploadManagerImpl(mStorageReference, databaseReference, userManager);
  }
}

/*
 * Creates an UploadManager from a storage reference, a database reference and a UserManager. Each
 * is pulled from its own provider when get() runs and forwarded to
 * DataModule.provideUploadManager. The static provideUploadManager lets code that already holds
 * the three objects skip the providers, and both paths apply the same non-null check. No result is
 * stored, so every get() makes a fresh module call.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.managers.UserManager;

public final class DataModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
  /**
   * The factory holds providers rather than ready objects, so the dependencies are resolved at
   * each get() and not when the factory is built.
   */
  private final Provider<StorageReference> storageReferenceProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<UserManager> userManagerProvider;

  public DataModule_ProvideUploadManagerFactory(
      Provider<StorageReference> storageReferenceProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<UserManager> userManagerProvider) {
    this.storageReferenceProvider = storageReferenceProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UploadManager get() {
    return provideUploadManager(storageReferenceProvider.get(), databaseReferenceProvider.get(), userManagerProvider.get());
  }

  public static DataModule_ProvideUploadManagerFactory create(
      Provider<StorageReference> storageReferenceProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<UserManager> userManagerProvider) {
    return new DataModule_ProvideUploadManagerFactory(storageReferenceProvider, databaseReferenceProvider, userManagerProvider);
  }

  public static UploadManager provideUploadManager(StorageReference storageReference,
      DatabaseReference databaseReference, UserManager userManager) {
    return Preconditions.checkNotNull(DataModule.provideUploadManager(storageReference, databaseReference, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

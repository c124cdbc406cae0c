/*
 * Dagger factory for DocumentProvider that takes a Firebase StorageReference from its provider on
 * each get() and builds the provider through DataModule.provideDocumentProvider, with a null check
 * on the result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.storage.StorageReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.DocumentProvider;

public final class DataModule_ProvideDocumentProviderFactory implements Factory<DocumentProvider> {
  private final Provider<StorageReference> storageReferenceProvider;

  public DataModule_ProvideDocumentProviderFactory(
      Provider<StorageReference> storageReferenceProvider) {
    // The reference is resolved lazily, only when get() is invoked.
    this.storageReferenceProvider = storageReferenceProvider;
  }

  @Override
  public DocumentProvider get() {
    // The factory holds no instance, so each call goes back through the module method.
    return provideDocumentProvider(storageReferenceProvider.get());
  }

  public static DataModule_ProvideDocumentProviderFactory create(
      Provider<StorageReference> storageReferenceProvider) {
    return new DataModule_ProvideDocumentProviderFactory(storageReferenceProvider);
  }

  public static DocumentProvider provideDocumentProvider(StorageReference storageReference) {
    // If the module yields null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideDocumentProvider(storageReference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

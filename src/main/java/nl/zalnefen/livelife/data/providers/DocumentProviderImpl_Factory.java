/*
 * Dagger factory that creates DocumentProviderImpl from a provider of the documents
 * StorageReference. Each get fetches the reference and builds a new instance.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.storage.StorageReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentProviderImpl_Factory implements Factory<DocumentProviderImpl> {
  private final Provider<StorageReference> documentsStorageReferenceProvider;

  public DocumentProviderImpl_Factory(
      Provider<StorageReference> documentsStorageReferenceProvider) {
    this.documentsStorageReferenceProvider = documentsStorageReferenceProvider;
  }

  @Override
  public DocumentProviderImpl get() {
    return newInstance(documentsStorageReferenceProvider.get());
  }

  public static DocumentProviderImpl_Factory create(
      Provider<StorageReference> documentsStorageReferenceProvider) {
    return new DocumentProviderImpl_Factory(documentsStorageReferenceProvider);
  }

  /**
   * Lets callers construct directly from a reference they already hold, bypassing the provider.
   */
  public static DocumentProviderImpl newInstance(StorageReference documentsStorageReference) {
    return new DocumentProviderImpl(documentsStorageReference);
  }
}

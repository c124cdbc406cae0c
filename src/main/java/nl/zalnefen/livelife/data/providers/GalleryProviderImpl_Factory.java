/*
 * Dagger factory for GalleryProviderImpl, backed by a single DatabaseReference provider. get
 * resolves the reference and constructs a new instance per call. create gives the
 * provider-wrapping form, and newInstance gives the direct form.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryProviderImpl_Factory implements Factory<GalleryProviderImpl> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public GalleryProviderImpl_Factory(Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public GalleryProviderImpl get() {
    return newInstance(databaseReferenceProvider.get());
  }

  public static GalleryProviderImpl_Factory create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new GalleryProviderImpl_Factory(databaseReferenceProvider);
  }

  public static GalleryProviderImpl newInstance(DatabaseReference databaseReference) {
    return new GalleryProviderImpl(databaseReference);
  }
}

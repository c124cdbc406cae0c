/*
 * Dagger factory for GalleryProvider that resolves one DatabaseReference on each get() and passes
 * it to DataModule.provideGalleryProvider, refusing a null result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.GalleryProvider;

public final class DataModule_ProvideGalleryProviderFactory implements Factory<GalleryProvider> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public DataModule_ProvideGalleryProviderFactory(
      Provider<DatabaseReference> databaseReferenceProvider) {
    // Only the provider is kept, so resolution is deferred until get().
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public GalleryProvider get() {
    // Nothing is memoised; repeated get() calls construct through the module each time.
    return provideGalleryProvider(databaseReferenceProvider.get());
  }

  public static DataModule_ProvideGalleryProviderFactory create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new DataModule_ProvideGalleryProviderFactory(databaseReferenceProvider);
  }

  public static GalleryProvider provideGalleryProvider(DatabaseReference databaseReference) {
    // checkNotNull converts a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideGalleryProvider(databaseReference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

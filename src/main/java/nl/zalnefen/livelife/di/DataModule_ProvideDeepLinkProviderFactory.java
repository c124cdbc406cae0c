/*
 * Dagger factory for DeepLinkProvider that resolves one DatabaseReference on each get() and passes
 * it to DataModule.provideDeepLinkProvider, rejecting a null result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.DeepLinkProvider;

public final class DataModule_ProvideDeepLinkProviderFactory implements Factory<DeepLinkProvider> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public DataModule_ProvideDeepLinkProviderFactory(
      Provider<DatabaseReference> databaseReferenceProvider) {
    // The provider is kept unresolved, so the reference is only looked up when get() runs.
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  @Override
  public DeepLinkProvider get() {
    // No result is stored here; repeated calls rebuild through the module unless the binding is
    // scoped elsewhere in the graph.
    return provideDeepLinkProvider(databaseReferenceProvider.get());
  }

  public static DataModule_ProvideDeepLinkProviderFactory create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new DataModule_ProvideDeepLinkProviderFactory(databaseReferenceProvider);
  }

  public static DeepLinkProvider provideDeepLinkProvider(DatabaseReference databaseReference) {
    // A null return becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(DataModule.provideDeepLinkProvider(databaseReference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for ChatProvider. On each get() it pulls a DatabaseReference and a
 * TranslationProvider from its providers and hands them to DataModule.provideChatProvider, failing
 * fast on a null result.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.ChatProvider;
import nl.zalnefen.livelife.data.providers.TranslationProvider;

public final class DataModule_ProvideChatProviderFactory implements Factory<ChatProvider> {
  /**
   * Which database location this reference points to is settled by whatever binding supplies it,
   * not by this factory.
   */
  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<TranslationProvider> translationProvider;

  public DataModule_ProvideChatProviderFactory(
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<TranslationProvider> translationProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public ChatProvider get() {
    // Both dependencies are fetched anew on each call, since the factory caches nothing.
    return provideChatProvider(databaseReferenceProvider.get(), translationProvider.get());
  }

  public static DataModule_ProvideChatProviderFactory create(
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<TranslationProvider> translationProvider) {
    return new DataModule_ProvideChatProviderFactory(databaseReferenceProvider, translationProvider);
  }

  public static ChatProvider provideChatProvider(DatabaseReference databaseReference,
      TranslationProvider translationProvider) {
    // Null from the module method is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(DataModule.provideChatProvider(databaseReference, translationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

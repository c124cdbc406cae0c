/*
 * Dagger factory that creates ChatProviderImpl from a DatabaseReference and a TranslationProvider.
 * Each get call queries both providers and builds a new instance. create wraps the providers into
 * a factory, and newInstance constructs from values already resolved.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatProviderImpl_Factory implements Factory<ChatProviderImpl> {
  private final Provider<DatabaseReference> messagesDatabaseReferenceProvider;

  private final Provider<TranslationProvider> translationProvider;

  public ChatProviderImpl_Factory(
      Provider<DatabaseReference> messagesDatabaseReferenceProvider,
      Provider<TranslationProvider> translationProvider) {
    this.messagesDatabaseReferenceProvider = messagesDatabaseReferenceProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public ChatProviderImpl get() {
    // The argument order must match the constructor: the database reference first, then the
    // translation provider.
    return newInstance(messagesDatabaseReferenceProvider.get(), translationProvider.get());
  }

  public static ChatProviderImpl_Factory create(
      Provider<DatabaseReference> messagesDatabaseReferenceProvider,
      Provider<TranslationProvider> translationProvider) {
    return new ChatProviderImpl_Factory(messagesDatabaseReferenceProvider, translationProvider);
  }

  public static ChatProviderImpl newInstance(DatabaseReference messagesDatabaseReference,
      TranslationProvider translationProvider) {
    return new ChatProviderImpl(messagesDatabaseReference, translationProvider);
  }
}

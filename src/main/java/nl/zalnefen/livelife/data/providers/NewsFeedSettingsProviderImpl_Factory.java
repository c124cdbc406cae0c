/*
 * Dagger factory for NewsFeedSettingsProviderImpl. get() fetches the database reference from its
 * provider and builds a new instance on every call, while newInstance takes the reference
 * directly.
 */
package nl.zalnefen.livelife.data.providers;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedSettingsProviderImpl_Factory implements Factory<NewsFeedSettingsProviderImpl> {
  private final Provider<DatabaseReference> newsfeedSettingsReferenceProvider;

  public NewsFeedSettingsProviderImpl_Factory(
      Provider<DatabaseReference> newsfeedSettingsReferenceProvider) {
    this.newsfeedSettingsReferenceProvider = newsfeedSettingsReferenceProvider;
  }

  @Override
  public NewsFeedSettingsProviderImpl get() {
    // A new instance on each call; nothing is cached in this factory.
    return new NewsFeedSettingsProviderImpl(newsfeedSettingsReferenceProvider.get());
  }

  public static NewsFeedSettingsProviderImpl_Factory create(
      Provider<DatabaseReference> newsfeedSettingsReferenceProvider) {
    return new NewsFeedSettingsProviderImpl_Factory(newsfeedSettingsReferenceProvider);
  }

  public static NewsFeedSettingsProviderImpl newInstance(
      DatabaseReference newsfeedSettingsReference) {
    return new NewsFeedSettingsProviderImpl(newsfeedSettingsReference);
  }
}

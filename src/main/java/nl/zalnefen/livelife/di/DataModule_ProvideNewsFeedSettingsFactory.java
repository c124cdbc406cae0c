/*
 * Builds NewsFeedSettingsProvider instances by fetching one DatabaseReference from the stored
 * Provider on each get and passing it to DataModule.provideNewsFeedSettings. The factory caches
 * nothing, and a null result is turned into an exception.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.NewsFeedSettingsProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvideNewsFeedSettingsFactory implements Factory<NewsFeedSettingsProvider> {
  private final Provider<DatabaseReference> databaseRefProvider;

  public DataModule_ProvideNewsFeedSettingsFactory(
      Provider<DatabaseReference> databaseRefProvider) {
    this.databaseRefProvider = databaseRefProvider;
  }

  @Override
  public NewsFeedSettingsProvider get() {
    // The reference is resolved at call time, so each get may see a different value if the
    // Provider is unscoped.
    return provideNewsFeedSettings(databaseRefProvider.get());
  }

  public static DataModule_ProvideNewsFeedSettingsFactory create(
      Provider<DatabaseReference> databaseRefProvider) {
    return new DataModule_ProvideNewsFeedSettingsFactory(databaseRefProvider);
  }

  public static NewsFeedSettingsProvider provideNewsFeedSettings(
      DatabaseReference databaseReference) {
    // When DataModule returns null, this line throws a NullPointerException with the given message
    // rather than returning null.
    return Preconditions.checkNotNull(DataModule.provideNewsFeedSettings(databaseReference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

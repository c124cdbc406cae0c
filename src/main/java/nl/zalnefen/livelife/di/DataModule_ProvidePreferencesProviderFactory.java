/*
 * Builds PreferencesProvider instances by fetching one DatabaseReference from the stored Provider
 * on each get and handing it to DataModule.providePreferencesProvider. Nothing is cached, and a
 * null result is rejected.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.PreferencesProvider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DataModule_ProvidePreferencesProviderFactory implements Factory<PreferencesProvider> {
  private final Provider<DatabaseReference> userRefProvider;

  public DataModule_ProvidePreferencesProviderFactory(Provider<DatabaseReference> userRefProvider) {
    this.userRefProvider = userRefProvider;
  }

  @Override
  public PreferencesProvider get() {
    // The reference is fetched when get runs, not when the factory is constructed.
    return providePreferencesProvider(userRefProvider.get());
  }

  public static DataModule_ProvidePreferencesProviderFactory create(
      Provider<DatabaseReference> userRefProvider) {
    return new DataModule_ProvidePreferencesProviderFactory(userRefProvider);
  }

  public static PreferencesProvider providePreferencesProvider(DatabaseReference databaseReference) {
    // A null from DataModule is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(DataModule.providePreferencesProvider(databaseReference), "Cannot return null from a non-@Nullable @Provides method");
  }
}

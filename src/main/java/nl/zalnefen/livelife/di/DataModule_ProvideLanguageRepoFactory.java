/*
 * Dagger factory for LanguageRepo. On each get() it fetches the AppDatabase from its provider and
 * hands it to DataModule.provideLanguageRepo, rejecting null.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;

public final class DataModule_ProvideLanguageRepoFactory implements Factory<LanguageRepo> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataModule_ProvideLanguageRepoFactory(Provider<AppDatabase> appDatabaseProvider) {
    // Stores the provider only; the database is requested later, in get().
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LanguageRepo get() {
    // The AppDatabase is requested afresh on each call; sharing across repos relies on how that
    // binding is scoped.
    return provideLanguageRepo(appDatabaseProvider.get());
  }

  public static DataModule_ProvideLanguageRepoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DataModule_ProvideLanguageRepoFactory(appDatabaseProvider);
  }

  public static LanguageRepo provideLanguageRepo(AppDatabase appDatabase) {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideLanguageRepo(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

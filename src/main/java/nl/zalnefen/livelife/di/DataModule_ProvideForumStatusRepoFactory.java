/*
 * Dagger factory for ForumStatusRepo. It resolves the AppDatabase from its provider on each get()
 * and passes it to DataModule.provideForumStatusRepo, throwing if the result is null.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;

public final class DataModule_ProvideForumStatusRepoFactory implements Factory<ForumStatusRepo> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataModule_ProvideForumStatusRepoFactory(Provider<AppDatabase> appDatabaseProvider) {
    // The database is not opened or fetched here; only the provider is stored.
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ForumStatusRepo get() {
    // Each call asks for the AppDatabase again; whether that is the same database object depends
    // on how AppDatabase is bound.
    return provideForumStatusRepo(appDatabaseProvider.get());
  }

  public static DataModule_ProvideForumStatusRepoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DataModule_ProvideForumStatusRepoFactory(appDatabaseProvider);
  }

  public static ForumStatusRepo provideForumStatusRepo(AppDatabase appDatabase) {
    // A null return from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideForumStatusRepo(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

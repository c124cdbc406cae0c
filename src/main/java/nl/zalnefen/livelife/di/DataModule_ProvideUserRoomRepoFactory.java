/*
 * Turns an AppDatabase into a UserRoomRepo by fetching the database from its provider and passing
 * it to DataModule.provideUserRoomRepo. Preconditions.checkNotNull rejects a null result.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;

public final class DataModule_ProvideUserRoomRepoFactory implements Factory<UserRoomRepo> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataModule_ProvideUserRoomRepoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserRoomRepo get() {
    // The database is requested from the provider on each call, and the module method runs each
    // time, since this class keeps no instance.
    return provideUserRoomRepo(appDatabaseProvider.get());
  }

  public static DataModule_ProvideUserRoomRepoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DataModule_ProvideUserRoomRepoFactory(appDatabaseProvider);
  }

  public static UserRoomRepo provideUserRoomRepo(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(DataModule.provideUserRoomRepo(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

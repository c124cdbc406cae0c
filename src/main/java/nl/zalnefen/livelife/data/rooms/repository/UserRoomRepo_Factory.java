/*
 * Supplies UserRoomRepo instances: each get() call fetches an AppDatabase from the held provider
 * and builds a new repository through newInstance.
 */
package nl.zalnefen.livelife.data.rooms.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.AppDatabase;

public final class UserRoomRepo_Factory implements Factory<UserRoomRepo> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public UserRoomRepo_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserRoomRepo get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static UserRoomRepo_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new UserRoomRepo_Factory(appDatabaseProvider);
  }

  /**
   * Usable directly when a database is already at hand, bypassing the provider.
   */
  public static UserRoomRepo newInstance(AppDatabase appDatabase) {
    return new UserRoomRepo(appDatabase);
  }
}

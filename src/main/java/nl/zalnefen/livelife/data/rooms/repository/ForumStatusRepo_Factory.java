/*
 * Builds ForumStatusRepo instances for dependency injection: get() asks the held provider for an
 * AppDatabase on every call and passes it to newInstance, so each call yields a new repository.
 */
package nl.zalnefen.livelife.data.rooms.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.AppDatabase;

public final class ForumStatusRepo_Factory implements Factory<ForumStatusRepo> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ForumStatusRepo_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ForumStatusRepo get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static ForumStatusRepo_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ForumStatusRepo_Factory(appDatabaseProvider);
  }

  /**
   * Constructs a repository directly from a database, without any provider.
   */
  public static ForumStatusRepo newInstance(AppDatabase pAppDatabase) {
    return new ForumStatusRepo(pAppDatabase);
  }
}

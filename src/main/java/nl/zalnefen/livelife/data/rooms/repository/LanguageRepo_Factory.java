/*
 * Supplies LanguageRepo instances: get() pulls an AppDatabase from the provider on each call and
 * builds a fresh repository through newInstance, which can also be called directly with a
 * database.
 */
package nl.zalnefen.livelife.data.rooms.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.AppDatabase;

public final class LanguageRepo_Factory implements Factory<LanguageRepo> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LanguageRepo_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LanguageRepo get() {
    return newInstance(appDatabaseProvider.get());
  }

  /**
   * Only wraps the provider; no database is fetched until get() is called.
   */
  public static LanguageRepo_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new LanguageRepo_Factory(appDatabaseProvider);
  }

  public static LanguageRepo newInstance(AppDatabase appDatabase) {
    return new LanguageRepo(appDatabase);
  }
}

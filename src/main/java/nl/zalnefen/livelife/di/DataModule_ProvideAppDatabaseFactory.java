/*
 * Dagger factory for AppDatabase that needs no module instance, because DataModule's
 * provideAppDatabase is static; it holds only a Context provider.
 */
package nl.zalnefen.livelife.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.AppDatabase;

public final class DataModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each get looks up the Context again and calls provideAppDatabase again; the factory caches
    // nothing, and a null result fails in checkNotNull.
    return provideAppDatabase(contextProvider.get());
  }

  public static DataModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNull(DataModule.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

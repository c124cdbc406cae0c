/*
 * Supplies a DatabaseReference from DataModule.providesRootDatabase, calling it again on each
 * get() without caching.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesRootDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * Stateless single object returned by each create().
   */
  private static final DataModule_ProvidesRootDatabaseFactory INSTANCE = new DataModule_ProvidesRootDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesRootDatabase();
  }

  public static DataModule_ProvidesRootDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesRootDatabase() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.providesRootDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

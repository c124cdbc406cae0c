/*
 * Supplies a DatabaseReference from DataModule.providesLocationTypesDatabase; the call is repeated
 * on every get(), with no caching in this factory.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesLocationTypesDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * Stateless single object handed out by create(), since there are no providers to hold.
   */
  private static final DataModule_ProvidesLocationTypesDatabaseFactory INSTANCE = new DataModule_ProvidesLocationTypesDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesLocationTypesDatabase();
  }

  public static DataModule_ProvidesLocationTypesDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesLocationTypesDatabase() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(DataModule.providesLocationTypesDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

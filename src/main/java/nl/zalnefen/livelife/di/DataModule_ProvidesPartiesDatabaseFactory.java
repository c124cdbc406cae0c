/*
 * Supplies a DatabaseReference from DataModule.providesPartiesDatabase, calling it again for every
 * get() because nothing is stored.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesPartiesDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * Holds no state, so create() reuses this one static object.
   */
  private static final DataModule_ProvidesPartiesDatabaseFactory INSTANCE = new DataModule_ProvidesPartiesDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesPartiesDatabase();
  }

  public static DataModule_ProvidesPartiesDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesPartiesDatabase() {
    // A null return throws NullPointerException with the message.
    return Preconditions.checkNotNull(DataModule.providesPartiesDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

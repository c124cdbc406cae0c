/*
 * Supplies a DatabaseReference from DataModule.providesLocationPriceRangesDatabase, which takes no
 * inputs; every get() runs the module method again, so any reuse of the reference depends on that
 * method.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesLocationPriceRangesDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * There are no constructor arguments, so a single static object serves all create() calls.
   */
  private static final DataModule_ProvidesLocationPriceRangesDatabaseFactory INSTANCE = new DataModule_ProvidesLocationPriceRangesDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return providesLocationPriceRangesDatabase();
  }

  public static DataModule_ProvidesLocationPriceRangesDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference providesLocationPriceRangesDatabase() {
    return Preconditions.checkNotNull(DataModule.providesLocationPriceRangesDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

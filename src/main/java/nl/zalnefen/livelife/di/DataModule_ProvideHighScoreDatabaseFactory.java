/*
 * Stateless Dagger factory whose DatabaseReference comes from the static
 * DataModule.provideHighScoreDatabase with no inputs, so a single shared instance serves all
 * callers.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideHighScoreDatabaseFactory implements Factory<DatabaseReference> {
  /**
   * No dependencies means no per-graph state, so one static instance is reused.
   */
  private static final DataModule_ProvideHighScoreDatabaseFactory INSTANCE = new DataModule_ProvideHighScoreDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return provideHighScoreDatabase();
  }

  public static DataModule_ProvideHighScoreDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference provideHighScoreDatabase() {
    // A null reference from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideHighScoreDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Exposes DataModule.provideShareMessageDatabase as a DatabaseReference factory that needs no
 * inputs. Because the class has no fields, create() always returns the one shared INSTANCE.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideShareMessageDatabaseFactory implements Factory<DatabaseReference> {
  private static final DataModule_ProvideShareMessageDatabaseFactory INSTANCE = new DataModule_ProvideShareMessageDatabaseFactory();

  @Override
  public DatabaseReference get() {
    return provideShareMessageDatabase();
  }

  public static DataModule_ProvideShareMessageDatabaseFactory create() {
    return INSTANCE;
  }

  public static DatabaseReference provideShareMessageDatabase() {
    // Each call reaches the module again, and a null result throws with this message.
    return Preconditions.checkNotNull(DataModule.provideShareMessageDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

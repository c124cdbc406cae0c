/*
 * Supplies the FirebaseDatabase from DataModule.providesDbRef through a stateless factory, whose
 * single INSTANCE is returned by create().
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesDbRefFactory implements Factory<FirebaseDatabase> {
  private static final DataModule_ProvidesDbRefFactory INSTANCE = new DataModule_ProvidesDbRefFactory();

  @Override
  public FirebaseDatabase get() {
    return providesDbRef();
  }

  public static DataModule_ProvidesDbRefFactory create() {
    return INSTANCE;
  }

  public static FirebaseDatabase providesDbRef() {
    // The module is called on each get(), and a null database throws with this message.
    return Preconditions.checkNotNull(DataModule.providesDbRef(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out FirebaseFunctions through DataModule.providesFirebaseFunctions, which takes no inputs,
 * so one shared factory object serves all callers.
 */
package nl.zalnefen.livelife.di;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesFirebaseFunctionsFactory implements Factory<FirebaseFunctions> {
  /**
   * Holds no state, so a single static object is enough; create() returns it and never allocates.
   */
  private static final DataModule_ProvidesFirebaseFunctionsFactory INSTANCE = new DataModule_ProvidesFirebaseFunctionsFactory();

  @Override
  public FirebaseFunctions get() {
    return providesFirebaseFunctions();
  }

  public static DataModule_ProvidesFirebaseFunctionsFactory create() {
    return INSTANCE;
  }

  public static FirebaseFunctions providesFirebaseFunctions() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.providesFirebaseFunctions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies BiFunctionUtils through DataModule.providesBiFunctionUtils. With no inputs and no
 * fields, the factory is shared as one static INSTANCE returned by create().
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.data.utils.BiFunctionUtils;

public final class DataModule_ProvidesBiFunctionUtilsFactory implements Factory<BiFunctionUtils> {
  private static final DataModule_ProvidesBiFunctionUtilsFactory INSTANCE = new DataModule_ProvidesBiFunctionUtilsFactory();

  @Override
  public BiFunctionUtils get() {
    return providesBiFunctionUtils();
  }

  public static DataModule_ProvidesBiFunctionUtilsFactory create() {
    return INSTANCE;
  }

  public static BiFunctionUtils providesBiFunctionUtils() {
    // A fresh module call happens each time, and a null result throws with this message.
    return Preconditions.checkNotNull(DataModule.providesBiFunctionUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies StylizedUrlPreviewManager objects by calling
 * DataModule.provideStylizedUrlPreviewManager. The factory takes no dependencies, so create()
 * reuses a single static INSTANCE.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager;

public final class DataModule_ProvideStylizedUrlPreviewManagerFactory implements Factory<StylizedUrlPreviewManager> {
  private static final DataModule_ProvideStylizedUrlPreviewManagerFactory INSTANCE = new DataModule_ProvideStylizedUrlPreviewManagerFactory();

  @Override
  public StylizedUrlPreviewManager get() {
    return provideStylizedUrlPreviewManager();
  }

  public static DataModule_ProvideStylizedUrlPreviewManagerFactory create() {
    return INSTANCE;
  }

  public static StylizedUrlPreviewManager provideStylizedUrlPreviewManager() {
    // A null return throws a NullPointerException with this message, and each call runs the module
    // method again.
    return Preconditions.checkNotNull(DataModule.provideStylizedUrlPreviewManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces MapUtils by passing the Context from the injected provider to
 * DataModule.providesMapUtils, fetching the Context and calling the module again on each get().
 */
package nl.zalnefen.livelife.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.MapUtils;

public final class DataModule_ProvidesMapUtilsFactory implements Factory<MapUtils> {
  /**
   * The factory stores the provider, not a Context, so the lookup waits until get().
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesMapUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapUtils get() {
    return providesMapUtils(contextProvider.get());
  }

  public static DataModule_ProvidesMapUtilsFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidesMapUtilsFactory(contextProvider);
  }

  public static MapUtils providesMapUtils(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(DataModule.providesMapUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

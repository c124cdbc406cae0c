/*
 * Creates ShareHelper by giving DataModule.providesShareHelper the Context taken from the injected
 * provider; the Context is fetched and the module is called on each get().
 */
package nl.zalnefen.livelife.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;

public final class DataModule_ProvidesShareHelperFactory implements Factory<ShareHelper> {
  /**
   * The lookup waits until get(); the factory holds no Context itself.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesShareHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareHelper get() {
    return providesShareHelper(contextProvider.get());
  }

  public static DataModule_ProvidesShareHelperFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidesShareHelperFactory(contextProvider);
  }

  public static ShareHelper providesShareHelper(Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(DataModule.providesShareHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a NetworkConnectionChecker by passing the Context from its provider to
 * DataModule.providesNetworkUtils. The bound type is NetworkConnectionChecker even though the
 * method names say network utils, so consumers must request NetworkConnectionChecker to receive
 * this object.
 */
package nl.zalnefen.livelife.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;

public final class DataModule_ProvidesNetworkUtilsFactory implements Factory<NetworkConnectionChecker> {
  /**
   * Queried on each get(); nothing is cached.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesNetworkUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionChecker get() {
    return providesNetworkUtils(contextProvider.get());
  }

  public static DataModule_ProvidesNetworkUtilsFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidesNetworkUtilsFactory(contextProvider);
  }

  public static NetworkConnectionChecker providesNetworkUtils(Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DataModule.providesNetworkUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

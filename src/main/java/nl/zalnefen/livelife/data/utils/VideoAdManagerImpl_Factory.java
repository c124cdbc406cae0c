/*
 * Supplies VideoAdManagerImpl instances from two providers: each get() call fetches a Context and
 * an ad destination and passes both to newInstance, which builds a new manager.
 */
package nl.zalnefen.livelife.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment;

public final class VideoAdManagerImpl_Factory implements Factory<VideoAdManagerImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the FullScreenVideoAdFragment.Destination handed to each manager.
   */
  private final Provider<FullScreenVideoAdFragment.Destination> adDestinationProvider;

  public VideoAdManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<FullScreenVideoAdFragment.Destination> adDestinationProvider) {
    this.contextProvider = contextProvider;
    this.adDestinationProvider = adDestinationProvider;
  }

  @Override
  public VideoAdManagerImpl get() {
    // Both providers are asked anew on each call, so each manager receives whatever destination
    // object the provider returns at that moment.
    return newInstance(contextProvider.get(), adDestinationProvider.get());
  }

  public static VideoAdManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<FullScreenVideoAdFragment.Destination> adDestinationProvider) {
    return new VideoAdManagerImpl_Factory(contextProvider, adDestinationProvider);
  }

  public static VideoAdManagerImpl newInstance(Context context, FullScreenVideoAdFragment.Destination adDestination) {
    return new VideoAdManagerImpl(context, adDestination);
  }
}

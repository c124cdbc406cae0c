/*
 * Supplies AdManagerImpl instances by fetching a Context from the held provider on every get()
 * call and passing it to newInstance, so each call creates a new manager.
 */
package nl.zalnefen.livelife.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManagerImpl_Factory implements Factory<AdManagerImpl> {
  private final Provider<Context> contextProvider;

  public AdManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is requested here.
   */
  public static AdManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new AdManagerImpl_Factory(contextProvider);
  }

  public static AdManagerImpl newInstance(Context context) {
    return new AdManagerImpl(context);
  }
}

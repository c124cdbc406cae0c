/*
 * Dagger factory that builds AdManagerProviderImpl from a Context provider. get resolves the
 * context again and constructs a new instance on every call. The static create method wraps a
 * provider into a factory, while newInstance constructs directly from a Context already in hand.
 */
package nl.zalnefen.livelife.data.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManagerProviderImpl_Factory implements Factory<AdManagerProviderImpl> {
  private final Provider<Context> contextProvider;

  public AdManagerProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdManagerProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AdManagerProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new AdManagerProviderImpl_Factory(contextProvider);
  }

  public static AdManagerProviderImpl newInstance(Context context) {
    return new AdManagerProviderImpl(context);
  }
}

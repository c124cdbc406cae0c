/*
 * Supplies UserLocationUtils instances by fetching a Context from the held provider on every get()
 * call and constructing a new object with it through newInstance.
 */
package nl.zalnefen.livelife.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationUtils_Factory implements Factory<UserLocationUtils> {
  private final Provider<Context> contextProvider;

  public UserLocationUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserLocationUtils get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider only; no Context is fetched until get().
   */
  public static UserLocationUtils_Factory create(Provider<Context> contextProvider) {
    return new UserLocationUtils_Factory(contextProvider);
  }

  public static UserLocationUtils newInstance(Context context) {
    return new UserLocationUtils(context);
  }
}

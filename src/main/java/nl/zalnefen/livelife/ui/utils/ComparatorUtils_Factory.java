/*
 * Dagger factory for ComparatorUtils. create hands out one shared factory, and get or newInstance
 * returns a new ComparatorUtils on every call.
 */
package nl.zalnefen.livelife.ui.utils;

import dagger.internal.Factory;

public final class ComparatorUtils_Factory implements Factory<ComparatorUtils> {
  private static final ComparatorUtils_Factory INSTANCE = new ComparatorUtils_Factory();

  @Override
  public ComparatorUtils get() {
    return new ComparatorUtils();
  }

  public static ComparatorUtils_Factory create() {
    return INSTANCE;
  }

  public static ComparatorUtils newInstance() {
    return new ComparatorUtils();
  }
}

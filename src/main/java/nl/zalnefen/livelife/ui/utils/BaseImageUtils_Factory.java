/*
 * Dagger factory for BaseImageUtils. create returns one shared factory, while get and newInstance
 * each build a new BaseImageUtils, which takes no dependencies.
 */
package nl.zalnefen.livelife.ui.utils;

import dagger.internal.Factory;

public final class BaseImageUtils_Factory implements Factory<BaseImageUtils> {
  private static final BaseImageUtils_Factory INSTANCE = new BaseImageUtils_Factory();

  @Override
  public BaseImageUtils get() {
    return new BaseImageUtils();
  }

  public static BaseImageUtils_Factory create() {
    return INSTANCE;
  }

  public static BaseImageUtils newInstance() {
    return new BaseImageUtils();
  }
}

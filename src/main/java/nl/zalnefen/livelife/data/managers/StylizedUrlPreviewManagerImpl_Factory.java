/*
 * Dagger factory for StylizedUrlPreviewManagerImpl, which takes no constructor arguments. create()
 * returns one shared factory, and get() builds a new manager on each call.
 */
package nl.zalnefen.livelife.data.managers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StylizedUrlPreviewManagerImpl_Factory implements Factory<StylizedUrlPreviewManagerImpl> {
  @Override
  public StylizedUrlPreviewManagerImpl get() {
    return newInstance();
  }

  public static StylizedUrlPreviewManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StylizedUrlPreviewManagerImpl newInstance() {
    return new StylizedUrlPreviewManagerImpl();
  }

  // The shared factory is created lazily, on the first call to create(), through JVM class
  // initialization.
  private static final class InstanceHolder {
    private static final StylizedUrlPreviewManagerImpl_Factory INSTANCE = new StylizedUrlPreviewManagerImpl_Factory();
  }
}

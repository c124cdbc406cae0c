/*
 * Dagger factory for FirebaseCommandManager, which has no dependencies. One shared factory serves
 * every caller, while get() still builds a new manager each time.
 */
package nl.zalnefen.livelife.data.managers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseCommandManager_Factory implements Factory<FirebaseCommandManager> {
  @Override
  public FirebaseCommandManager get() {
    return newInstance();
  }

  public static FirebaseCommandManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCommandManager newInstance() {
    return new FirebaseCommandManager();
  }

  // The holder class creates the shared factory only when create() first touches it, relying on
  // the JVM's lazy, thread-safe class initialization.
  private static final class InstanceHolder {
    private static final FirebaseCommandManager_Factory INSTANCE = new FirebaseCommandManager_Factory();
  }
}

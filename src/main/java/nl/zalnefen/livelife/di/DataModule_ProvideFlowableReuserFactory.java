/*
 * Stateless Dagger factory that supplies FlowableReuser via the static
 * DataModule.provideFlowableReuser. It is reused as a single instance since it takes no
 * dependencies.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.data.utils.FlowableReuser;

public final class DataModule_ProvideFlowableReuserFactory implements Factory<FlowableReuser> {
  /**
   * Holding no state, the factory can be shared by every caller of create().
   */
  private static final DataModule_ProvideFlowableReuserFactory INSTANCE = new DataModule_ProvideFlowableReuserFactory();

  @Override
  public FlowableReuser get() {
    return provideFlowableReuser();
  }

  public static DataModule_ProvideFlowableReuserFactory create() {
    return INSTANCE;
  }

  public static FlowableReuser provideFlowableReuser() {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(DataModule.provideFlowableReuser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

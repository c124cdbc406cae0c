/*
 * Hands out SpamPreventer objects from DataModule.provideSpamPreventer through a stateless
 * factory, so create() returns the one shared INSTANCE rather than allocating.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.zalnefen.livelife.ui.utils.chat.SpamPreventer;

public final class DataModule_ProvideSpamPreventerFactory implements Factory<SpamPreventer> {
  private static final DataModule_ProvideSpamPreventerFactory INSTANCE = new DataModule_ProvideSpamPreventerFactory();

  @Override
  public SpamPreventer get() {
    // Nothing is cached: every get() calls the module method anew, so whether objects are shared
    // depends on what that method returns.
    return provideSpamPreventer();
  }

  public static DataModule_ProvideSpamPreventerFactory create() {
    return INSTANCE;
  }

  public static SpamPreventer provideSpamPreventer() {
    return Preconditions.checkNotNull(DataModule.provideSpamPreventer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

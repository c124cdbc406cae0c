/*
 * Supplies DialogFactory objects by taking a LanguageRepo from the injected provider and passing
 * it to DataModule.providesDialogFactory. Both the instance get() and the static helper go through
 * the same null check, so a null from the module fails here and never reaches a consumer.
 */
package nl.zalnefen.livelife.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class DataModule_ProvidesDialogFactoryFactory implements Factory<DialogFactory> {
  /**
   * Queried on every get() and never at construction, so the repo is only resolved when a
   * DialogFactory is requested.
   */
  private final Provider<LanguageRepo> languageRepoProvider;

  public DataModule_ProvidesDialogFactoryFactory(Provider<LanguageRepo> languageRepoProvider) {
    this.languageRepoProvider = languageRepoProvider;
  }

  @Override
  public DialogFactory get() {
    return providesDialogFactory(languageRepoProvider.get());
  }

  public static DataModule_ProvidesDialogFactoryFactory create(
      Provider<LanguageRepo> languageRepoProvider) {
    return new DataModule_ProvidesDialogFactoryFactory(languageRepoProvider);
  }

  public static DialogFactory providesDialogFactory(LanguageRepo languageRepo) {
    return Preconditions.checkNotNull(DataModule.providesDialogFactory(languageRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}

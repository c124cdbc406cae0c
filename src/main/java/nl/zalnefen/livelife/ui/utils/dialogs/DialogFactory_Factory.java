/*
 * Dagger factory that builds a DialogFactory around a LanguageRepo. Each get() call asks the
 * provider for a repo and constructs a new DialogFactory. The static newInstance takes a repo
 * directly, with no provider involved.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;

public final class DialogFactory_Factory implements Factory<DialogFactory> {
  private final Provider<LanguageRepo> languageRepoProvider;

  public DialogFactory_Factory(Provider<LanguageRepo> languageRepoProvider) {
    this.languageRepoProvider = languageRepoProvider;
  }

  @Override
  public DialogFactory get() {
    return new DialogFactory(languageRepoProvider.get());
  }

  public static DialogFactory_Factory create(Provider<LanguageRepo> languageRepoProvider) {
    return new DialogFactory_Factory(languageRepoProvider);
  }

  public static DialogFactory newInstance(LanguageRepo languageRepo) {
    return new DialogFactory(languageRepo);
  }
}

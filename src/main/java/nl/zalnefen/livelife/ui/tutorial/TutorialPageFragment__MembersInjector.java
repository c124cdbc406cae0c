/*
 * Dagger members injector for the TutorialPageFragment_ subclass. It takes the same three
 * providers as the parent's injector and sets the same members: the dialog factory and
 * NullPresenter through the base fragment's helpers, and the language repository through the
 * parent injector's public static method.
 */
package nl.zalnefen.livelife.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class TutorialPageFragment__MembersInjector
    implements MembersInjector<TutorialPageFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NullPresenter> nullPresenterProvider;

  private final Provider<LanguageRepo> mLanguageRepoProvider;

  /**
   * Keeps the three providers unused until injection.
   */
  public TutorialPageFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NullPresenter> nullPresenterProvider,
      Provider<LanguageRepo> mLanguageRepoProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.nullPresenterProvider = nullPresenterProvider;
    this.mLanguageRepoProvider = mLanguageRepoProvider;
  }

  /**
   * Factory wrapping the constructor.
   */
  public static MembersInjector<TutorialPageFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<NullPresenter> nullPresenterProvider,
      Provider<LanguageRepo> mLanguageRepoProvider) {
    return new TutorialPageFragment__MembersInjector(mDialogFactoryProvider, nullPresenterProvider, mLanguageRepoProvider);
  }

  @Override
  public void injectMembers(TutorialPageFragment_ instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, nullPresenterProvider.get());
    // Reuses the parent injector's helper, because the field is declared on TutorialPageFragment.
    TutorialPageFragment_MembersInjector.injectMLanguageRepo(instance, mLanguageRepoProvider.get());
  }
}

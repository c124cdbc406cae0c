/*
 * Dagger members injector for TutorialPageFragment. For each instance it sets the dialog factory
 * and the NullPresenter through the base fragment's static helpers, then writes mLanguageRepo
 * directly. The static injectMLanguageRepo is public, so the subclass's injector reuses it instead
 * of setting the field itself.
 */
package nl.zalnefen.livelife.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class TutorialPageFragment_MembersInjector
    implements MembersInjector<TutorialPageFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NullPresenter> nullPresenterProvider;

  private final Provider<LanguageRepo> mLanguageRepoProvider;

  /**
   * Only stores the providers. Values are obtained later, in injectMembers.
   */
  public TutorialPageFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NullPresenter> nullPresenterProvider,
      Provider<LanguageRepo> mLanguageRepoProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.nullPresenterProvider = nullPresenterProvider;
    this.mLanguageRepoProvider = mLanguageRepoProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<TutorialPageFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<NullPresenter> nullPresenterProvider,
      Provider<LanguageRepo> mLanguageRepoProvider) {
    return new TutorialPageFragment_MembersInjector(mDialogFactoryProvider, nullPresenterProvider, mLanguageRepoProvider);
  }

  @Override
  public void injectMembers(TutorialPageFragment instance) {
    // The base-fragment members are set first, then the fragment's own repository field.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, nullPresenterProvider.get());
    injectMLanguageRepo(instance, mLanguageRepoProvider.get());
  }

  public static void injectMLanguageRepo(TutorialPageFragment instance,
      LanguageRepo mLanguageRepo) {
    // A direct field write, possible because the field is package-private and this class is in the
    // same package.
    instance.mLanguageRepo = mLanguageRepo;
  }
}

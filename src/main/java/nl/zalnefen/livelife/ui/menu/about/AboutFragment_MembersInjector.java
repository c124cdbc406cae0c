/*
 * Injects an AboutFragment by taking one value from each of its two providers and passing them to
 * the static BaseFragment_MembersInjector helpers, dialog factory first and presenter second.
 */
package nl.zalnefen.livelife.ui.menu.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NullPresenter> presenterProvider;

  public AboutFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NullPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NullPresenter> presenterProvider) {
    // Same result as the constructor; it only wraps the two providers.
    return new AboutFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // get() is called on every injectMembers call, so whether instances are shared depends on how
    // each provider is scoped.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

/*
 * Injects an AboutFragment_ the same way as for AboutFragment. It takes one value from each of two
 * providers and hands them to the static BaseFragment_MembersInjector helpers, dialog factory
 * before presenter.
 */
package nl.zalnefen.livelife.ui.menu.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class AboutFragment__MembersInjector implements MembersInjector<AboutFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NullPresenter> presenterProvider;

  public AboutFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NullPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<NullPresenter> presenterProvider) {
    // Same as calling the constructor with the two providers.
    return new AboutFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment_ instance) {
    // Every call asks both providers again, so repeated injection may give new objects unless a
    // provider returns a shared one.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

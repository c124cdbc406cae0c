/*
 * Fills a SettingsFragment with the two dependencies set through the BaseFragment_MembersInjector
 * helpers, a DialogFactory and a SettingsPresenter. The constructor and create only hold on to the
 * providers; values are fetched when injectMembers runs.
 */
package nl.zalnefen.livelife.ui.menu.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The dialog factory is set before the presenter, and the providers are asked again on every
    // call, so whether instances are shared depends on how each provider is scoped.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

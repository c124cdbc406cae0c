/*
 * Injects the same two dependencies as SettingsFragment_MembersInjector, a DialogFactory and a
 * SettingsPresenter, but is typed for the SettingsFragment_ subclass, again through the
 * BaseFragment_MembersInjector helpers.
 */
package nl.zalnefen.livelife.ui.menu.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SettingsFragment__MembersInjector implements MembersInjector<SettingsFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment_ instance) {
    // Same order as for the base type: dialog factory first, then presenter, with both providers
    // queried on each call.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

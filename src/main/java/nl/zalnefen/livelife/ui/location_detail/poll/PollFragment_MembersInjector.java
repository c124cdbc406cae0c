/*
 * Sets the DialogFactory and PollPresenter fields on a PollFragment through
 * BaseFragment_MembersInjector's static setters, taking each value from its provider on every
 * injectMembers call. PollFragment__MembersInjector does the same for the PollFragment_ subclass.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class PollFragment_MembersInjector implements MembersInjector<PollFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<PollPresenter> presenterProvider;

  public PollFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<PollPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PollFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<PollPresenter> presenterProvider) {
    return new PollFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PollFragment instance) {
    // The dialog factory is set before the presenter. Both lookups repeat on each call, so
    // injecting one fragment twice asks each provider twice.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

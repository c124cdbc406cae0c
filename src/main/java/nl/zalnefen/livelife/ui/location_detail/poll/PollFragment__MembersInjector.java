/*
 * Performs the same two-field injection as PollFragment_MembersInjector, typed for the
 * PollFragment_ subclass. A DialogFactory and a PollPresenter come from their providers and are
 * written through BaseFragment_MembersInjector.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class PollFragment__MembersInjector implements MembersInjector<PollFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<PollPresenter> presenterProvider;

  public PollFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<PollPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry that only wraps the two providers; no value is requested from them until
   * injectMembers runs.
   */
  public static MembersInjector<PollFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<PollPresenter> presenterProvider) {
    return new PollFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PollFragment_ instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

/*
 * Injects instances of FullScreenVideoAdFragment_ with the same three dependencies, in the same
 * order, as the injector for its parent class. This lets a fragment built through
 * FullScreenVideoAdFragment_.builder() be injected under its own type.
 */
package nl.zalnefen.livelife.ui.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class FullScreenVideoAdFragment__MembersInjector
    implements MembersInjector<FullScreenVideoAdFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<FullScreenAdPresenter> presenterProvider;

  private final Provider<AdManagerProvider> adManagerProvider;

  public FullScreenVideoAdFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<FullScreenVideoAdFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    // Each call builds a new injector that holds references to the same providers.
    return new FullScreenVideoAdFragment__MembersInjector(mDialogFactoryProvider, presenterProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(FullScreenVideoAdFragment_ instance) {
    // All three setters accept this subclass because it extends FullScreenVideoAdFragment, which
    // is in turn a FullScreenAdFragment.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, adManagerProvider.get());
  }
}

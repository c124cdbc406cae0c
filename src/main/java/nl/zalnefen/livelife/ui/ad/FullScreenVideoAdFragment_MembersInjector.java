/*
 * Injects a FullScreenVideoAdFragment with the same three dependencies as the plain full-screen ad
 * fragment: dialog factory, presenter and ad manager. The providers are held from construction,
 * and each one is asked for a value on every injectMembers call.
 */
package nl.zalnefen.livelife.ui.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class FullScreenVideoAdFragment_MembersInjector
    implements MembersInjector<FullScreenVideoAdFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<FullScreenAdPresenter> presenterProvider;

  private final Provider<AdManagerProvider> adManagerProvider;

  public FullScreenVideoAdFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<FullScreenVideoAdFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    return new FullScreenVideoAdFragment_MembersInjector(mDialogFactoryProvider, presenterProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(FullScreenVideoAdFragment instance) {
    // Base fragment members go first, in the same order the plain ad fragment injector uses.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    // Reuses the ad fragment injector's static setter; this compiles because
    // FullScreenVideoAdFragment is a FullScreenAdFragment, so the ad manager field set there is
    // inherited.
    FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, adManagerProvider.get());
  }
}

/*
 * Performs the same three field assignments as FullScreenChatAdFragment_MembersInjector, but is
 * declared for FullScreenChatAdFragment_, so an instance of that subclass can be injected under
 * its own static type. FullScreenChatAdFragment_ extends FullScreenChatAdFragment, so the same
 * base-fragment and ad-fragment helpers accept it. Changes to how this fragment is injected need
 * to be mirrored in both injectors.
 */
package nl.zalnefen.livelife.ui.chat.ads;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.ui.ad.FullScreenAdFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class FullScreenChatAdFragment__MembersInjector implements MembersInjector<FullScreenChatAdFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<FullScreenAdPresenter> presenterProvider;

  private final Provider<AdManagerProvider> adManagerProvider;

  public FullScreenChatAdFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.adManagerProvider = adManagerProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FullScreenChatAdFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    return new FullScreenChatAdFragment__MembersInjector(mDialogFactoryProvider, presenterProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(FullScreenChatAdFragment_ instance) {
    // Each call fetches fresh values from all three providers and overwrites the fields. The
    // dialog factory and presenter go through the base-fragment helper, while the ad manager
    // provider goes through the ad-fragment helper.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    FullScreenAdFragment_MembersInjector.injectAdManagerProvider(instance, adManagerProvider.get());
  }
}

/*
 * Fills the injectable members of a FullScreenAdFragment from three Dagger providers. The
 * constructor, or create, only stores the providers. Each injectMembers call then asks every
 * provider for a value, hands the dialog factory and presenter to the base fragment's static
 * setters, and sets the ad manager field itself. The static injectAdManagerProvider is also reused
 * by the video ad fragment injectors, so that field is assigned in one place.
 */
package nl.zalnefen.livelife.ui.ad;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class FullScreenAdFragment_MembersInjector implements MembersInjector<FullScreenAdFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<FullScreenAdPresenter> presenterProvider;

  private final Provider<AdManagerProvider> adManagerProvider;

  public FullScreenAdFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<FullScreenAdFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<FullScreenAdPresenter> presenterProvider,
      Provider<AdManagerProvider> adManagerProvider) {
    return new FullScreenAdFragment_MembersInjector(mDialogFactoryProvider, presenterProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(FullScreenAdFragment instance) {
    // Base fragment members are set first and the ad manager last; each get call returns whatever
    // instance the provider supplies, new or shared.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    injectAdManagerProvider(instance, adManagerProvider.get());
  }

  /**
   * Assigns the field directly, which needs package access from this package; a null argument is
   * stored as is.
   */
  public static void injectAdManagerProvider(FullScreenAdFragment instance,
      AdManagerProvider adManagerProvider) {
    instance.adManagerProvider = adManagerProvider;
  }
}

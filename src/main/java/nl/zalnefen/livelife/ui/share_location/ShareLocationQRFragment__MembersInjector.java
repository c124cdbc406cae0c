/*
 * Supplies a share-location QR fragment with its dependencies. injectMembers takes one value from
 * each of three providers and hands each value to a static setter: the dialog factory and
 * presenter go through the base fragment's injector, and the map helper goes through the
 * fragment's own injector. The providers are fixed at construction and reused for every instance
 * injected.
 */
package nl.zalnefen.livelife.ui.share_location;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ShareLocationQRFragment__MembersInjector implements MembersInjector<ShareLocationQRFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<ShareLocationPresenter> presenterProvider;

  private final Provider<MapUtils> mapUtilsProvider;

  public ShareLocationQRFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider, Provider<MapUtils> mapUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mapUtilsProvider = mapUtilsProvider;
  }

  /**
   * Only wraps the three providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<ShareLocationQRFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider, Provider<MapUtils> mapUtilsProvider) {
    return new ShareLocationQRFragment__MembersInjector(mDialogFactoryProvider, presenterProvider, mapUtilsProvider);
  }

  @Override
  public void injectMembers(ShareLocationQRFragment_ instance) {
    // Base-class fields are filled before the subclass field, and each provider's get() is called
    // once per injected instance.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    ShareLocationQRFragment_MembersInjector.injectMapUtils(instance, mapUtilsProvider.get());
  }
}

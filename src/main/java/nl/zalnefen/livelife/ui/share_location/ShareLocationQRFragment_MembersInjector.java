/*
 * Dagger MembersInjector that sets a ShareLocationQRFragment's dialog factory, presenter and map
 * utilities. The first two are base-fragment fields set through BaseFragment_MembersInjector. The
 * map utilities go through this class's own injectMapUtils, which assigns the field directly. Each
 * injectMembers call takes one value from each of the three providers.
 */
package nl.zalnefen.livelife.ui.share_location;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ShareLocationQRFragment_MembersInjector implements MembersInjector<ShareLocationQRFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<ShareLocationPresenter> presenterProvider;

  private final Provider<MapUtils> mapUtilsProvider;

  public ShareLocationQRFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider, Provider<MapUtils> mapUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mapUtilsProvider = mapUtilsProvider;
  }

  public static MembersInjector<ShareLocationQRFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider, Provider<MapUtils> mapUtilsProvider) {
    // Static counterpart of the constructor, returning the interface type.
    return new ShareLocationQRFragment_MembersInjector(mDialogFactoryProvider, presenterProvider, mapUtilsProvider);
  }

  @Override
  public void injectMembers(ShareLocationQRFragment instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    // Assigned after the base-fragment fields, through this class's own setter rather than a
    // base-fragment one.
    injectMapUtils(instance, mapUtilsProvider.get());
  }

  /**
   * Writes the field directly, so it depends on mapUtils staying accessible from this package; it
   * can also be called on its own to set the field without running the other injections.
   */
  public static void injectMapUtils(ShareLocationQRFragment instance, MapUtils mapUtils) {
    instance.mapUtils = mapUtils;
  }
}

/*
 * Dagger MembersInjector for the ShareLocationMapFragment_ subclass. It sets the same two
 * base-fragment fields, the dialog factory and the presenter, using a value from each provider on
 * every injectMembers call, so injection on the subclass type still fills them.
 */
package nl.zalnefen.livelife.ui.share_location;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ShareLocationMapFragment__MembersInjector implements MembersInjector<ShareLocationMapFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<ShareLocationPresenter> presenterProvider;

  public ShareLocationMapFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareLocationMapFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider) {
    // Static counterpart of the constructor, returning the interface type for the subclass.
    return new ShareLocationMapFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShareLocationMapFragment_ instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    // The dialog factory is always set before the presenter, matching the order used for the
    // parent type.
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

/*
 * Dagger MembersInjector that sets a ShareLocationMapFragment's dialog factory and presenter. Both
 * fields are set through BaseFragment_MembersInjector's static setters, with one value taken from
 * each provider per injectMembers call.
 */
package nl.zalnefen.livelife.ui.share_location;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ShareLocationMapFragment_MembersInjector implements MembersInjector<ShareLocationMapFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<ShareLocationPresenter> presenterProvider;

  public ShareLocationMapFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareLocationMapFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ShareLocationPresenter> presenterProvider) {
    // Static counterpart of the constructor, returning the interface type.
    return new ShareLocationMapFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShareLocationMapFragment instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    // The setter belongs to the base fragment, but the provider is typed to
    // ShareLocationPresenter, so the base field receives this screen's presenter.
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

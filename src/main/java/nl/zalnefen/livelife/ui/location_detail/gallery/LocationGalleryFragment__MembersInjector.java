/*
 * Performs the same two injections as the LocationGalleryFragment injector but is typed to
 * LocationGalleryFragment_, so the subclass can be passed in directly.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationGalleryFragment__MembersInjector implements MembersInjector<LocationGalleryFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<LocationGalleryPresenter> presenterProvider;

  public LocationGalleryFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationGalleryPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationGalleryFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationGalleryPresenter> presenterProvider) {
    return new LocationGalleryFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocationGalleryFragment_ instance) {
    // Both fields belong to the base fragment, so the shared static helpers set them on the
    // subclass instance; the providers are queried on every call.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

/*
 * Injects a LocationGalleryFragment's dialog factory and presenter through the base fragment's
 * static helpers, fetching each value from its provider at the time of injection.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationGalleryFragment_MembersInjector implements MembersInjector<LocationGalleryFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<LocationGalleryPresenter> presenterProvider;

  public LocationGalleryFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationGalleryPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationGalleryFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationGalleryPresenter> presenterProvider) {
    return new LocationGalleryFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocationGalleryFragment instance) {
    // Each call asks the providers anew, so whether the fragment gets a shared or a fresh instance
    // depends on how they are bound; the dialog factory is set before the presenter.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

/*
 * Performs the same injection as HighScoreFragment_MembersInjector, but is typed for
 * HighScoreFragment_. It holds the same four providers and, in injectMembers, sets the two
 * base-class fields and then the two HighScoreFragment fields, all through the static setters of
 * the other two injectors.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class HighScoreFragment__MembersInjector implements MembersInjector<HighScoreFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<HighScorePresenter> presenterProvider;

  private final Provider<StorageReference> mStorageReferenceProvider;

  private final Provider<LocationProvider> mLocationProvider;

  /**
   * Parameter order matches create, which forwards its arguments unchanged.
   */
  public HighScoreFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<HighScorePresenter> presenterProvider,
      Provider<StorageReference> mStorageReferenceProvider,
      Provider<LocationProvider> mLocationProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mStorageReferenceProvider = mStorageReferenceProvider;
    this.mLocationProvider = mLocationProvider;
  }

  public static MembersInjector<HighScoreFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<HighScorePresenter> presenterProvider,
      Provider<StorageReference> mStorageReferenceProvider,
      Provider<LocationProvider> mLocationProvider) {
    return new HighScoreFragment__MembersInjector(mDialogFactoryProvider, presenterProvider, mStorageReferenceProvider, mLocationProvider);
  }

  @Override
  public void injectMembers(HighScoreFragment_ instance) {
    // Both base-class fields are set before the fragment's own two fields.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    // These fields are declared on HighScoreFragment, so the setters from that class's injector
    // apply to the subclass instance unchanged.
    HighScoreFragment_MembersInjector.injectMStorageReference(instance, mStorageReferenceProvider.get());
    HighScoreFragment_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
  }
}

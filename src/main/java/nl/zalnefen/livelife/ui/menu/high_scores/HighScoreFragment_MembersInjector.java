/*
 * Fills a HighScoreFragment's injected fields from four Dagger Providers. The dialog factory and
 * presenter are set through BaseFragment_MembersInjector's static setters, and the storage
 * reference and location provider through this class's own static setters, which the
 * HighScoreFragment_ injector also calls. Every injectMembers call invokes get() on each provider,
 * so whether the objects are fresh or shared depends on how the providers are bound.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class HighScoreFragment_MembersInjector implements MembersInjector<HighScoreFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<HighScorePresenter> presenterProvider;

  private final Provider<StorageReference> mStorageReferenceProvider;

  private final Provider<LocationProvider> mLocationProvider;

  /**
   * Parameter order matches create, which passes its arguments straight through.
   */
  public HighScoreFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<HighScorePresenter> presenterProvider,
      Provider<StorageReference> mStorageReferenceProvider,
      Provider<LocationProvider> mLocationProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mStorageReferenceProvider = mStorageReferenceProvider;
    this.mLocationProvider = mLocationProvider;
  }

  public static MembersInjector<HighScoreFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<HighScorePresenter> presenterProvider,
      Provider<StorageReference> mStorageReferenceProvider,
      Provider<LocationProvider> mLocationProvider) {
    return new HighScoreFragment_MembersInjector(mDialogFactoryProvider, presenterProvider, mStorageReferenceProvider, mLocationProvider);
  }

  @Override
  public void injectMembers(HighScoreFragment instance) {
    // Base-class fields are set first, then the two fields declared on HighScoreFragment.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    injectMStorageReference(instance, mStorageReferenceProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
  }

  /**
   * Static so the HighScoreFragment_ injector can reuse it; it writes the package-visible field
   * directly.
   */
  public static void injectMStorageReference(HighScoreFragment instance,
      StorageReference mStorageReference) {
    instance.mStorageReference = mStorageReference;
  }

  /**
   * Static for the same reuse; it writes the injected field directly, without any check for null.
   */
  public static void injectMLocationProvider(HighScoreFragment instance,
      LocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }
}

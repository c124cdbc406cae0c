/*
 * Injects the dependencies of MediaFullscreenActivity into an existing instance. It holds five
 * providers, and injectMembers takes one value from each. Four values go into BaseActivity members
 * through the BaseActivity_MembersInjector helpers, including the presenter, and the
 * StorageReference goes into mStorageReference. The static injectMStorageReference is shared with
 * the injector for MediaFullscreenActivity_.
 */
package nl.zalnefen.livelife.ui.media;

import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class MediaFullscreenActivity_MembersInjector implements MembersInjector<MediaFullscreenActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again,
   * and whether the instances are shared depends on how each provider is bound.
   */
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<MediaFullscreenPresenter> mediaFullscreenPresenterProvider;

  private final Provider<StorageReference> mStorageReferenceProvider;

  public MediaFullscreenActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<MediaFullscreenPresenter> mediaFullscreenPresenterProvider,
      Provider<StorageReference> mStorageReferenceProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.mediaFullscreenPresenterProvider = mediaFullscreenPresenterProvider;
    this.mStorageReferenceProvider = mStorageReferenceProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can build the injector from
   * the five providers.
   */
  public static MembersInjector<MediaFullscreenActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<MediaFullscreenPresenter> mediaFullscreenPresenterProvider,
      Provider<StorageReference> mStorageReferenceProvider) {
    return new MediaFullscreenActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, mediaFullscreenPresenterProvider, mStorageReferenceProvider);
  }

  @Override
  public void injectMembers(MediaFullscreenActivity instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    // The presenter set on the activity is whatever mediaFullscreenPresenterProvider returns, and
    // it is passed through BaseActivity's setter helper rather than a field in this class.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, mediaFullscreenPresenterProvider.get());
    injectMStorageReference(instance, mStorageReferenceProvider.get());
  }

  /**
   * The field is assigned directly, so mStorageReference must stay visible to this package, and
   * the method is public static so the subclass injector can reuse it.
   */
  public static void injectMStorageReference(MediaFullscreenActivity instance,
      StorageReference mStorageReference) {
    instance.mStorageReference = mStorageReference;
  }
}

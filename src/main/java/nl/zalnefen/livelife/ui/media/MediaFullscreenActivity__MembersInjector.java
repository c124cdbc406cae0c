/*
 * Injects the dependencies of MediaFullscreenActivity_ with the same five providers and in the
 * same order as the injector for MediaFullscreenActivity. Because MediaFullscreenActivity_ extends
 * MediaFullscreenActivity, it can pass the instance to the BaseActivity_MembersInjector helpers
 * and to MediaFullscreenActivity_MembersInjector.injectMStorageReference. Nothing specific to the
 * subclass is injected here.
 */
package nl.zalnefen.livelife.ui.media;

import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class MediaFullscreenActivity__MembersInjector implements MembersInjector<MediaFullscreenActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<MediaFullscreenPresenter> mediaFullscreenPresenterProvider;

  private final Provider<StorageReference> mStorageReferenceProvider;

  public MediaFullscreenActivity__MembersInjector(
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
   * Static factory that matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<MediaFullscreenActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<MediaFullscreenPresenter> mediaFullscreenPresenterProvider,
      Provider<StorageReference> mStorageReferenceProvider) {
    return new MediaFullscreenActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, mediaFullscreenPresenterProvider, mStorageReferenceProvider);
  }

  @Override
  public void injectMembers(MediaFullscreenActivity_ instance) {
    // Each get call happens at injection time, so a provider that fails here stops the injection
    // before the later members are set.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, mediaFullscreenPresenterProvider.get());
    // The storage reference helper from the parent's injector is reused so that both injectors
    // write mStorageReference the same way.
    MediaFullscreenActivity_MembersInjector.injectMStorageReference(instance, mStorageReferenceProvider.get());
  }
}

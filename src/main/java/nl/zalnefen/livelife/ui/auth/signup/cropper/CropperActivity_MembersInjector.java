/*
 * Fills a CropperActivity's injected fields from five providers. The four base-activity fields are
 * set through the base injector's static helpers, and mBaseImageUtils is written directly. The
 * providers are stored at construction and queried only when injectMembers runs, once each per
 * call. injectMBaseImageUtils is public static so the injector for the generated subclass can
 * reuse it instead of repeating the field write.
 */
package nl.zalnefen.livelife.ui.auth.signup.cropper;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class CropperActivity_MembersInjector implements MembersInjector<CropperActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<NullPresenter> presenterProvider;

  private final Provider<BaseImageUtils> mBaseImageUtilsProvider;

  public CropperActivity_MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<NullPresenter> presenterProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.mBaseImageUtilsProvider = mBaseImageUtilsProvider;
  }

  public static MembersInjector<CropperActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<NullPresenter> presenterProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    // Each call returns a new injector holding the given providers; nothing is fetched yet.
    return new CropperActivity_MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider, mBaseImageUtilsProvider);
  }

  @Override
  public void injectMembers(CropperActivity instance) {
    // Base-activity fields are set first, then the field declared on CropperActivity. The same
    // order is used in the subclass injector.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    // mBaseImageUtils must be set before init runs, because init calls it right away to load the
    // image.
    injectMBaseImageUtils(instance, mBaseImageUtilsProvider.get());
  }

  public static void injectMBaseImageUtils(CropperActivity instance,
      BaseImageUtils mBaseImageUtils) {
    // A direct field write works because mBaseImageUtils is package-private and this class is in
    // the same package.
    instance.mBaseImageUtils = mBaseImageUtils;
  }
}

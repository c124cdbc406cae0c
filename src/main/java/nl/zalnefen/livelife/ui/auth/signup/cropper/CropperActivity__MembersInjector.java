/*
 * Does the same injection as CropperActivity_MembersInjector, but typed for the generated
 * CropperActivity_ subclass, since MembersInjector is bound to one exact type. It sets the same
 * five fields from the same five provider kinds, in the same order. For mBaseImageUtils it calls
 * the parent injector's static helper, so that field write is kept in one place.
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

public final class CropperActivity__MembersInjector implements MembersInjector<CropperActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<NullPresenter> presenterProvider;

  private final Provider<BaseImageUtils> mBaseImageUtilsProvider;

  public CropperActivity__MembersInjector(Provider<DialogFactory> dialogFactoryProvider,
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

  public static MembersInjector<CropperActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<NullPresenter> presenterProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    // Like the parent's create, this only stores the providers; each is queried once per
    // injectMembers call.
    return new CropperActivity__MembersInjector(dialogFactoryProvider, networkConnectionCheckerProvider, locationServicesUtilsProvider, presenterProvider, mBaseImageUtilsProvider);
  }

  @Override
  public void injectMembers(CropperActivity_ instance) {
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, presenterProvider.get());
    // Uses the CropperActivity helper because the field is declared there; a CropperActivity_ is
    // passed as its parent type.
    CropperActivity_MembersInjector.injectMBaseImageUtils(instance, mBaseImageUtilsProvider.get());
  }
}

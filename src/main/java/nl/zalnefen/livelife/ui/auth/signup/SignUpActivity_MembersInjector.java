/*
 * Injects SignUpActivity's dependencies from five Providers. The constructor and create only store
 * the providers. Each injectMembers call asks every provider for an instance: four of them go to
 * BaseActivity_MembersInjector's static setters for base-class members, including the
 * SignUpPresenter, and the image utility goes into mBaseImageUtils through injectMBaseImageUtils.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<SignUpPresenter> signUpPresenterProvider;

  private final Provider<BaseImageUtils> mBaseImageUtilsProvider;

  public SignUpActivity_MembersInjector(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<SignUpPresenter> signUpPresenterProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
    this.locationServicesUtilsProvider = locationServicesUtilsProvider;
    this.signUpPresenterProvider = signUpPresenterProvider;
    this.mBaseImageUtilsProvider = mBaseImageUtilsProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<SignUpActivity> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<SignUpPresenter> signUpPresenterProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    return new SignUpActivity_MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        signUpPresenterProvider,
        mBaseImageUtilsProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Base-class members are set first and this class's own field last. Every provider is asked
    // again on each call, so an unscoped provider gives fresh instances for each activity.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    // The SignUpPresenter is stored through the base activity's presenter setter, not through a
    // field of this class.
    BaseActivity_MembersInjector.injectSetMPresenter(instance, signUpPresenterProvider.get());
    injectMBaseImageUtils(instance, mBaseImageUtilsProvider.get());
  }

  /**
   * Public and static so SignUpActivity__MembersInjector can reuse it. It writes the field
   * directly, so mBaseImageUtils must stay visible within this package.
   */
  public static void injectMBaseImageUtils(
      SignUpActivity instance, BaseImageUtils mBaseImageUtils) {
    instance.mBaseImageUtils = mBaseImageUtils;
  }
}

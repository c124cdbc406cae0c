/*
 * Injects SignUpActivity_ instances with the same five dependencies, in the same order, as
 * SignUpActivity_MembersInjector. It stores five Providers and calls get on each one per
 * injectMembers call. Base-activity members go through BaseActivity_MembersInjector, and
 * mBaseImageUtils, declared on SignUpActivity, goes through that class's static injector. A change
 * to one injector's dependency list has to be matched in the other.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseActivity_MembersInjector;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils;
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SignUpActivity__MembersInjector
    implements MembersInjector<SignUpActivity_> {
  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  private final Provider<LocationServicesUtils> locationServicesUtilsProvider;

  private final Provider<SignUpPresenter> signUpPresenterProvider;

  private final Provider<BaseImageUtils> mBaseImageUtilsProvider;

  public SignUpActivity__MembersInjector(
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
   * Static factory that gives the same result as the constructor; its parameter order must match
   * the one used when building the injection graph.
   */
  public static MembersInjector<SignUpActivity_> create(
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider,
      Provider<LocationServicesUtils> locationServicesUtilsProvider,
      Provider<SignUpPresenter> signUpPresenterProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    return new SignUpActivity__MembersInjector(
        dialogFactoryProvider,
        networkConnectionCheckerProvider,
        locationServicesUtilsProvider,
        signUpPresenterProvider,
        mBaseImageUtilsProvider);
  }

  @Override
  public void injectMembers(SignUpActivity_ instance) {
    // Same order as SignUpActivity_MembersInjector: base members first, then the image utility.
    // Each call asks every provider again.
    BaseActivity_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseActivity_MembersInjector.injectSetNetworkUtils(
        instance, networkConnectionCheckerProvider.get());
    BaseActivity_MembersInjector.injectSetLocationServicesUtils(
        instance, locationServicesUtilsProvider.get());
    BaseActivity_MembersInjector.injectSetMPresenter(instance, signUpPresenterProvider.get());
    // Reuses the parent injector's static setter because the field is declared on SignUpActivity.
    SignUpActivity_MembersInjector.injectMBaseImageUtils(
        instance, mBaseImageUtilsProvider.get());
  }
}

/*
 * Fills the injectable fields of a ProfileFragment_ instance from five providers that are stored
 * when the injector is built, either through the constructor or through the static create method.
 * When injectMembers runs, it asks each provider for one value and hands that value to a static
 * helper that writes the field. The dialog factory and the presenter go through BaseFragment's
 * helpers. The location provider, app settings and image utils go through ProfileFragment's
 * helpers.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ProfileFragment__MembersInjector implements MembersInjector<ProfileFragment_> {
  /**
   * Nothing is pulled from these providers at construction; get() runs once per provider on each
   * injectMembers call.
   */
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<LocationProvider> mLocationProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<BaseImageUtils> mBaseImageUtilsProvider;

  public ProfileFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<LocationProvider> mLocationProvider, Provider<AppSettings> mAppSettingsProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mLocationProvider = mLocationProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mBaseImageUtilsProvider = mBaseImageUtilsProvider;
  }

  public static MembersInjector<ProfileFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ProfilePresenter> presenterProvider, Provider<LocationProvider> mLocationProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    return new ProfileFragment__MembersInjector(mDialogFactoryProvider, presenterProvider, mLocationProvider, mAppSettingsProvider, mBaseImageUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment_ instance) {
    // The two base-class fields are filled before the fragment's own three fields.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    ProfileFragment_MembersInjector.injectMLocationProvider(instance, mLocationProvider.get());
    ProfileFragment_MembersInjector.injectMAppSettings(instance, mAppSettingsProvider.get());
    ProfileFragment_MembersInjector.injectMBaseImageUtils(instance, mBaseImageUtilsProvider.get());
  }
}

/*
 * Fills ProfileFragment's injected fields from Dagger providers: first the two fields declared on
 * BaseFragment, the dialog factory and the presenter, through BaseFragment_MembersInjector, then
 * the location provider, app settings and image utils directly. Every injectMembers call takes a
 * fresh get() from each provider, so whether instances are shared depends on how each provider is
 * scoped. create is a static factory with the same parameters as the constructor.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<LocationProvider> mLocationProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  private final Provider<BaseImageUtils> mBaseImageUtilsProvider;

  public ProfileFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<LocationProvider> mLocationProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mLocationProvider = mLocationProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
    this.mBaseImageUtilsProvider = mBaseImageUtilsProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<ProfilePresenter> presenterProvider,
      Provider<LocationProvider> mLocationProvider,
      Provider<AppSettings> mAppSettingsProvider,
      Provider<BaseImageUtils> mBaseImageUtilsProvider) {
    return new ProfileFragment_MembersInjector(
        mDialogFactoryProvider,
        presenterProvider,
        mLocationProvider,
        mAppSettingsProvider,
        mBaseImageUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Base-class fields are filled first, then the fields declared on ProfileFragment itself.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    injectMLocationProvider(instance, mLocationProvider.get());
    injectMAppSettings(instance, mAppSettingsProvider.get());
    injectMBaseImageUtils(instance, mBaseImageUtilsProvider.get());
  }

  /**
   * These static setters can also be used alone; they write package-visible fields directly, so
   * they have to stay in this package.
   */
  public static void injectMLocationProvider(
      ProfileFragment instance, LocationProvider mLocationProvider) {
    instance.mLocationProvider = mLocationProvider;
  }

  public static void injectMAppSettings(ProfileFragment instance, AppSettings mAppSettings) {
    instance.mAppSettings = mAppSettings;
  }

  public static void injectMBaseImageUtils(
      ProfileFragment instance, BaseImageUtils mBaseImageUtils) {
    instance.mBaseImageUtils = mBaseImageUtils;
  }
}

/*
 * Fills MapFragment's injected fields from four providers, taking one value from each per
 * injectMembers call. The dialog factory and the presenter go through
 * BaseFragment_MembersInjector. MapUtils and AppSettings are written straight into MapFragment's
 * package-private fields. The static inject methods are public, so the injector for MapFragment_
 * reuses them.
 */
package nl.zalnefen.livelife.ui.menu.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

@SuppressWarnings("unchecked")
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {

  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<MapPresenter> presenterProvider;

  private final Provider<MapUtils> mMapUtilsProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  public MapFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<MapUtils> mMapUtilsProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mMapUtilsProvider = mMapUtilsProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<MapUtils> mMapUtilsProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    return new MapFragment_MembersInjector(
        mDialogFactoryProvider, presenterProvider, mMapUtilsProvider, mAppSettingsProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // get() is called on each injection, so whether instances are shared depends on how each
    // provider is scoped.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    injectMMapUtils(instance, mMapUtilsProvider.get());
    injectMAppSettings(instance, mAppSettingsProvider.get());
  }

  public static void injectMMapUtils(MapFragment instance, MapUtils mMapUtils) {
    // A direct field write, which works only while the field stays non-private and in this
    // package.
    instance.mMapUtils = mMapUtils;
  }

  public static void injectMAppSettings(
      MapFragment instance, AppSettings mAppSettings) {
    instance.mAppSettings = mAppSettings;
  }
}

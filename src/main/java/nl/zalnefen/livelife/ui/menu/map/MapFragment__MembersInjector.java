/*
 * Performs the same injection for MapFragment_ instances. The four providers' values are written
 * into inherited fields by delegating to BaseFragment_MembersInjector and to
 * MapFragment_MembersInjector's static methods, so the field-writing code exists once.
 */
package nl.zalnefen.livelife.ui.menu.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

@SuppressWarnings("unchecked")
public final class MapFragment__MembersInjector implements MembersInjector<MapFragment_> {

  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<MapPresenter> presenterProvider;

  private final Provider<MapUtils> mMapUtilsProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  public MapFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<MapUtils> mMapUtilsProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mMapUtilsProvider = mMapUtilsProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
  }

  public static MembersInjector<MapFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<MapPresenter> presenterProvider,
      Provider<MapUtils> mMapUtilsProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    // Only wraps the constructor around the four providers.
    return new MapFragment__MembersInjector(
        mDialogFactoryProvider, presenterProvider, mMapUtilsProvider, mAppSettingsProvider);
  }

  @Override
  public void injectMembers(MapFragment_ instance) {
    // MapFragment_ is a subclass, so the base and MapFragment inject methods accept it unchanged.
    // A new injected field on MapFragment needs a line here as well as in
    // MapFragment_MembersInjector.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    MapFragment_MembersInjector.injectMMapUtils(instance, mMapUtilsProvider.get());
    MapFragment_MembersInjector.injectMAppSettings(instance, mAppSettingsProvider.get());
  }
}

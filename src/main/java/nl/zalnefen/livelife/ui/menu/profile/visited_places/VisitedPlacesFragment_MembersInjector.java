/*
 * Fills the injected fields of a VisitedPlacesFragment from three providers. The dialog factory
 * and presenter are set through BaseFragment_MembersInjector, and AppSettings is set directly.
 * create is a static shortcut for the constructor.
 */
package nl.zalnefen.livelife.ui.menu.profile.visited_places;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class VisitedPlacesFragment_MembersInjector implements MembersInjector<VisitedPlacesFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<VisitedPlacesPresenter> presenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  public VisitedPlacesFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<VisitedPlacesPresenter> presenterProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
  }

  public static MembersInjector<VisitedPlacesFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<VisitedPlacesPresenter> presenterProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    return new VisitedPlacesFragment_MembersInjector(mDialogFactoryProvider, presenterProvider, mAppSettingsProvider);
  }

  @Override
  public void injectMembers(VisitedPlacesFragment instance) { BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    injectMAppSettings(instance, mAppSettingsProvider.get());
  }

  /**
   * Static so that VisitedPlacesFragment__MembersInjector can reuse it. It writes the
   * package-visible field directly, which requires mAppSettings not to be private.
   */
  public static void injectMAppSettings(VisitedPlacesFragment instance, AppSettings mAppSettings) {
    instance.mAppSettings = mAppSettings;
  }
}

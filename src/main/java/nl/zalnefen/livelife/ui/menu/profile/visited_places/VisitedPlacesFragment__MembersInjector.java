/*
 * Performs the same three-field injection as VisitedPlacesFragment_MembersInjector, but for
 * VisitedPlacesFragment_ instances. It delegates to the same static helpers, so both injectors set
 * identical fields in the same order.
 */
package nl.zalnefen.livelife.ui.menu.profile.visited_places;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class VisitedPlacesFragment__MembersInjector implements MembersInjector<VisitedPlacesFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<VisitedPlacesPresenter> presenterProvider;

  private final Provider<AppSettings> mAppSettingsProvider;

  public VisitedPlacesFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<VisitedPlacesPresenter> presenterProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.mAppSettingsProvider = mAppSettingsProvider;
  }

  public static MembersInjector<VisitedPlacesFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<VisitedPlacesPresenter> presenterProvider,
      Provider<AppSettings> mAppSettingsProvider) {
    return new VisitedPlacesFragment__MembersInjector(mDialogFactoryProvider, presenterProvider, mAppSettingsProvider);
  }

  @Override
  public void injectMembers(VisitedPlacesFragment_ instance) { BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
    // The field is declared on VisitedPlacesFragment, so the parent injector's static helper is
    // reused here.
    VisitedPlacesFragment_MembersInjector.injectMAppSettings(instance, mAppSettingsProvider.get());
  }
}

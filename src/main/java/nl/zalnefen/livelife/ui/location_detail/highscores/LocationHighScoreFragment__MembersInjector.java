/*
 * Does the same field injection as the base fragment injector, typed for
 * LocationHighScoreFragment_. It sets the dialog factory and the presenter through the static
 * setters of BaseFragment_MembersInjector.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationHighScoreFragment__MembersInjector implements MembersInjector<LocationHighScoreFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<LocationHighScorePresenter> presenterProvider;

  public LocationHighScoreFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationHighScorePresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationHighScoreFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationHighScorePresenter> presenterProvider) {
    return new LocationHighScoreFragment__MembersInjector(
        mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocationHighScoreFragment_ instance) {
    // Each call reads each provider once, the dialog factory first and then the presenter. The
    // values go into fields declared above LocationHighScoreFragment_.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

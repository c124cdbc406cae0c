/*
 * Sets the dialog factory and presenter fields of a LocationHighScoreFragment through the static
 * setters of BaseFragment_MembersInjector, taking each value from its Provider at injection time.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationHighScoreFragment_MembersInjector implements MembersInjector<LocationHighScoreFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<LocationHighScorePresenter> presenterProvider;

  public LocationHighScoreFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationHighScorePresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationHighScoreFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationHighScorePresenter> presenterProvider) {
    return new LocationHighScoreFragment_MembersInjector(
        mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocationHighScoreFragment instance) {
    // Each injectMembers call asks each provider once, the dialog factory first and then the
    // presenter. Whether that yields a new object depends on how each provider is bound.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

/*
 * Fills an OpeningHoursFragment's dialog factory and presenter through the base fragment's static
 * injector helpers. The two providers are kept from construction, and each injectMembers call asks
 * both of them for a value, so whether an instance is shared depends on the providers passed in.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class OpeningHoursFragment_MembersInjector implements
    MembersInjector<OpeningHoursFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;
  private final Provider<OpeningHoursPresenter> presenterProvider;

  public OpeningHoursFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<OpeningHoursPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpeningHoursFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<OpeningHoursPresenter> presenterProvider) {
      return new OpeningHoursFragment_MembersInjector(
        mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OpeningHoursFragment instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

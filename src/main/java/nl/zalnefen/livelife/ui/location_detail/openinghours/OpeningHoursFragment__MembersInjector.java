/*
 * Fills the injectable fields of an OpeningHoursFragment_ from two Dagger providers, a
 * DialogFactory and an OpeningHoursPresenter. Both values are written through
 * BaseFragment_MembersInjector's static setters, so the fields belong to the base fragment type.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class OpeningHoursFragment__MembersInjector implements MembersInjector<OpeningHoursFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<OpeningHoursPresenter> presenterProvider;

  public OpeningHoursFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider,
      Provider<OpeningHoursPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpeningHoursFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<OpeningHoursPresenter> presenterProvider) {
    return new OpeningHoursFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OpeningHoursFragment_ instance) {
    // Each injectMembers call asks both providers again, so whether the fragment gets a new or a
    // shared presenter depends on how the provider is bound.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

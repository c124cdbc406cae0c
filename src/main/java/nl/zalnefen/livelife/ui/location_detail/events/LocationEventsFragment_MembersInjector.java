/*
 * Injects the dialog factory and the presenter into a LocationEventsFragment. Both values are
 * taken from their providers on each injectMembers call and are written through
 * BaseFragment_MembersInjector's static setters, since both fields belong to the base fragment.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationEventsFragment_MembersInjector implements MembersInjector<LocationEventsFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<LocationEventsPresenter> presenterProvider;

  public LocationEventsFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationEventsPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationEventsFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationEventsPresenter> presenterProvider) {
    return new LocationEventsFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocationEventsFragment instance) {
    // The dialog factory is set before the presenter; each get() follows the scope of its Dagger
    // binding.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

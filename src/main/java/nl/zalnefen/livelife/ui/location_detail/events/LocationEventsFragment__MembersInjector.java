/*
 * Does the same injection as LocationEventsFragment_MembersInjector, but for the
 * LocationEventsFragment_ subclass. It takes one dialog factory and one presenter from the
 * providers and sets them through BaseFragment_MembersInjector, because the fields live on the
 * base fragment.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationEventsFragment__MembersInjector implements MembersInjector<LocationEventsFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<LocationEventsPresenter> presenterProvider;

  public LocationEventsFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationEventsPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationEventsFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider,
      Provider<LocationEventsPresenter> presenterProvider) {
    return new LocationEventsFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocationEventsFragment_ instance) {
    // One provider call each, in the order dialog factory then presenter.
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

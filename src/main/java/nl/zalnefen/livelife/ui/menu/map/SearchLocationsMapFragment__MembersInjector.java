/*
 * Does the same field injection as SearchLocationsMapFragment_MembersInjector but is typed for the
 * SearchLocationsMapFragment_ subclass, setting the dialog factory and presenter through the
 * BaseFragment injector from two Providers.
 */
package nl.zalnefen.livelife.ui.menu.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SearchLocationsMapFragment__MembersInjector implements MembersInjector<SearchLocationsMapFragment_> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NullPresenter> presenterProvider;

  public SearchLocationsMapFragment__MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<NullPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchLocationsMapFragment_> create(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<NullPresenter> presenterProvider) {
    return new SearchLocationsMapFragment__MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  /**
   * Takes the subclass type, so Dagger can inject an instance made by
   * SearchLocationsMapFragment_.builder directly, with the same two values and order as for the
   * parent class.
   */
  @Override
  public void injectMembers(SearchLocationsMapFragment_ instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

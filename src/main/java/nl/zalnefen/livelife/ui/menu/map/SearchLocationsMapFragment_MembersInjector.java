/*
 * Sets the BaseFragment fields of a SearchLocationsMapFragment, the dialog factory and the
 * presenter, taking each from its own Provider and storing it through the BaseFragment injector.
 */
package nl.zalnefen.livelife.ui.menu.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class SearchLocationsMapFragment_MembersInjector implements MembersInjector<SearchLocationsMapFragment> {
  private final Provider<DialogFactory> mDialogFactoryProvider;

  private final Provider<NullPresenter> presenterProvider;

  public SearchLocationsMapFragment_MembersInjector(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<NullPresenter> presenterProvider) {
    this.mDialogFactoryProvider = mDialogFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchLocationsMapFragment> create(
      Provider<DialogFactory> mDialogFactoryProvider, Provider<NullPresenter> presenterProvider) {
    return new SearchLocationsMapFragment_MembersInjector(mDialogFactoryProvider, presenterProvider);
  }

  /**
   * The dialog factory is set before the presenter, and each injection reads a fresh value from
   * its provider.
   */
  @Override
  public void injectMembers(SearchLocationsMapFragment instance) {
    BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
    BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
  }
}

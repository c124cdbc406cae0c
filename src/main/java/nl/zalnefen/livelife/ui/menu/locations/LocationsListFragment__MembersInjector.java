/*
 * A Dagger MembersInjector for the LocationsListFragment_ subclass. It injects the same three
 * members as the parent's injector, using the same static helpers, including
 * LocationsListFragment_MembersInjector.injectDistanceUtils for the field declared on
 * LocationsListFragment.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationsListFragment__MembersInjector implements MembersInjector<LocationsListFragment_> {

    private final Provider<DialogFactory> mDialogFactoryProvider;

    private final Provider<LocationPresenter> presenterProvider;

    private final Provider<DistanceUtils> distanceUtilsProvider;

    public LocationsListFragment__MembersInjector(Provider<DialogFactory> mDialogFactoryProvider, Provider<LocationPresenter> presenterProvider, Provider<DistanceUtils> distanceUtilsProvider) {
        this.mDialogFactoryProvider = mDialogFactoryProvider;
        this.presenterProvider = presenterProvider;
        this.distanceUtilsProvider = distanceUtilsProvider;
    }

    public static MembersInjector<LocationsListFragment_> create(Provider<DialogFactory> mDialogFactoryProvider, Provider<LocationPresenter> presenterProvider, Provider<DistanceUtils> distanceUtilsProvider) {
        return new LocationsListFragment__MembersInjector(mDialogFactoryProvider, presenterProvider, distanceUtilsProvider);
    }

    @Override
    public void injectMembers(LocationsListFragment_ instance) {
        // Every provider is queried on each injection, so repeated injection of one fragment can
        // replace its members with new instances.
        BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
        LocationsListFragment_MembersInjector.injectDistanceUtils(instance, distanceUtilsProvider.get());
    }
}

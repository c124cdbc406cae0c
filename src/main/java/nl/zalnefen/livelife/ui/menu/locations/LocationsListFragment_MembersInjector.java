/*
 * A Dagger MembersInjector that fills the injected fields of a LocationsListFragment from three
 * providers. injectMembers takes one value from each provider per call. The dialog factory and
 * presenter go through BaseFragment_MembersInjector, and distance utils are set directly. Whether
 * each get() returns a new object depends on how the providers are scoped.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.ui.base.BaseFragment_MembersInjector;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory;

public final class LocationsListFragment_MembersInjector implements MembersInjector<LocationsListFragment> {

    private final Provider<DialogFactory> mDialogFactoryProvider;

    private final Provider<LocationPresenter> presenterProvider;

    private final Provider<DistanceUtils> distanceUtilsProvider;

    public LocationsListFragment_MembersInjector(Provider<DialogFactory> mDialogFactoryProvider, Provider<LocationPresenter> presenterProvider, Provider<DistanceUtils> distanceUtilsProvider) {
        this.mDialogFactoryProvider = mDialogFactoryProvider;
        this.presenterProvider = presenterProvider;
        this.distanceUtilsProvider = distanceUtilsProvider;
    }

    public static MembersInjector<LocationsListFragment> create(Provider<DialogFactory> mDialogFactoryProvider, Provider<LocationPresenter> presenterProvider, Provider<DistanceUtils> distanceUtilsProvider) {
        return new LocationsListFragment_MembersInjector(mDialogFactoryProvider, presenterProvider, distanceUtilsProvider);
    }

    @Override
    public void injectMembers(LocationsListFragment instance) {
        // The base-class fields are filled before this class's own field.
        BaseFragment_MembersInjector.injectMDialogFactory(instance, mDialogFactoryProvider.get());
        BaseFragment_MembersInjector.inject$presenter(instance, presenterProvider.get());
        injectDistanceUtils(instance, distanceUtilsProvider.get());
    }

    /**
     * This is static so injectors for subclasses can reuse it. It writes the field directly, so
     * distanceUtils has to stay accessible from this package.
     */
    public static void injectDistanceUtils(LocationsListFragment instance, DistanceUtils distanceUtils) {
        instance.distanceUtils = distanceUtils;
    }
}

/*
 * Makes LocationsListFragment_ injectable by mapping its class to the factory of the nested
 * subcomponent.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_;

@Module(subcomponents = UiModule_ContributeLocationsListFragment.LocationsListFragment_Subcomponent.class)
public abstract class UiModule_ContributeLocationsListFragment {
    /**
     * The private constructor keeps the holder uninstantiable; only its annotations matter.
     */
    private UiModule_ContributeLocationsListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(LocationsListFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationsListFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface LocationsListFragment_Subcomponent extends AndroidInjector<LocationsListFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationsListFragment_> {
        }
    }
}

/*
 * Registers an injector for SearchLocationsMapFragment_: the factory of the nested subcomponent
 * goes into the class-keyed factory map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.map.SearchLocationsMapFragment_;

@Module(subcomponents = UiModule_ContributeSearchLocationsMapFragment.SearchLocationsMapFragment_Subcomponent.class)
public abstract class UiModule_ContributeSearchLocationsMapFragment {
    /**
     * No instances are made; Dagger reads only the abstract method and the annotations.
     */
    private UiModule_ContributeSearchLocationsMapFragment() {
    }

    /**
     * Binding to the wildcard Factory type lets factories for different classes share one map
     * value type.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchLocationsMapFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SearchLocationsMapFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface SearchLocationsMapFragment_Subcomponent extends AndroidInjector<SearchLocationsMapFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchLocationsMapFragment_> {
        }
    }
}

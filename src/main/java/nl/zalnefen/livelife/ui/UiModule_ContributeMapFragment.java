/*
 * Maps MapFragment_ to the factory of its own subcomponent so that class-keyed injection can reach
 * it.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.map.MapFragment_;

/**
 * The subcomponents attribute is what attaches the subcomponent to the installing component's
 * graph.
 */
@Module(subcomponents = UiModule_ContributeMapFragment.MapFragment_Subcomponent.class)
public abstract class UiModule_ContributeMapFragment {
    private UiModule_ContributeMapFragment() {
    }

    /**
     * A subclass of MapFragment_ would need its own key.
     */
    @Binds
    @IntoMap
    @ClassKey(MapFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MapFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface MapFragment_Subcomponent extends AndroidInjector<MapFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFragment_> {
        }
    }
}

/*
 * Binds the subcomponent factory for LocationSearchActivity_ into the class-keyed map of injector
 * factories, so that activity can be member-injected.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_;

@Module(subcomponents = UiModule_ContributeLocationSearchActivity.LocationSearchActivity_Subcomponent.class)
public abstract class UiModule_ContributeLocationSearchActivity {
    private UiModule_ContributeLocationSearchActivity() {
    }

    /**
     * Two contributions with the same class key in one component make the map invalid, so this
     * class must be bound only once.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationSearchActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationSearchActivity_Subcomponent.Factory builder);

    /**
     * Each create() call yields a fresh subcomponent for one instance.
     */
    @Subcomponent
    public interface LocationSearchActivity_Subcomponent extends AndroidInjector<LocationSearchActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationSearchActivity_> {
        }
    }
}

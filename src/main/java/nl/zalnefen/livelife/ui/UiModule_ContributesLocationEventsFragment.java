/*
 * Binds LocationEventsFragment_Subcomponent's factory into Dagger Android's injector map under
 * LocationEventsFragment_, so instances of that class can be member-injected from the parent
 * component's bindings.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment_;

@Module(subcomponents = UiModule_ContributesLocationEventsFragment.LocationEventsFragment_Subcomponent.class)
public abstract class UiModule_ContributesLocationEventsFragment {

    private UiModule_ContributesLocationEventsFragment() {
    }

    /**
     * The map value is the factory, not an injector; an injector is created only when an instance
     * asks to be injected.
     */
    @Binds @IntoMap @ClassKey(LocationEventsFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationEventsFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface LocationEventsFragment_Subcomponent extends AndroidInjector<LocationEventsFragment_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LocationEventsFragment_> {}
    }

}

/*
 * Registers a per-instance injector for LocationPreferencesDistanceRangeActivity_. Installing this
 * module adds the subcomponent below as a child, and its factory goes into the class-keyed map of
 * injector factories.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangeActivity_;

@Module(subcomponents = UiModule_ContributeLocationPreferencesDistanceRangeActivity.LocationPreferencesDistanceRangeActivity_Subcomponent.class)
public abstract class UiModule_ContributeLocationPreferencesDistanceRangeActivity {
    /**
     * Never instantiated; Dagger reads only the abstract declarations.
     */
    private UiModule_ContributeLocationPreferencesDistanceRangeActivity() {
    }

    /**
     * The key is this exact class, so an instance of any other class, subclasses included, finds
     * no factory under it.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationPreferencesDistanceRangeActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationPreferencesDistanceRangeActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface LocationPreferencesDistanceRangeActivity_Subcomponent extends AndroidInjector<LocationPreferencesDistanceRangeActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationPreferencesDistanceRangeActivity_> {
        }
    }
}

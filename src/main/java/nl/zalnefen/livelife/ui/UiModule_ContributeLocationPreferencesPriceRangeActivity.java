/*
 * Lets LocationPreferencesPriceRangeActivity_ be member-injected by binding a factory for its own
 * subcomponent into the class-keyed map of injector factories.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangeActivity_;

@Module(subcomponents = UiModule_ContributeLocationPreferencesPriceRangeActivity.LocationPreferencesPriceRangeActivity_Subcomponent.class)
public abstract class UiModule_ContributeLocationPreferencesPriceRangeActivity {
    private UiModule_ContributeLocationPreferencesPriceRangeActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(LocationPreferencesPriceRangeActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationPreferencesPriceRangeActivity_Subcomponent.Factory builder);

    /**
     * Declares no modules, so members are filled only from bindings visible in the parent
     * component.
     */
    @Subcomponent
    public interface LocationPreferencesPriceRangeActivity_Subcomponent extends AndroidInjector<LocationPreferencesPriceRangeActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationPreferencesPriceRangeActivity_> {
        }
    }
}

/*
 * Registers a subcomponent factory for OpeningHoursFragment_ in the class-keyed injector factory
 * map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursFragment_;

/**
 * Without this attribute the nested subcomponent would not be part of any component graph.
 */
@Module(subcomponents = UiModule_ContributeOpeningHoursFragment.OpeningHoursFragment_Subcomponent.class)
public abstract class UiModule_ContributeOpeningHoursFragment {
    private UiModule_ContributeOpeningHoursFragment() {
    }

    /**
     * The map is keyed by Class, so only instances whose runtime class is exactly
     * OpeningHoursFragment_ use this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(OpeningHoursFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(OpeningHoursFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface OpeningHoursFragment_Subcomponent extends AndroidInjector<OpeningHoursFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OpeningHoursFragment_> {
        }
    }
}

/*
 * Makes SettingsFragment_ member-injectable by putting its subcomponent factory into the
 * class-keyed map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.settings.SettingsFragment_;

/**
 * The subcomponents attribute ties the nested subcomponent to the component that installs this
 * module.
 */
@Module(subcomponents = UiModule_ContributesSettingsFragment.SettingsFragment_Subcomponent.class)
public abstract class UiModule_ContributesSettingsFragment {
    /**
     * Private so that nothing creates the holder.
     */
    private UiModule_ContributesSettingsFragment() {
    }

    /**
     * This adds one entry; the map collects entries from every installed module.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SettingsFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface SettingsFragment_Subcomponent extends AndroidInjector<SettingsFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment_> {
        }
    }
}

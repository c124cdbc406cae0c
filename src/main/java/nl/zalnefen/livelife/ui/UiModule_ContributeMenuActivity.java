/*
 * Contributes the injector for MainActivity_ to the class-keyed map; the entry exists only when
 * this module is installed.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.MainActivity_;

@Module(subcomponents = UiModule_ContributeMenuActivity.MainActivity_Subcomponent.class)
public abstract class UiModule_ContributeMenuActivity {
    private UiModule_ContributeMenuActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MainActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface MainActivity_Subcomponent extends AndroidInjector<MainActivity_> {
        /**
         * Declared as a Subcomponent.Factory so that Dagger builds an implementation for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity_> {
        }
    }
}

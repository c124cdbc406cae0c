/*
 * Lets TutorialPageFragment_ receive member injection through a subcomponent whose factory is
 * mapped under its class.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.tutorial.TutorialPageFragment_;

@Module(subcomponents = UiModule_ContributesTutorialFragment.TutorialPageFragment_Subcomponent.class)
public abstract class UiModule_ContributesTutorialFragment {
    /**
     * Holds only declarations and is never instantiated.
     */
    private UiModule_ContributesTutorialFragment() {
    }

    /**
     * The entry's key is TutorialPageFragment_, and lookups must use that exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(TutorialPageFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(TutorialPageFragment_Subcomponent.Factory builder);

    /**
     * Injects the members of one fragment from the parent component's bindings.
     */
    @Subcomponent
    public interface TutorialPageFragment_Subcomponent extends AndroidInjector<TutorialPageFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialPageFragment_> {
        }
    }
}

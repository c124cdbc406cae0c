/*
 * Maps PollFragment_ to its subcomponent factory in the class-keyed injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.location_detail.poll.PollFragment_;

@Module(subcomponents = UiModule_ContributesPollFragment.PollFragment_Subcomponent.class)
public abstract class UiModule_ContributesPollFragment {
    /**
     * Never instantiated; Dagger reads only the annotated members.
     */
    private UiModule_ContributesPollFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PollFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(PollFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface PollFragment_Subcomponent extends AndroidInjector<PollFragment_> {
        /**
         * create is inherited.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PollFragment_> {
        }
    }
}

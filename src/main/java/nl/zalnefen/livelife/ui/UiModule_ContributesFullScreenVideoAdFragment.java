/*
 * Registers FullScreenVideoAdFragment_ with Dagger Android: its subcomponent is declared on the
 * module, and that subcomponent's factory is placed in the injector map under the class.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment_;

@Module(subcomponents = UiModule_ContributesFullScreenVideoAdFragment.FullScreenVideoAdFragment_Subcomponent.class)
public abstract class UiModule_ContributesFullScreenVideoAdFragment {

    private UiModule_ContributesFullScreenVideoAdFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(FullScreenVideoAdFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FullScreenVideoAdFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface FullScreenVideoAdFragment_Subcomponent extends AndroidInjector<FullScreenVideoAdFragment_> {
        /**
         * Dagger implements this factory; its create method receives the instance to inject.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FullScreenVideoAdFragment_> {}
    }

}

/*
 * Registers AboutFragment_ with Dagger Android: an instance is injected by looking up its class in
 * the injector map and creating an AboutFragment_Subcomponent through the bound factory.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.about.AboutFragment_;

/**
 * Naming the subcomponent here is what makes its Factory available to bind below; without it the
 * factory could not be resolved.
 */
@Module(subcomponents = UiModule_ContributesAboutFragment.AboutFragment_Subcomponent.class)
public abstract class UiModule_ContributesAboutFragment {

    private UiModule_ContributesAboutFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AboutFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(AboutFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface AboutFragment_Subcomponent extends AndroidInjector<AboutFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutFragment_> {
        }
    }
}

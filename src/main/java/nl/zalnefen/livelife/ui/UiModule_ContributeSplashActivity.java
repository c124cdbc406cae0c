/*
 * Registers SplashActivity_ for member injection: its subcomponent factory is bound into the
 * class-keyed map that Dagger Android consults when an instance asks to be injected.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.splash.SplashActivity_;

@Module(subcomponents = UiModule_ContributeSplashActivity.SplashActivity_Subcomponent.class)
public abstract class UiModule_ContributeSplashActivity {
    private UiModule_ContributeSplashActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SplashActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SplashActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface SplashActivity_Subcomponent extends AndroidInjector<SplashActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity_> {
        }
    }
}

/*
 * Makes TutorialActivity_ injectable through Dagger Android by listing its subcomponent on the
 * module and binding that subcomponent's factory into the class-keyed injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.tutorial.TutorialActivity_;

@Module(subcomponents = UiModule_ContributeTutorialActivity.TutorialActivity_Subcomponent.class)
public abstract class UiModule_ContributeTutorialActivity {

    private UiModule_ContributeTutorialActivity() {
    }

    /**
     * The wildcard return type lets this factory share one map with factories for other classes;
     * the class key keeps the entries apart.
     */
    @Binds
    @IntoMap
    @ClassKey(TutorialActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(TutorialActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface TutorialActivity_Subcomponent extends AndroidInjector<TutorialActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialActivity_> {
        }
    }
}

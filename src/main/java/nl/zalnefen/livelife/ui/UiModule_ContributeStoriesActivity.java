/*
 * Binds the StoriesActivity_Subcomponent factory into the injector map under StoriesActivity_, so
 * Dagger Android can create one subcomponent per injected instance.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.stories.StoriesActivity_;

@Module(subcomponents = UiModule_ContributeStoriesActivity.StoriesActivity_Subcomponent.class)
public abstract class UiModule_ContributeStoriesActivity {
    private UiModule_ContributeStoriesActivity() {}

    @Binds
    @ClassKey(StoriesActivity_.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        StoriesActivity_Subcomponent.Factory builder);

    /**
     * Declares no modules of its own, so every dependency of StoriesActivity_ must be reachable
     * from the component that installs this module.
     */
    @Subcomponent
    public interface StoriesActivity_Subcomponent extends AndroidInjector<StoriesActivity_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StoriesActivity_> {}
    }
}

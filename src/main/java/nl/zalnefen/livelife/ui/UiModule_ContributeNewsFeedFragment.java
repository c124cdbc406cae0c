/*
 * Lets NewsFeedFragment_ receive member injection through a subcomponent whose factory is mapped
 * under the fragment's class.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_;

@Module(subcomponents = UiModule_ContributeNewsFeedFragment.NewsFeedFragment_Subcomponent.class)
public abstract class UiModule_ContributeNewsFeedFragment {
    /**
     * Not meant to be instantiated; Dagger uses only the declarations.
     */
    private UiModule_ContributeNewsFeedFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(NewsFeedFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(NewsFeedFragment_Subcomponent.Factory builder);

    /**
     * Has no modules of its own, so every member it injects must come from the parent component.
     */
    @Subcomponent
    public interface NewsFeedFragment_Subcomponent extends AndroidInjector<NewsFeedFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsFeedFragment_> {
        }
    }
}

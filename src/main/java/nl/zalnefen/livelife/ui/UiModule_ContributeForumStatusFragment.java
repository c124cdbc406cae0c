/*
 * Lets Dagger inject ForumStatusFragment_. The fragment's class key maps, in the multibound map of
 * injector factories, to the Factory of ForumStatusFragment_Subcomponent, which builds the
 * injector that fills the fragment.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.forum_status.ForumStatusFragment_;

@Module(subcomponents = UiModule_ContributeForumStatusFragment.ForumStatusFragment_Subcomponent.class)
public abstract class UiModule_ContributeForumStatusFragment {
    private UiModule_ContributeForumStatusFragment() {
    }

    /**
     * Binds rather than provides, so the subcomponent Factory itself is the map value, with no
     * extra object built.
     */
    @Binds
    @IntoMap
    @ClassKey(ForumStatusFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ForumStatusFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface ForumStatusFragment_Subcomponent extends AndroidInjector<ForumStatusFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForumStatusFragment_> {
        }
    }
}

/*
 * Lets Dagger inject HighScoreFragment_. Its class key maps, in the multibound map of injector
 * factories, to the Factory of HighScoreFragment_Subcomponent, which builds the injector for that
 * fragment.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_;

@Module(subcomponents = UiModule_ContributeHighScoreFragment.HighScoreFragment_Subcomponent.class)
public abstract class UiModule_ContributeHighScoreFragment {
    private UiModule_ContributeHighScoreFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(HighScoreFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(HighScoreFragment_Subcomponent.Factory builder);

    /**
     * The subcomponent has no modules of its own, so the fragment gets only bindings visible from
     * the parent component.
     */
    @Subcomponent
    public interface HighScoreFragment_Subcomponent extends AndroidInjector<HighScoreFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HighScoreFragment_> {
        }
    }
}

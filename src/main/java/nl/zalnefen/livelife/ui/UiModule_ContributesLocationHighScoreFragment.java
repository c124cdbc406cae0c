/*
 * Makes LocationHighScoreFragment_ injectable: Dagger Android looks up the instance's class in the
 * injector map, takes this factory, and creates a subcomponent that injects the instance's
 * members.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScoreFragment_;

/**
 * Listing the subcomponent here attaches it as a child to each component that installs this
 * module, which is what lets its factory be bound below.
 */
@Module(subcomponents = UiModule_ContributesLocationHighScoreFragment.LocationHighScoreFragment_Subcomponent.class)
public abstract class UiModule_ContributesLocationHighScoreFragment {

    private UiModule_ContributesLocationHighScoreFragment() {
    }

    @Binds @IntoMap @ClassKey(LocationHighScoreFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationHighScoreFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface LocationHighScoreFragment_Subcomponent extends AndroidInjector<LocationHighScoreFragment_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LocationHighScoreFragment_> {}
    }

}

/*
 * Registers the injector factory of VisitedPlacesFragment_ in the class-keyed map shared by the
 * contributed injectors.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.profile.visited_places.VisitedPlacesFragment_;

/**
 * Listing the subcomponent attaches it to the component that installs this module.
 */
@Module(subcomponents = UiModule_ContributesVisitedPlacesFragment.VisitedPlacesFragment_Subcomponent.class)
public abstract class UiModule_ContributesVisitedPlacesFragment {
    private UiModule_ContributesVisitedPlacesFragment() {
    }

    /**
     * Binding to the wildcard type lets this Factory sit beside factories for other classes.
     */
    @Binds
    @IntoMap
    @ClassKey(VisitedPlacesFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(VisitedPlacesFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface VisitedPlacesFragment_Subcomponent extends AndroidInjector<VisitedPlacesFragment_> {
        /**
         * The inherited create binds the fragment into a new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VisitedPlacesFragment_> {
        }
    }
}

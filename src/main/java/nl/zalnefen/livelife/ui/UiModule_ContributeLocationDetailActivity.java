/*
 * Lets Dagger inject LocationDetailActivity_. The activity's class key maps, in the multibound map
 * of injector factories, to the Factory of LocationDetailActivity_Subcomponent, which creates the
 * injector that fills the activity's fields.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;

@Module(subcomponents = UiModule_ContributeLocationDetailActivity.LocationDetailActivity_Subcomponent.class)
public abstract class UiModule_ContributeLocationDetailActivity {
    private UiModule_ContributeLocationDetailActivity() {
    }

    /**
     * ClassKey must name the exact activity class that is looked up at injection time, here the
     * one ending in an underscore.
     */
    @Binds
    @IntoMap
    @ClassKey(LocationDetailActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationDetailActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface LocationDetailActivity_Subcomponent extends AndroidInjector<LocationDetailActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationDetailActivity_> {
        }
    }
}

/*
 * Binds the subcomponent factory of ServicesActivity_ into the class-keyed injector factory map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.services.ServicesActivity_;

@Module(subcomponents = UiModule_ContributesServicesActivity.ServicesActivity_Subcomponent.class)
public abstract class UiModule_ContributesServicesActivity {
    private UiModule_ContributesServicesActivity() {
    }

    /**
     * The runtime class must equal ServicesActivity_ exactly for this entry to be found.
     */
    @Binds
    @IntoMap
    @ClassKey(ServicesActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ServicesActivity_Subcomponent.Factory builder);

    /**
     * No modules are declared, so injected members come from the parent's bindings.
     */
    @Subcomponent
    public interface ServicesActivity_Subcomponent extends AndroidInjector<ServicesActivity_> {
        /**
         * create is inherited from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ServicesActivity_> {
        }
    }
}

/*
 * Registers a per-instance injector for ShareLocationActivity_ under its class in the multibound
 * factory map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_;

@Module(subcomponents = UiModule_ContributesShareLocationActivity.ShareLocationActivity_Subcomponent.class)
public abstract class UiModule_ContributesShareLocationActivity {
    private UiModule_ContributesShareLocationActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShareLocationActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ShareLocationActivity_Subcomponent.Factory builder);

    /**
     * Injects one activity from the bindings visible in the parent component.
     */
    @Subcomponent
    public interface ShareLocationActivity_Subcomponent extends AndroidInjector<ShareLocationActivity_> {
        /**
         * The inherited create method takes the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareLocationActivity_> {
        }
    }
}

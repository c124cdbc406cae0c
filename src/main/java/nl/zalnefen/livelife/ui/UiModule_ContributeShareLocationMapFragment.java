/*
 * Makes ShareLocationMapFragment_ injectable by mapping its class to its subcomponent's factory.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.share_location.ShareLocationMapFragment_;

/**
 * Listing the subcomponent here is what lets the parent component create it.
 */
@Module(subcomponents = UiModule_ContributeShareLocationMapFragment.ShareLocationMapFragment_Subcomponent.class)
public abstract class UiModule_ContributeShareLocationMapFragment {
    private UiModule_ContributeShareLocationMapFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ShareLocationMapFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ShareLocationMapFragment_Subcomponent.Factory builder);

    /**
     * The subcomponent sees the parent's bindings, so anything the fragment injects must be bound
     * there.
     */
    @Subcomponent
    public interface ShareLocationMapFragment_Subcomponent extends AndroidInjector<ShareLocationMapFragment_> {
        /**
         * create binds the fragment as an instance in the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareLocationMapFragment_> {
        }
    }
}

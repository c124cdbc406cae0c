/*
 * Adds ScanActivity_ to the class-keyed injector map by binding its subcomponent factory.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_;

/**
 * Installing this module in a component makes the subcomponent a child of that component.
 */
@Module(subcomponents = UiModule_ContributeScanActivity.ScanActivity_Subcomponent.class)
public abstract class UiModule_ContributeScanActivity {
    private UiModule_ContributeScanActivity() {
    }

    /**
     * The key must exactly match the class of the instance passed in at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(ScanActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ScanActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface ScanActivity_Subcomponent extends AndroidInjector<ScanActivity_> {
        /**
         * Empty because create is inherited.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ScanActivity_> {
        }
    }
}

/*
 * Makes ProfileInfoDialog_ injectable by binding its subcomponent factory into the class-keyed
 * injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;

@Module(subcomponents = UiModule_ContributesProfileInfoDialog.ProfileInfoDialog_Subcomponent.class)
public abstract class UiModule_ContributesProfileInfoDialog {
    private UiModule_ContributesProfileInfoDialog() {
    }

    /**
     * This key matches only instances whose class is exactly ProfileInfoDialog_.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileInfoDialog_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ProfileInfoDialog_Subcomponent.Factory builder);

    /**
     * Each instance of this subcomponent injects one dialog from the parent component's bindings.
     */
    @Subcomponent
    public interface ProfileInfoDialog_Subcomponent extends AndroidInjector<ProfileInfoDialog_> {
        /**
         * create is inherited, so no body is needed.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileInfoDialog_> {
        }
    }
}

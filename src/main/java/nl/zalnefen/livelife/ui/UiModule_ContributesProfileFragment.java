/*
 * Contributes a per-instance injector for ProfileFragment_ to the class-keyed factory map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;

/**
 * This attribute attaches the nested subcomponent to the component that installs the module.
 */
@Module(subcomponents = UiModule_ContributesProfileFragment.ProfileFragment_Subcomponent.class)
public abstract class UiModule_ContributesProfileFragment {
    /**
     * Private: no instances.
     */
    private UiModule_ContributesProfileFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ProfileFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ProfileFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface ProfileFragment_Subcomponent extends AndroidInjector<ProfileFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileFragment_> {
        }
    }
}

/*
 * Registers ProfileEventFragment_, despite the module's name, with Dagger Android by binding its
 * subcomponent factory into the injector map under that class key.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.profile.event.ProfileEventFragment_;

@Module(subcomponents = UiModule_ContributesEventFragment.ProfileEventFragment_Subcomponent.class)
public abstract class UiModule_ContributesEventFragment {

    private UiModule_ContributesEventFragment() {
    }

    /**
     * An instance of any other class, a subclass included, finds no entry under this key, so its
     * injection would not reach this factory.
     */
    @Binds @IntoMap @ClassKey(ProfileEventFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ProfileEventFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface ProfileEventFragment_Subcomponent extends AndroidInjector<ProfileEventFragment_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ProfileEventFragment_> {}
    }

}

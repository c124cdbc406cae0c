/*
 * Contributes a MediaFullscreenActivity_ entry to Dagger Android's injector map: the key is the
 * class and the value is the factory for its subcomponent.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_;

@Module(subcomponents = UiModule_ContributesMediaFullscreenActivity.MediaFullscreenActivity_Subcomponent.class)
public abstract class UiModule_ContributesMediaFullscreenActivity {

    private UiModule_ContributesMediaFullscreenActivity() {
    }

    /**
     * Dagger would reject a binding for the same class key in a second module as a duplicate map
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(MediaFullscreenActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MediaFullscreenActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface MediaFullscreenActivity_Subcomponent extends AndroidInjector<MediaFullscreenActivity_> {
        /**
         * Its inherited create method accepts the MediaFullscreenActivity_ instance.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MediaFullscreenActivity_> {}
    }

}

/*
 * Registers DeepLinkActivity_ for Dagger Android injection; the installing component gains a
 * DeepLinkActivity_Subcomponent child whose factory is stored in the class-keyed injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.deeplink.DeepLinkActivity_;

@Module(subcomponents = UiModule_ContributesDeepLinkActivity.DeepLinkActivity_Subcomponent.class)
public abstract class UiModule_ContributesDeepLinkActivity {

    private UiModule_ContributesDeepLinkActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeepLinkActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DeepLinkActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface DeepLinkActivity_Subcomponent extends AndroidInjector<DeepLinkActivity_> {
        /**
         * Dagger implements this interface; the create method inherited from
         * AndroidInjector.Factory takes the instance and returns its injector.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DeepLinkActivity_> {}
    }

}

/*
 * Makes EventDetailActivity_ injectable: Dagger Android finds its class in the injector map, calls
 * the bound factory with the instance, and the resulting subcomponent injects it.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;

@Module(subcomponents = UiModule_ContributesEventDetailActivity.EventDetailActivity_Subcomponent.class)
public abstract class UiModule_ContributesEventDetailActivity {

    private UiModule_ContributesEventDetailActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(EventDetailActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(EventDetailActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface EventDetailActivity_Subcomponent extends AndroidInjector<EventDetailActivity_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EventDetailActivity_> {
        }
    }

}

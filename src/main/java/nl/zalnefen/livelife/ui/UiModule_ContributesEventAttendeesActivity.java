/*
 * Binds the factory for EventAttendeesActivity_Subcomponent into Dagger Android's injector map, so
 * an EventAttendeesActivity_ instance can request injection of its members.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesActivity_;

/**
 * The subcomponents attribute makes this subcomponent a child of whatever component installs the
 * module, which gives it that component's bindings.
 */
@Module(subcomponents = UiModule_ContributesEventAttendeesActivity.EventAttendeesActivity_Subcomponent.class)
public abstract class UiModule_ContributesEventAttendeesActivity {

    private UiModule_ContributesEventAttendeesActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(EventAttendeesActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(EventAttendeesActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface EventAttendeesActivity_Subcomponent extends AndroidInjector<EventAttendeesActivity_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EventAttendeesActivity_> {
        }
    }
}

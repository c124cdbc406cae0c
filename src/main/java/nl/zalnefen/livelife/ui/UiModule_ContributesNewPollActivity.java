/*
 * Lets NewPollActivity_ be member-injected through a subcomponent whose factory is mapped under
 * that class.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.newpoll.NewPollActivity_;

/**
 * The subcomponent becomes a child of the component that installs this module.
 */
@Module(subcomponents = UiModule_ContributesNewPollActivity.NewPollActivity_Subcomponent.class)
public abstract class UiModule_ContributesNewPollActivity {
    private UiModule_ContributesNewPollActivity() {
    }

    /**
     * Lookup is by exact runtime class, so the key must be NewPollActivity_ itself.
     */
    @Binds
    @IntoMap
    @ClassKey(NewPollActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(NewPollActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface NewPollActivity_Subcomponent extends AndroidInjector<NewPollActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewPollActivity_> {
        }
    }
}

/*
 * Adds ChatActivity_ to Dagger Android's injector map, keyed by class, with the
 * ChatActivity_Subcomponent factory as value; injection then builds that subcomponent and fills
 * the instance's members.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.chat.ChatActivity_;

@Module(subcomponents = UiModule_ContributesChatActivity.ChatActivity_Subcomponent.class)
public abstract class UiModule_ContributesChatActivity {

    private UiModule_ContributesChatActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChatActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ChatActivity_Subcomponent.Factory builder);

    /**
     * Inheriting from AndroidInjector gives this subcomponent its inject method for ChatActivity_;
     * it adds no bindings and relies on its parent.
     */
    @Subcomponent
    public interface ChatActivity_Subcomponent extends AndroidInjector<ChatActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatActivity_> {
        }
    }

}

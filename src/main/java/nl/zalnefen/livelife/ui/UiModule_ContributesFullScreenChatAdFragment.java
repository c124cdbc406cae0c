/*
 * Adds an injector factory for FullScreenChatAdFragment_ to Dagger Android's class-keyed map;
 * requesting injection for such an instance creates its subcomponent, which then fills the
 * instance's members.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.chat.ads.FullScreenChatAdFragment_;

@Module(subcomponents = UiModule_ContributesFullScreenChatAdFragment.FullScreenChatAdFragment_Subcomponent.class)
public abstract class UiModule_ContributesFullScreenChatAdFragment {

    private UiModule_ContributesFullScreenChatAdFragment() {
    }

    @Binds @IntoMap @ClassKey(FullScreenChatAdFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FullScreenChatAdFragment_Subcomponent.Factory builder);

    /**
     * With no modules listed, this subcomponent can satisfy only dependencies already bound in its
     * parent component, and a missing one fails during Dagger's graph validation.
     */
    @Subcomponent
    public interface FullScreenChatAdFragment_Subcomponent extends AndroidInjector<FullScreenChatAdFragment_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FullScreenChatAdFragment_> {}
    }

}

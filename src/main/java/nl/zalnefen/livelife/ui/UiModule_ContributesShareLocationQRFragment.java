/*
 * Contributes the injector factory for ShareLocationQRFragment_ to the class-keyed map used for
 * member injection.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.share_location.ShareLocationQRFragment_;

@Module(subcomponents = UiModule_ContributesShareLocationQRFragment.ShareLocationQRFragment_Subcomponent.class)
public abstract class UiModule_ContributesShareLocationQRFragment {
    /**
     * Private: the holder is never instantiated.
     */
    private UiModule_ContributesShareLocationQRFragment() {
    }

    /**
     * The entry is keyed by the exact class, so a subclass instance finds no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(ShareLocationQRFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ShareLocationQRFragment_Subcomponent.Factory builder);

    /**
     * Has no modules of its own; the parent component supplies every binding it injects.
     */
    @Subcomponent
    public interface ShareLocationQRFragment_Subcomponent extends AndroidInjector<ShareLocationQRFragment_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareLocationQRFragment_> {
        }
    }
}

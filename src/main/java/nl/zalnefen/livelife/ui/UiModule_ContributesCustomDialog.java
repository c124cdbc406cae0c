/*
 * Lets CustomDialog_ be member-injected through Dagger Android by binding its subcomponent factory
 * into the injector map under the CustomDialog_ class key.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog_;

@Module(subcomponents = UiModule_ContributesCustomDialog.CustomDialog_Subcomponent.class)
public abstract class UiModule_ContributesCustomDialog {

    private UiModule_ContributesCustomDialog() {
    }

    /**
     * If two modules bound the same class key, Dagger would reject the duplicate map entry when
     * building the component.
     */
    @Binds @IntoMap
    @ClassKey(CustomDialog_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(CustomDialog_Subcomponent.Factory builder);

    @Subcomponent
    public interface CustomDialog_Subcomponent extends AndroidInjector<CustomDialog_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CustomDialog_> {}
    }

}

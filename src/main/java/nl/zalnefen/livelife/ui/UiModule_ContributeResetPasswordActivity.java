/*
 * Contributes the injector factory of ResetPasswordActivity_ to the class-keyed map used for
 * member injection.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_;

@Module(subcomponents = UiModule_ContributeResetPasswordActivity.ResetPasswordActivity_Subcomponent.class)
public abstract class UiModule_ContributeResetPasswordActivity {
    /**
     * Private so the holder cannot be created; it only carries annotations.
     */
    private UiModule_ContributeResetPasswordActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ResetPasswordActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ResetPasswordActivity_Subcomponent.Factory builder);

    /**
     * Each subcomponent injects one ResetPasswordActivity_ using bindings from the parent
     * component.
     */
    @Subcomponent
    public interface ResetPasswordActivity_Subcomponent extends AndroidInjector<ResetPasswordActivity_> {
        /**
         * Dagger implements this factory; its create method comes from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResetPasswordActivity_> {
        }
    }
}

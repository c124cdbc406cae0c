/*
 * Registers an AndroidInjector factory for ForgotPasswordActivity_ with Dagger. The subcomponent's
 * Factory is bound into the multibound map of injector factories under the activity's class key,
 * so injecting that activity goes through ForgotPasswordActivity_Subcomponent.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordActivity_;

@Module(subcomponents = UiModule_ContributeForgotPasswordActivity.ForgotPasswordActivity_Subcomponent.class)
public abstract class UiModule_ContributeForgotPasswordActivity {
    /**
     * The private constructor means the module is never instantiated; Dagger only reads its
     * bindings.
     */
    private UiModule_ContributeForgotPasswordActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ForgotPasswordActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface ForgotPasswordActivity_Subcomponent extends AndroidInjector<ForgotPasswordActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity_> {
        }
    }
}

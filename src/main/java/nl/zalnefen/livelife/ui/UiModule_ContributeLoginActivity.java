/*
 * Registers an injector factory for LoginActivity_ under its class key in the multibound factory
 * map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;

@Module(subcomponents = UiModule_ContributeLoginActivity.LoginActivity_Subcomponent.class)
public abstract class UiModule_ContributeLoginActivity {
    private UiModule_ContributeLoginActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoginActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LoginActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface LoginActivity_Subcomponent extends AndroidInjector<LoginActivity_> {
        /**
         * The body is empty because create is inherited and Dagger supplies the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity_> {
        }
    }
}

/*
 * Contributes the injector factory for SignUpActivity_ to the multibound, class-keyed map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_;

@Module(subcomponents = UiModule_ContributeSignUpActivity.SignUpActivity_Subcomponent.class)
public abstract class UiModule_ContributeSignUpActivity {
    private UiModule_ContributeSignUpActivity() {
    }

    /**
     * A second entry for SignUpActivity_ in the same component would clash on the key, so it is
     * bound once here.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SignUpActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface SignUpActivity_Subcomponent extends AndroidInjector<SignUpActivity_> {
        /**
         * Holds only the inherited create method; Dagger supplies the body.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpActivity_> {
        }
    }
}

/*
 * Binds a subcomponent factory for SmsLoginActivity_ into the class-keyed injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginActivity_;

@Module(subcomponents = UiModule_ContributeSmsLoginActivity.SmsLoginActivity_Subcomponent.class)
public abstract class UiModule_ContributeSmsLoginActivity {
    /**
     * Private constructor: the class holds declarations only.
     */
    private UiModule_ContributeSmsLoginActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SmsLoginActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SmsLoginActivity_Subcomponent.Factory builder);

    /**
     * Injects the members of one SmsLoginActivity_ from bindings it inherits from the parent
     * component.
     */
    @Subcomponent
    public interface SmsLoginActivity_Subcomponent extends AndroidInjector<SmsLoginActivity_> {
        /**
         * Its create method takes the activity and binds it for the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SmsLoginActivity_> {
        }
    }
}

/*
 * Registers the injector factory of PrivacyTermsActivity_ under its class in the multibound
 * factory map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;

@Module(subcomponents = UiModule_ContributesPrivacyTermsActivity.PrivacyTermsActivity_Subcomponent.class)
public abstract class UiModule_ContributesPrivacyTermsActivity {
    private UiModule_ContributesPrivacyTermsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PrivacyTermsActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(PrivacyTermsActivity_Subcomponent.Factory builder);

    /**
     * Declares no modules, so members are injected only from bindings in the parent component.
     */
    @Subcomponent
    public interface PrivacyTermsActivity_Subcomponent extends AndroidInjector<PrivacyTermsActivity_> {
        /**
         * Dagger implements this interface; create comes from AndroidInjector.Factory and binds
         * the given activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrivacyTermsActivity_> {
        }
    }
}

/*
 * Puts a factory for SocialLoginActivity_ into Dagger Android's class-keyed injector map, so
 * injecting such an instance builds a child subcomponent that supplies its members from the
 * installing component.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

@Module(subcomponents = UiModule_ContributeSocialLoginActivity.SocialLoginActivity_Subcomponent.class)
public abstract class UiModule_ContributeSocialLoginActivity {

    private UiModule_ContributeSocialLoginActivity() {
    }

    /**
     * Lookup uses the instance's exact class, so a subclass of SocialLoginActivity_ would find no
     * entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(SocialLoginActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SocialLoginActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface SocialLoginActivity_Subcomponent extends AndroidInjector<SocialLoginActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SocialLoginActivity_> {
        }
    }
}

/*
 * Contributes an injector for LocationPreferencesTypeActivity_ to the class-keyed factory map used
 * for member injection.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypeActivity_;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module.
 */
@Module(subcomponents = UiModule_ContributeLocationPreferencesTypeActivity.LocationPreferencesTypeActivity_Subcomponent.class)
public abstract class UiModule_ContributeLocationPreferencesTypeActivity {
    /**
     * Private constructor: the class only holds declarations.
     */
    private UiModule_ContributeLocationPreferencesTypeActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(LocationPreferencesTypeActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationPreferencesTypeActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface LocationPreferencesTypeActivity_Subcomponent extends AndroidInjector<LocationPreferencesTypeActivity_> {
        /**
         * create(instance), inherited from AndroidInjector.Factory, binds the instance into the
         * new subcomponent before it is injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationPreferencesTypeActivity_> {
        }
    }
}

/*
 * Binds a per-instance injector for PartyOptionsActivity_ into the shared class-keyed factory map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsActivity_;

@Module(subcomponents = UiModule_ContributePartyOptionsActivity.PartyOptionsActivity_Subcomponent.class)
public abstract class UiModule_ContributePartyOptionsActivity {
    private UiModule_ContributePartyOptionsActivity() {
    }

    /**
     * Works as an alias: requesting the map entry yields the Factory below, with no code of its
     * own.
     */
    @Binds
    @IntoMap
    @ClassKey(PartyOptionsActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(PartyOptionsActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface PartyOptionsActivity_Subcomponent extends AndroidInjector<PartyOptionsActivity_> {
        /**
         * The inherited create call receives the activity itself and returns the injector that
         * fills its members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PartyOptionsActivity_> {
        }
    }
}

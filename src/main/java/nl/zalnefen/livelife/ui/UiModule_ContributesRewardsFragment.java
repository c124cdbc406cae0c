/*
 * Contributes an injector for RewardsFragment_ by mapping its class to the nested subcomponent's
 * factory.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment_;

@Module(subcomponents = UiModule_ContributesRewardsFragment.RewardsFragment_Subcomponent.class)
public abstract class UiModule_ContributesRewardsFragment {
    /**
     * Never instantiated; Dagger reads only its annotations.
     */
    private UiModule_ContributesRewardsFragment() {
    }

    /**
     * Factories for many classes share one map through the wildcard value type.
     */
    @Binds
    @IntoMap
    @ClassKey(RewardsFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(RewardsFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface RewardsFragment_Subcomponent extends AndroidInjector<RewardsFragment_> {
        /**
         * create binds the fragment instance into a fresh subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RewardsFragment_> {
        }
    }
}

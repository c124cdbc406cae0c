/*
 * Registers the subcomponent factory for RewardDetailActivity_ in the class-keyed map of injector
 * factories.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;

/**
 * Naming the subcomponent here makes it a child of the installing component.
 */
@Module(subcomponents = UiModule_ContributesRewardDetailActivity.RewardDetailActivity_Subcomponent.class)
public abstract class UiModule_ContributesRewardDetailActivity {
    private UiModule_ContributesRewardDetailActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(RewardDetailActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(RewardDetailActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface RewardDetailActivity_Subcomponent extends AndroidInjector<RewardDetailActivity_> {
        /**
         * Dagger implements this; create is inherited.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RewardDetailActivity_> {
        }
    }
}

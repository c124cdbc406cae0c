/*
 * Binds the MyPartyFragment_Subcomponent factory into Dagger Android's class-keyed injector map,
 * so a MyPartyFragment_ instance can be member-injected.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;

@Module(subcomponents = UiModule_ContributesMyPartyFragment.MyPartyFragment_Subcomponent.class)
public abstract class UiModule_ContributesMyPartyFragment {

    /**
     * The module holds only abstract declarations, so Dagger never needs an instance, and the
     * private constructor prevents creating one.
     */
    private UiModule_ContributesMyPartyFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyPartyFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MyPartyFragment_Subcomponent.Factory builder);

    @Subcomponent
    public interface MyPartyFragment_Subcomponent extends AndroidInjector<MyPartyFragment_> {
        /**
         * Dagger implements this; create takes the instance and returns its subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MyPartyFragment_> {
        }
    }
}

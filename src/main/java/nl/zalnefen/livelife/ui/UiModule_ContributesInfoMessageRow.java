/*
 * Makes InfoMessageRow_ member-injectable via Dagger Android by binding the
 * InfoMessageRow_Subcomponent factory into the map keyed by class.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.chat.chat_recycler_item_views.InfoMessageRow_;

@Module(subcomponents = UiModule_ContributesInfoMessageRow.InfoMessageRow_Subcomponent.class)
public abstract class UiModule_ContributesInfoMessageRow {

    private UiModule_ContributesInfoMessageRow() {
    }

    /**
     * Dagger Android's dispatcher finds this entry only if the injected object's runtime class is
     * exactly InfoMessageRow_ and this map belongs to the component it uses.
     */
    @Binds
    @IntoMap
    @ClassKey(InfoMessageRow_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(InfoMessageRow_Subcomponent.Factory builder);

    @Subcomponent
    public interface InfoMessageRow_Subcomponent extends AndroidInjector<InfoMessageRow_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<InfoMessageRow_> {
        }
    }
}

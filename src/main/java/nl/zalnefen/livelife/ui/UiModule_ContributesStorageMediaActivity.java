/*
 * Binds the subcomponent factory for StorageMediaActivity_ into the class-keyed injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;

/**
 * The subcomponent becomes part of the graph of whichever component installs this module.
 */
@Module(subcomponents = UiModule_ContributesStorageMediaActivity.StorageMediaActivity_Subcomponent.class)
public abstract class UiModule_ContributesStorageMediaActivity {
    private UiModule_ContributesStorageMediaActivity() {
    }

    /**
     * A duplicate key for StorageMediaActivity_ in the same component would make the map invalid.
     */
    @Binds
    @IntoMap
    @ClassKey(StorageMediaActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(StorageMediaActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface StorageMediaActivity_Subcomponent extends AndroidInjector<StorageMediaActivity_> {
        /**
         * create binds the activity instance; Dagger implements it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StorageMediaActivity_> {
        }
    }
}

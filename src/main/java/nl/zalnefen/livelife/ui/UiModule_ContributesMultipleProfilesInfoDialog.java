/*
 * Registers MultipleProfilesInfoDialog_ for Dagger Android member injection, binding its
 * subcomponent factory into the injector map under that class so the dispatcher can build a
 * per-instance injector.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;

@Module(subcomponents = UiModule_ContributesMultipleProfilesInfoDialog.MultipleProfilesInfoDialog_Subcomponent.class)
public abstract class UiModule_ContributesMultipleProfilesInfoDialog {

    private UiModule_ContributesMultipleProfilesInfoDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(MultipleProfilesInfoDialog_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MultipleProfilesInfoDialog_Subcomponent.Factory builder);

    /**
     * The subcomponent only inherits AndroidInjector's inject method; with no modules, everything
     * MultipleProfilesInfoDialog_ needs must already be bound in the parent component.
     */
    @Subcomponent
    public interface MultipleProfilesInfoDialog_Subcomponent extends AndroidInjector<MultipleProfilesInfoDialog_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MultipleProfilesInfoDialog_> {
        }
    }
}

/*
 * Registers LocationGalleryFragment_ with Dagger Android by declaring its subcomponent and
 * contributing that subcomponent's factory to the class-keyed injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryFragment_;

@Module(subcomponents = UiModule_ContributesLocationGalleryFragment.LocationGalleryFragment_Subcomponent.class)
public abstract class UiModule_ContributesLocationGalleryFragment {

    private UiModule_ContributesLocationGalleryFragment() {
    }

    /**
     * Keyed by the exact class, so only an instance whose runtime class is
     * LocationGalleryFragment_ will find this factory.
     */
    @Binds @IntoMap @ClassKey(LocationGalleryFragment_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(LocationGalleryFragment_Subcomponent.Factory builder);

    /**
     * Adds no modules, so its dependencies come from the installing component.
     */
    @Subcomponent
    public interface LocationGalleryFragment_Subcomponent extends AndroidInjector<LocationGalleryFragment_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LocationGalleryFragment_> {}
    }

}

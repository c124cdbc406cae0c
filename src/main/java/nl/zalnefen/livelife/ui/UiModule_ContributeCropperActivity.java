/*
 * Binds CropperActivity_ into the class-keyed injector map, so injecting a CropperActivity_
 * instance builds a CropperActivity_Subcomponent that fills its @Inject members from the parent
 * component's bindings.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_;

@dagger.Module(subcomponents = UiModule_ContributeCropperActivity.CropperActivity_Subcomponent.class)
public abstract class UiModule_ContributeCropperActivity {
  private UiModule_ContributeCropperActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CropperActivity_.class)
  
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CropperActivity_Subcomponent.Factory builder);

  @Subcomponent
  public interface CropperActivity_Subcomponent extends AndroidInjector<CropperActivity_> {
    /**
     * The factory's create method takes the activity instance and binds it, so the subcomponent
     * can also supply the activity itself as a dependency.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropperActivity_> {}
  }
}

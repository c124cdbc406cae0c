/*
 * Registers EnterCodeActivity_ for injection: the @IntoMap binding places its subcomponent factory
 * under EnterCodeActivity_.class, where the dispatching injector finds it by the instance's
 * runtime class.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodeActivity_;

@dagger.Module(subcomponents = UiModule_ContributeEnterCodeActivity.EnterCodeActivity_Subcomponent.class)
public abstract class UiModule_ContributeEnterCodeActivity {
  private UiModule_ContributeEnterCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EnterCodeActivity_.class)
  
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EnterCodeActivity_Subcomponent.Factory builder);

  /**
   * The subcomponent lists no modules or scope, so it adds nothing beyond the injected activity to
   * what its parent provides.
   */
  @Subcomponent
  public interface EnterCodeActivity_Subcomponent extends AndroidInjector<EnterCodeActivity_> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EnterCodeActivity_> {}
  }
}

/*
 * Registers the injector for ChangeUsernameActivity_: a subcomponent that injects one activity
 * instance, and a map entry keyed by that class that points to the subcomponent's factory.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernameActivity_;

@dagger.Module(subcomponents = UiModule_ContributeChangeUsernameActivity.ChangeUsernameActivity_Subcomponent.class)
public abstract class UiModule_ContributeChangeUsernameActivity {
  private UiModule_ContributeChangeUsernameActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeUsernameActivity_.class)
  
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeUsernameActivity_Subcomponent.Factory builder);

  @Subcomponent
  public interface ChangeUsernameActivity_Subcomponent extends AndroidInjector<ChangeUsernameActivity_> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeUsernameActivity_> {}
  }
}

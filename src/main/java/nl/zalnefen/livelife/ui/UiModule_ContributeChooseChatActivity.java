/*
 * Adds ChooseChatActivity_ to the injector map: the @ClassKey entry maps that class to a factory
 * that builds a new ChooseChatActivity_Subcomponent for each instance to be injected.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.choose_chat.ChooseChatActivity_;

@dagger.Module(subcomponents = UiModule_ContributeChooseChatActivity.ChooseChatActivity_Subcomponent.class)
public abstract class UiModule_ContributeChooseChatActivity {
  /**
   * The private constructor keeps the module from being instantiated or subclassed elsewhere;
   * Dagger uses only its annotations.
   */
  private UiModule_ContributeChooseChatActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseChatActivity_.class)
  
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseChatActivity_Subcomponent.Factory builder);

  @Subcomponent
  public interface ChooseChatActivity_Subcomponent extends AndroidInjector<ChooseChatActivity_> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseChatActivity_> {}
  }
}

/*
 * Adds ReportWordsActivity_ to the class-keyed injector map through the factory of its
 * subcomponent.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_;

@Module(subcomponents = UiModule_ContributesReportWordsActivityActivity.ReportWordsActivity_Subcomponent.class)
public abstract class UiModule_ContributesReportWordsActivityActivity {
    /**
     * Private constructor; the class only carries declarations for Dagger.
     */
    private UiModule_ContributesReportWordsActivityActivity() {
    }

    /**
     * Each class key may appear only once in a component's map, so this entry must not be repeated
     * in another installed module.
     */
    @Binds
    @IntoMap
    @ClassKey(ReportWordsActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ReportWordsActivity_Subcomponent.Factory builder);

    @Subcomponent
    public interface ReportWordsActivity_Subcomponent extends AndroidInjector<ReportWordsActivity_> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportWordsActivity_> {
        }
    }
}

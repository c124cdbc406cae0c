/*
 * Dagger singleton component that joins the Android injection, app, data and UI modules so it can
 * inject dependencies into the App.
 */
package nl.zalnefen.livelife.di;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.ui.UiModule;

@Component(modules = {AndroidInjectionModule.class, AppModule.class,
DataModule.class, UiModule.class})
@Singleton
public interface AppComponent extends AndroidInjector<App> {
    void inject(App injectApp);

    @Component.Builder
    interface Builder {
        /**
         * AppModule must be passed in here before build(), because it wraps the App instance and
         * has no no-argument constructor Dagger could call.
         */
        Builder appModule(AppModule appModule);

        AppComponent build();
    }
}

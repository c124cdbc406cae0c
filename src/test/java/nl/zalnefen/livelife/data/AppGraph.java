package nl.zalnefen.livelife.data;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import javax.inject.Provider;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.di.AppComponent;
import nl.zalnefen.livelife.di.AppModule;
import nl.zalnefen.livelife.di.DaggerAppComponent;

import org.robolectric.RuntimeEnvironment;

/** The app's Dagger graph, built as App builds it; an instance is taken from the component's own getter or provider. */
final class AppGraph {

    private AppGraph() {
    }

    private static App sApp;
    private static AppComponent sComponent;

    static <T> T get(Class<T> type) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        if (app != sApp) {
            sApp = app;
            sComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        }
        AppComponent component = sComponent;
        for (Method method : component.getClass().getDeclaredMethods()) {
            if (method.getParameterCount() == 0 && method.getReturnType() == type) {
                method.setAccessible(true);
                return type.cast(method.invoke(component));
            }
        }
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new IllegalArgumentException("No " + type.getName() + " in the graph");
    }
}

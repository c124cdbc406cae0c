package nl.zalnefen.livelife.di;

import nl.zalnefen.livelife.App;

/**
 * Default method implementations for {@link AppComponent}.
 */
public final class AppComponentDefaults {
    /**
     * Any argument that is not an App throws ClassCastException before injection starts.
     */
    public static void injectDefault(AppComponent instance, Object app) {
        instance.inject((App) app);
    }
}

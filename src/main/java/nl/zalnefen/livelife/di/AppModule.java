/*
 * Dagger module that exposes the App given to its constructor, as both App and Context, and builds
 * app-wide helpers from that context. Bindings marked Singleton are created once per component.
 * Context and SharedPreferences are unscoped, so their methods run again on each injection.
 */
package nl.zalnefen.livelife.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.data.providers.AdManagerProviderImpl;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.utils.CurrencyConverter;

/**
 * App level Dagger module.
 */

@dagger.Module
public class AppModule {

    private final App mApp;

    private final Context mContext;

    public AppModule(App app) {
        mApp = app;
        // The App doubles as the Context, so mApp and mContext reference the same object.
        mContext = app;
    }

    /**
     * Static, so Dagger can call it without an AppModule instance.
     */
    @Singleton
    @Provides
    static Gson provideGson() {
        return new Gson();
    }

    @Provides
    public Context provideContext() {
        return mContext;
    }

    @Singleton
    @Provides
    public App provideApplication() {
        return mApp;
    }

    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        // Opens a private preferences file named after the app's package name; being unscoped,
        // this lookup repeats on every injection.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    public UserLocationUtils provideUserLocationUtils() {
        // Built from the application context rather than an Activity, so the instance can outlive
        // any single screen.
        return new UserLocationUtils(mContext);
    }

    @Singleton
    @Provides
    public AdManagerProvider provideAdManagerProvider() {
        return new AdManagerProviderImpl(mContext);
    }

    @Singleton
    @Provides
    public CurrencyConverter provideCurrencyConverter() {
        return new CurrencyConverter();
    }
}

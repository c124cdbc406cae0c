package nl.zalnefen.livelife.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Host fix for Robolectric, which does not create the manifest's content providers before
 * Application.onCreate (robolectric issue 8461). On a device, Facebook's FacebookInitProvider
 * initialises the SDK first; here that happens when the app first activates app events.
 */
@Implements(AppEventsLogger.class)
public class ShadowAppEventsLogger {

    @Implementation
    protected static void activateApp(Application application) {
        FacebookSdk.sdkInitialize(application);
        reflector(AppEventsLoggerReflector.class).activateApp(application);
    }

    @ForType(AppEventsLogger.class)
    interface AppEventsLoggerReflector {
        @Static
        @Direct
        void activateApp(Application application);
    }
}

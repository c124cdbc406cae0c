/*
 * Robolectric test of the location service's send step. Before the service is created, it signs in
 * a user, grants both location permissions and turns on high-accuracy location mode. Once the
 * service has started, the test waits until the service's location helper has registered its
 * callback and hands that callback one fixed position through reflection. It then waits for the
 * service to stop itself and checks two results: the coordinates stored under the user's
 * lastKnownLocation, and a next alarm about 15 minutes ahead aimed at the location receiver.
 */
package nl.zalnefen.livelife.push;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.broadcast_receivers.SendCurrentLocationBroadcastReceiver;
import nl.zalnefen.livelife.data.services.CurrentLocationForegroundService;
import nl.zalnefen.livelife.AppScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The boot chain's last part: the foreground service sends the device's position, schedules the next fetch, stops. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceSendTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * throws NoSuchFieldException; setAccessible lets the private field be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theServiceSendsThePositionSchedulesTheNextFetchAndStops() throws Exception {
        // signed in before the service is first loaded (it reads the sign-in then)
        String uid = AppScreens.signUp("Wanderer");
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and location mode are set before the service starts, so its checks let it
        // ask for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);

        ServiceController<CurrentLocationForegroundService> service =
                Robolectric.buildService(CurrentLocationForegroundService.class).create().startCommand(0, 1);
        // No Play services here: the position goes to the callback the service registered for one fix.
        Object utils = field(service.get(), "userLocationUtils");
        // A non-null callback field shows the service has asked for a fix; until then there is
        // nothing to deliver a position to.
        Waits.until("a location request", () -> field(utils, "updateLocationCallback") != null);
        // The coordinates are compared below within 1e-9, so the stored values must match these
        // exactly, without rounding.
        android.location.Location position = new android.location.Location("fused");
        position.setLatitude(52.3731);
        position.setLongitude(4.8932);
        ((LocationCallback) field(utils, "updateLocationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(position)));

        Waits.until("the service stopped", () -> shadowOf(service.get()).isStoppedBySelf());
        Map<?, ?> stored = (Map<?, ?>) AppScreens.value("users/" + uid + "/lastKnownLocation");
        assertNotNull("the sent position", stored);
        // The stored values are read through Number because the database map may hold them as
        // Double or Long.
        assertEquals(52.3731, ((Number) stored.get("latitude")).doubleValue(), 1e-9);
        assertEquals(4.8932, ((Number) stored.get("longitude")).doubleValue(), 1e-9);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull("the next fetch", alarm);
        // Measured from after the service stopped, so the next fetch must lie at least 14 minutes
        // beyond the end of the run, not just beyond its start.
        assertTrue("in about 15 minutes", alarm.triggerAtTime >= System.currentTimeMillis() + 14 * 60_000);
        assertEquals(SendCurrentLocationBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}

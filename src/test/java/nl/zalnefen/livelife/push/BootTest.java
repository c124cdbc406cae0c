/*
 * Robolectric test of the chain that follows a device boot. It checks that BOOT_COMPLETED resolves
 * to the boot receiver alone and runs that receiver. It then reads the alarm the receiver
 * schedules and delivers that alarm's intent to the location receiver, which must start the
 * location foreground service. Finally it builds the service from the started intent and expects a
 * foreground notification and a self-stop within a bounded wait. Each step takes its input from
 * the shadow state the step before it left, so the steps only work in this order.
 */
package nl.zalnefen.livelife.push;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.broadcast_receivers.BootReceiver;
import nl.zalnefen.livelife.data.broadcast_receivers.SendCurrentLocationBroadcastReceiver;
import nl.zalnefen.livelife.data.services.CurrentLocationForegroundService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    /**
     * Signing out before the test means a sign-in left by an earlier test in the same process
     * cannot change what the receivers and the service do.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void bootSchedulesTheLocationFetchWhoseAlarmStartsTheForegroundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system delivers BOOT_COMPLETED to the receivers the manifest registers for it.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // setPackage limits the query to this app, so a size of one means the manifest registers
        // no other receiver of this app for BOOT_COMPLETED.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot.setPackage(app.getPackageName()), 0);
        assertEquals(1, receivers.size());
        assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);
        BroadcastReceiver receiver = new BootReceiver();
        // Read before onReceive, so the trigger-time check below measures from a moment no later
        // than the scheduling.
        long before = System.currentTimeMillis();
        receiver.onReceive(app, boot);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("the next location fetch", alarm);
        // The bound is 14 minutes rather than 15, which leaves a minute of slack: with before at
        // 1,000,000 ms the alarm must trigger at 1,840,000 ms or later.
        assertTrue("in about 15 minutes", alarm.triggerAtTime >= before + 14 * 60_000);
        // The saved intent is the one the alarm's PendingIntent broadcasts when it fires, so
        // handing it to the receiver runs what the alarm triggers without moving the clock.
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SendCurrentLocationBroadcastReceiver.class.getName(), fire.getComponent().getClassName());

        new SendCurrentLocationBroadcastReceiver().onReceive(app, fire);
        Intent start = shadowOf(app).getNextStartedService();
        // Intents without a component are implicit requests, so they are skipped until the first
        // explicit one, which is the intent compared below.
        while (start != null && start.getComponent() == null) {
            start = shadowOf(app).getNextStartedService(); // the ads SDK's own service requests
        }
        assertEquals(CurrentLocationForegroundService.class.getName(), start.getComponent().getClassName());

        // The service runs in the foreground and stops once it is done: at once when it may not send, else after
        // the location attempt (Play services' fused location, which this host lacks, fails or times out).
        ServiceController<CurrentLocationForegroundService> service =
                Robolectric.buildService(CurrentLocationForegroundService.class, start).create();
        // Only create() has run at this point, so the notification is already posted before any
        // start command.
        assertNotNull("the foreground notification", shadowOf(service.get()).getLastForegroundNotification());
        service.startCommand(0, 1);
        // The loop gives the service at most 20 seconds of wall time, settling pending work on
        // each pass; the assertion after it reports the case where the deadline passed first.
        long end = System.currentTimeMillis() + 20_000;
        while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < end) {
            Waits.settle();
        }
        assertTrue("the service stopped", shadowOf(service.get()).isStoppedBySelf());
    }
}

/*
 * Checks the café's detail screen as reached from the locations list: the header with its share
 * and chat buttons, then the Info tab with hours, price, about text and its three outward actions.
 * Each test signs up a new e-mail user, seeds database values with AppScreens.set before opening
 * the screen, and reads the intents the screen starts back with awaitStarted. The Info test also
 * shifts the default time zone so the opening-hours check runs near local noon, and registers a
 * maps handler with the shadow package manager so the directions tap resolves.
 */
package nl.zalnefen.livelife.detail;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.openinghours.OpeningHoursFragment;
import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static nl.zalnefen.livelife.AppScreens.CAFE;
import static nl.zalnefen.livelife.AppScreens.CAFE_NAME;
import static nl.zalnefen.livelife.AppScreens.awaitStarted;
import static nl.zalnefen.livelife.AppScreens.text;
import static nl.zalnefen.livelife.AppScreens.value;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location detail screen opened from the locations list: its header, buttons and Info tab. */
@RunWith(RobolectricTestRunner.class)
public class LocationDetailTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    @Test
    public void rowOpensDetailWithHeaderTabsChatAndShare() throws Exception {
        String uid = AppScreens.signUp("header");
        // Seeded before the screen opens so the header can show Visited 3 times.
        AppScreens.set("users/" + uid + "/forumStatus/visitCount/" + CAFE, 3L);

        LocationDetailActivity_ screen = AppScreens.openCafeFromList();
        View root = screen.getWindow().getDecorView();

        assertEquals(CAFE_NAME, text(root, R.id.location_detail_title));
        AppScreens.until("the visit count", () -> "Visited 3 times".equals(text(root, R.id.location_view_visited_label))
                && root.findViewById(R.id.location_view_visited_label).getVisibility() == View.VISIBLE);
        // The distance text only has to be non-empty; its value is not asserted.
        AppScreens.until("the distance", () -> !text(root, R.id.location_detail_distance).isEmpty());
        // Six tabs; the other tests reach them by index, 0 for Info up to 5 for the poll.
        assertEquals(6, ((TabLayout) root.findViewById(R.id.location_detail_tabview)).getTabCount());
        // an e-mail user has no Facebook friends to count
        assertEquals(View.GONE, root.findViewById(R.id.location_detail_facebook_layout).getVisibility());

        root.findViewById(R.id.shareChat).performClick();
        // awaitStarted returns the intent the location screen started after the share tap.
        Intent share = awaitStarted(screen);
        assertEquals(ShareLocationActivity_.class.getName(), share.getComponent().getClassName());

        // a public room: the button opens the chat
        AppScreens.until("the chat button", () -> "Open chat".equals(text(root, R.id.location_detail_button)));
        root.findViewById(R.id.location_detail_button).performClick();
        Intent chat = awaitStarted(screen);
        assertEquals(ChatActivity_.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void infoTabShowsHoursPriceAboutAndSendsDirectionsFeedbackAndLeave() throws Exception {
        String uid = AppScreens.signUp("info");
        Map<String, Object> member = new HashMap<>();
        member.put("username", "info");
        member.put("likeCount", 0L);
        member.put("isActive", true);
        // A room-users entry for this uid is what the Leave button is later expected to remove.
        AppScreens.set("room-users/" + CAFE + "/" + uid, member);
        AppScreens.set("locationHasModerator/" + CAFE, null); // no moderator: the feedback goes to the creator
        // This navigation intent is registered as resolvable below and later compared by its data
        // URI with the one the app starts.
        Intent maps = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=" + 52.37455 + "," + 4.88387))
                .setPackage("com.google.android.apps.maps");
        installMaps(maps);
        // today's hours run past midnight (00:01 to 00:00 the next day), and the device's clock is near noon: open now
        TimeZone zone = TimeZone.getDefault();
        // Current UTC hour, 0 to 23; the zone GMT(12 - hour) then puts local time near noon, e.g.
        // at 15:xx UTC the zone is GMT-3 and local time 12:xx, with offsets between -11 and +12.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", 12 - hour)));
        // The weekday is taken after the zone change, so it matches the day the app sees when it
        // checks today's hours.
        String today = new SimpleDateFormat("EEEE", Locale.US).format(new Date()).toLowerCase(Locale.US);
        AppScreens.set("locations/" + CAFE + "/openingHours/" + today + "/openingTime", "00:01");
        AppScreens.set("locations/" + CAFE + "/openingHours/" + today + "/closingTime", "00:00");

        LocationDetailActivity_ screen = AppScreens.openCafeFromList();
        OpeningHoursFragment info = AppScreens.tab(screen, 0, OpeningHoursFragment.class);
        View root = info.requireView();

        AppScreens.until("today's hours", () -> text(root, R.id.info_today_hours).equals("Today open"));
        // The original default zone is restored once the hours text has been read, so the
        // remaining steps run in it.
        TimeZone.setDefault(zone);
        AppScreens.until("the price range", () -> "Moderate (€€)".equals(text(root, R.id.info_price_range_number)));
        assertTrue(text(root, R.id.info_about_summary).startsWith("A brown café on the Prinsengracht"));
        root.findViewById(R.id.opening_times_toggle_container).performClick();
        assertEquals("Hide opening hours", text(root, R.id.opening_times_toggle_text));
        // The expanded hours list, flattened to lines of text, must include a Monday line.
        assertTrue(Arrays.asList(AppScreens.texts(root.findViewById(R.id.opening_times_layout)).split("\n")).contains("Monday"));

        root.findViewById(R.id.get_directions).performClick();
        // With the maps handler installed, the directions tap starts an intent whose data equals
        // the registered one.
        Intent directions = awaitStarted(screen);
        assertEquals(maps.getData(), directions.getData());

        root.findViewById(R.id.feedback_button_send).performClick();
        Intent chooser = awaitStarted(screen);
        // The feedback tap starts a chooser; the mail intent itself travels inside it as
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"host@example.invalid"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("LiveLife feedback for: " + CAFE_NAME, mail.getStringExtra(Intent.EXTRA_SUBJECT));

        AppScreens.until("the Leave button", () -> root.findViewById(R.id.leave_location_button).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.leave_location_button).performClick();
        // The dialog is looked up repeatedly until dialogOf finds one on the screen.
        AppScreens.until("the leave dialog", () -> AppScreens.dialogOf(screen) != null);
        CustomDialog dialog = AppScreens.dialogOf(screen);
        // right_button confirms leaving; the wait then needs both the room-users entry gone and
        // the Leave button hidden.
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.right_button).performClick();
        AppScreens.until("leaving the room", () -> value("room-users/" + CAFE + "/" + uid) == null
                && root.findViewById(R.id.leave_location_button).getVisibility() == View.GONE);
    }

    /**
     * Registers a resolve entry for the given intent with Robolectric's package manager so the
     * intent resolves to a maps activity rather than to no handler.
     */
    private static void installMaps(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.google.android.apps.maps";
        info.activityInfo.name = "com.google.android.maps.MapsActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}

/*
 * Drives the event detail screen under Robolectric. Each test signs up a fresh user, writes or
 * edits event data with AppScreens.set, reaches the event through the café's Events tab with
 * openEvent, then taps views and waits with AppScreens.until until the screen and the stored data
 * agree. The uid field links a test to the @After step, which deletes that user's attendance entry
 * so the next test starts from the seeded two other attendees. Tests that change seeded data put
 * it back in a finally block.
 */
package nl.zalnefen.livelife.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import static nl.zalnefen.livelife.AppScreens.CAFE;
import static nl.zalnefen.livelife.AppScreens.rows;
import static nl.zalnefen.livelife.AppScreens.text;
import static nl.zalnefen.livelife.AppScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Location detail -> Events -> the jazz night's detail screen: Attend, View all, a person's card. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    /**
     * Database path of the seeded jazz night's attendee map; appending a uid gives that user's
     * entry, which holds true while they attend.
     */
    private static final String ATTENDEES = "locations/" + CAFE + "/events/evt-jazz-night/attendees/";

    /**
     * Set by each test from signUp and read in leaveTheJazzNight, so the cleanup removes the entry
     * of the user this test signed up.
     */
    private String uid;

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    @After
    public void leaveTheJazzNight() {
        // Setting the entry to null removes this user's attendance; otherwise the next test would
        // find three attendees instead of two others.
        AppScreens.set(ATTENDEES + uid, null);
    }

    @Test
    public void attendAddsTheUserAndViewAllListsAttendeesThatOpenTheProfileCard() throws Exception {
        uid = AppScreens.signUp("attendee");
        EventDetailActivity_ detail = openJazzNight();
        View root = detail.getWindow().getDecorView();
        // The button being enabled is taken as the sign that the event has loaded, before its
        // label and count are read.
        AppScreens.until("the event", () -> root.findViewById(R.id.event_detail_attend_button).isEnabled());
        assertEquals("Attend", text(root, R.id.event_detail_attend_button));
        assertEquals("2 other people are attending", text(root, R.id.event_detail_attendees_text));

        root.findViewById(R.id.event_detail_attend_button).performClick();
        // Waits for both the stored flag and the re-enabled button, so the label and count below
        // are read only after the write is back on screen: the count goes from 2 others to You and
        // 2 others.
        AppScreens.until("the attendance", () -> Boolean.TRUE.equals(value(ATTENDEES + uid))
                && root.findViewById(R.id.event_detail_attend_button).isEnabled());
        assertEquals("Cancel attendance", text(root, R.id.event_detail_attend_button));
        assertEquals("You and 2 other people are attending", text(root, R.id.event_detail_attendees_text));

        root.findViewById(R.id.event_detail_attendees_view_all).performClick();
        // awaitStarted returns the intent the detail screen started; the attendees screen is then
        // built from that intent by hand.
        Intent all = AppScreens.awaitStarted(detail);
        assertEquals(EventAttendeesActivity_.class.getName(), all.getComponent().getClassName());
        EventAttendeesActivity_ attendees = Robolectric.buildActivity(EventAttendeesActivity_.class, all).setup().get();
        RecyclerView list = attendees.findViewById(R.id.attendees_recycler_view);
        // Three rows, the two seeded attendees plus this user, and Anna's name must be bound
        // before rows are looked up by name.
        AppScreens.until("three attendees", () -> rows(list).size() == 3 && names(list).contains("Anna"));
        assertEquals(3, names(list).size());
        assertEquals(true, names(list).contains("attendee"));

        // rows and names walk the same list in the same order, so the index of Anna's name picks
        // her row.
        rows(list).get(names(list).indexOf("Anna")).performClick();
        // The card is a fragment on the attendees screen whose view only exists some time after it
        // is added, hence both checks.
        AppScreens.until("the profile card", () -> card(attendees) != null && card(attendees).getView() != null);
        assertEquals("Anna", text(card(attendees).getView(), R.id.user_name));
    }

    @Test
    public void attendingTwiceTakesTheUserOffTheListAgain() throws Exception {
        uid = AppScreens.signUp("undecided");
        EventDetailActivity_ detail = openJazzNight();
        View root = detail.getWindow().getDecorView();
        View attend = root.findViewById(R.id.event_detail_attend_button);
        AppScreens.until("the event", attend::isEnabled);
        attend.performClick();
        // The first tap has to reach the data and re-enable the button before the second tap
        // toggles the attendance back.
        AppScreens.until("the attendance", () -> Boolean.TRUE.equals(value(ATTENDEES + uid)) && attend.isEnabled());

        attend.performClick();
        // Cancelling counts as done only when the entry is gone, the button is usable and its
        // label reads Attend again.
        AppScreens.until("the cancelled attendance", () -> value(ATTENDEES + uid) == null
                && attend.isEnabled() && "Attend".equals(text(root, R.id.event_detail_attend_button)));
        assertEquals("2 other people are attending", text(root, R.id.event_detail_attendees_text));
        assertNull(value(ATTENDEES + uid));
    }

    @Test
    public void aPastEventOffersNoAttendAndSaysWhoAttended() throws Exception {
        uid = AppScreens.signUp("late");
        // A per-user id keeps this event apart from other runs; the finally block deletes it
        // again.
        String path = "locations/" + CAFE + "/events/evt-past-" + uid;
        Map<String, Object> event = new HashMap<>();
        event.put("id", "evt-past-" + uid);
        event.put("locationId", CAFE);
        event.put("title", "Last week's quiz");
        event.put("description", "Quiz");
        // Start 90,000,000 ms (25 hours) ago and end 86,400,000 ms (24 hours) ago, so the event
        // ended a day before the test runs.
        event.put("startTime", System.currentTimeMillis() - 90_000_000L);
        event.put("endTime", System.currentTimeMillis() - 86_400_000L);
        event.put("price", 0.0);
        event.put("currency", "€");
        event.put("cancelled", false);
        // One attendee besides the viewer gives the past-tense text 1 other people attended, and
        // the Attend button is expected to be gone.
        event.put("attendees", Collections.singletonMap("seed-user-anna", true));
        AppScreens.set(path, event);
        try {
            View root = openEvent("Last week's quiz").getWindow().getDecorView();
            AppScreens.until("the event", () -> "1 other people attended".equals(text(root, R.id.event_detail_attendees_text)));
            assertEquals(View.GONE, root.findViewById(R.id.event_detail_attend_button).getVisibility());
        } finally {
            AppScreens.set(path, null);
        }
    }

    @Test
    public void aLongDescriptionOpensOnTheFirstTapOnReadMore() throws Exception {
        uid = AppScreens.signUp("reader");
        String path = "locations/" + CAFE + "/events/evt-jazz-night/description";
        // The seeded description is kept so the finally block can restore it for later tests.
        Object description = value(path);
        // 100 copies of a 20-character sentence joined by spaces make 2,099 characters, long
        // enough for the read-more link to appear.
        AppScreens.set(path, String.join(" ", Collections.nCopies(100, "Jazz all night long.")));
        try {
            View root = openJazzNight().getWindow().getDecorView();
            TextView more = root.findViewById(R.id.readmore_text);
            AppScreens.until("the read-more link", () -> more.getVisibility() == View.VISIBLE && "Read more".contentEquals(more.getText()));
            // Read less and an unlimited line count are asserted right after the single click with
            // no wait, which is what the first tap means here.
            more.performClick();
            assertEquals("Read less", more.getText().toString());
            assertEquals(Integer.MAX_VALUE, ((TextView) root.findViewById(R.id.readmore_description)).getMaxLines());
        } finally {
            AppScreens.set(path, description);
        }
    }

    private static EventDetailActivity_ openJazzNight() throws Exception {
        return openEvent("Jazz night");
    }

    /**
     * Locations list -> café -> Events tab -> the event. The host's choreographer is paused, so each
     * slice of idled time runs one frame.
     */
    private static EventDetailActivity_ openEvent(String title) throws Exception {
        LocationDetailActivity_ screen = AppScreens.openCafeFromList();
        // Tab index 4 is the Events tab; its fragment's view holds the event list.
        View tab = AppScreens.tab(screen, 4, LocationEventsFragment.class).requireView();
        RecyclerView events = tab.findViewById(R.id.events_recycler_view);
        AppScreens.until(title, () -> names(events, R.id.event_title).contains(title));
        // The click goes to the row's R.id.parent view, and the row index comes from the title
        // list built from the same rows.
        rows(events).get(names(events, R.id.event_title).indexOf(title)).findViewById(R.id.parent).performClick();
        Intent open = AppScreens.awaitStarted(screen);
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(EventDetailActivity_.class, open).setup().get();
    }

    private static List<String> names(RecyclerView list) {
        return names(list, R.id.attendee_name);
    }

    /**
     * Reads the text of the given view id from each row returned by rows, in row order.
     */
    private static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row, id));
        }
        return names;
    }

    /**
     * Returns the first ProfileInfoDialog_ among the activity's fragments, or null while none has
     * been added.
     */
    private static ProfileInfoDialog_ card(EventAttendeesActivity_ activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileInfoDialog_) {
                return (ProfileInfoDialog_) fragment;
            }
        }
        return null;
    }
}

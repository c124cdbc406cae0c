/*
 * Covers the café's gallery tab (index 3) and events tab (index 4). Each database path a test
 * writes is recorded in added, and removeAdded sets each one to null after the test, so the seeded
 * gallery likes and event list stay as they were. addEvent builds an event record and records its
 * path in one step.
 */
package nl.zalnefen.livelife.detail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static nl.zalnefen.livelife.AppScreens.CAFE;
import static nl.zalnefen.livelife.AppScreens.awaitStarted;
import static nl.zalnefen.livelife.AppScreens.rows;
import static nl.zalnefen.livelife.AppScreens.text;
import static nl.zalnefen.livelife.AppScreens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gallery and events tabs of a location. */
@RunWith(RobolectricTestRunner.class)
public class LocationTabsTest {

    /**
     * Paths written by the current test; JUnit creates a new instance per test, so the list starts
     * empty each time.
     */
    private final List<String> added = new ArrayList<>();

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    @After
    public void removeAdded() {
        for (String path : added) {
            AppScreens.set(path, null);
        }
    }

    @Test
    public void galleryLikeRaisesTheImagesCount() throws Exception {
        String uid = AppScreens.signUp("gallery");
        String likes = "locations/" + CAFE + "/gallery/img-terrace/likes";
        // The like count before the test is the size of the image's likes map, read straight from
        // the data.
        int before = ((Map<?, ?>) value(likes)).size();

        LocationDetailActivity_ screen = AppScreens.openCafeFromList();
        View root = AppScreens.tab(screen, 3, LocationGalleryFragment.class).requireView();

        AppScreens.until("the first image", () -> "The terrace on a summer evening".equals(text(root, R.id.gallery_selected_image_description))
                && String.valueOf(before).equals(text(root, R.id.total_likes)));
        // Two gallery images are seeded.
        assertEquals(2, rows(root.findViewById(R.id.gallery_recycler_view)).size());
        root.findViewById(R.id.gallery_like_icon).performClick();
        AppScreens.until("the raised count", () -> String.valueOf(before + 1).equals(text(root, R.id.total_likes)));
        assertEquals(true, value(likes + "/" + uid));
        // Recorded for removal only once the like exists.
        added.add(likes + "/" + uid);
    }

    @Test
    public void eventsInOrderOpenTheEventDetail() throws Exception {
        String uid = AppScreens.signUp("attendee");
        long now = System.currentTimeMillis();
        // Starts 86,400,000 ms (24 hours) from now and ends 90,000,000 ms (25 hours) from now.
        addEvent("evt-soon-" + uid, "Quiz night", now + 86_400_000L, now + 90_000_000L);
        // Ran from 25 to 24 hours ago, so it is past and expected last.
        addEvent("evt-past-" + uid, "Old party", now - 90_000_000L, now - 86_400_000L);

        LocationDetailActivity_ screen = AppScreens.openCafeFromList();
        View tab = AppScreens.tab(screen, 4, LocationEventsFragment.class).requireView();
        RecyclerView list = tab.findViewById(R.id.events_recycler_view);
        // At least three titles: the seeded jazz night plus the two added events.
        AppScreens.until("the events", () -> titles(list).size() >= 3);
        List<String> titles = titles(list);
        // the next event first, then later ones, past events last
        assertTrue(titles.toString(), titles.indexOf("Quiz night") < titles.indexOf("Jazz night"));
        assertEquals("Old party", titles.get(titles.size() - 1));

        rows(list).get(titles.indexOf("Jazz night")).findViewById(R.id.parent).performClick();
        Intent open = awaitStarted(screen);
        assertEquals(EventDetailActivity_.class.getName(), open.getComponent().getClassName());
        // The started intent names the event and its location through the eventId and locationId
        // extras.
        assertEquals("evt-jazz-night", open.getStringExtra("eventId"));
        assertEquals(CAFE, open.getStringExtra("locationId"));
        // EventDetailActivity_ itself (Attend, View all -> attendees -> profile card): EventDetailTest
    }

    /**
     * Writes a minimal event under the café's events and remembers its path for removeAdded.
     */
    private void addEvent(String id, String title, long start, long end) {
        Map<String, Object> event = new HashMap<>();
        event.put("id", id);
        event.put("locationId", CAFE);
        event.put("title", title);
        event.put("description", title);
        event.put("startTime", start);
        event.put("endTime", end);
        event.put("price", 0.0);
        event.put("currency", "€");
        event.put("fileUrl", "file:///sdcard/LiveLife/seed/event-jazz-night.jpg");
        event.put("cancelled", false);
        String path = "locations/" + CAFE + "/events/" + id;
        AppScreens.set(path, event);
        added.add(path);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.event_title));
        }
        return titles;
    }
}

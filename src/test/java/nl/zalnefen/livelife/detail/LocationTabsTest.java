package nl.zalnefen.livelife.detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.event_detail.attendees.EventAttendeesActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventsFragment;
import nl.zalnefen.livelife.ui.location_detail.gallery.LocationGalleryFragment;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScoreFragment;
import nl.zalnefen.livelife.ui.location_detail.poll.PollFragment;
import nl.zalnefen.livelife.ui.utils.Formatter;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static nl.zalnefen.livelife.detail.DetailScreen.CAFE;
import static nl.zalnefen.livelife.detail.DetailScreen.awaitStarted;
import static nl.zalnefen.livelife.detail.DetailScreen.rows;
import static nl.zalnefen.livelife.detail.DetailScreen.text;
import static nl.zalnefen.livelife.detail.DetailScreen.valueAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gallery, events (with event detail and attendees), high scores and poll tabs of a location. */
@RunWith(RobolectricTestRunner.class)
public class LocationTabsTest {

    private final List<String> added = new ArrayList<>();

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void removeAdded() {
        for (String path : added) {
            DetailScreen.set(path, null);
        }
    }

    @Test
    public void galleryLikeRaisesTheImagesCount() throws Exception {
        String uid = DetailScreen.signUp("gallery");
        String likes = "locations/" + CAFE + "/gallery/img-terrace/likes";
        int before = ((Map<?, ?>) valueAt(likes)).size();

        LocationDetailActivity_ screen = DetailScreen.openCafeFromList();
        View root = DetailScreen.tab(screen, 3, LocationGalleryFragment.class).requireView();

        DetailScreen.until("the first image", () -> "The terrace on a summer evening".equals(text(root, R.id.gallery_selected_image_description))
                && String.valueOf(before).equals(text(root, R.id.total_likes)));
        assertEquals(2, rows(root.findViewById(R.id.gallery_recycler_view)).size());
        root.findViewById(R.id.gallery_like_icon).performClick();
        DetailScreen.until("the raised count", () -> String.valueOf(before + 1).equals(text(root, R.id.total_likes)));
        assertEquals(true, valueAt(likes + "/" + uid));
        added.add(likes + "/" + uid);
    }

    @Test
    public void eventsInOrderOpenDetailAttendAndAttendees() throws Exception {
        String uid = DetailScreen.signUp("attendee");
        long now = System.currentTimeMillis();
        addEvent("evt-soon-" + uid, "Quiz night", now + 86_400_000L, now + 90_000_000L);
        addEvent("evt-past-" + uid, "Old party", now - 90_000_000L, now - 86_400_000L);

        LocationDetailActivity_ screen = DetailScreen.openCafeFromList();
        View tab = DetailScreen.tab(screen, 4, LocationEventsFragment.class).requireView();
        RecyclerView list = tab.findViewById(R.id.events_recycler_view);
        DetailScreen.until("the events", () -> titles(list).size() >= 3);
        List<String> titles = titles(list);
        // the next event first, then later ones, past events last
        assertTrue(titles.toString(), titles.indexOf("Quiz night") < titles.indexOf("Jazz night"));
        assertEquals("Old party", titles.get(titles.size() - 1));

        rows(list).get(titles.indexOf("Jazz night")).findViewById(R.id.parent).performClick();
        Intent open = awaitStarted(screen);
        assertEquals(EventDetailActivity_.class.getName(), open.getComponent().getClassName());
        EventDetailActivity_ event = Robolectric.buildActivity(EventDetailActivity_.class, open).setup().get();
        View root = event.getWindow().getDecorView();
        TextView attend = root.findViewById(R.id.event_detail_attend_button);
        DetailScreen.until("the event", () -> "Jazz night".equals(text(root, R.id.event_title)) && attend.isEnabled());
        assertEquals("Attend", attend.getText().toString());

        attend.performClick();
        String me = "locations/" + CAFE + "/events/evt-jazz-night/attendees/" + uid;
        added.add(me);
        DetailScreen.until("attending", () -> Boolean.TRUE.equals(valueAt(me)) && attend.isEnabled()
                && "Cancel attendance".contentEquals(attend.getText()));

        root.findViewById(R.id.event_detail_attendees_view_all).performClick();
        Intent all = awaitStarted(event);
        assertEquals(EventAttendeesActivity_.class.getName(), all.getComponent().getClassName());
        EventAttendeesActivity_ attendees = Robolectric.buildActivity(EventAttendeesActivity_.class, all).setup().get();
        RecyclerView people = attendees.findViewById(R.id.attendees_recycler_view);
        DetailScreen.until("the attendees", () -> names(people).contains("attendee") && names(people).contains("Anna"));

        View anna = rows(people).get(names(people).indexOf("Anna"));
        DetailScreen.until("Anna's profile card", () -> {
            anna.performClick();
            DetailScreen.later(200);
            ProfileInfoDialog card = DetailScreen.fragment(attendees, ProfileInfoDialog.class);
            return card != null && card.isAdded();
        });

        attend.performClick();
        DetailScreen.until("no longer attending", () -> valueAt(me) == null && attend.isEnabled()
                && "Attend".contentEquals(attend.getText()));
    }

    @Test
    public void highScoresListTopUsersAndTheUsersOwnPlace() throws Exception {
        String uid = DetailScreen.signUp("scorer");
        String likes = "room-metadata/" + CAFE + "/likes";
        Map<String, Object> mine = new HashMap<>();
        mine.put("id", uid);
        mine.put("likeCount", 9L);
        DetailScreen.set(likes + "/" + uid, mine);
        added.add(likes + "/" + uid);
        int place = 1;
        for (Object each : ((Map<?, ?>) valueAt(likes)).values()) {
            if (((Number) ((Map<?, ?>) each).get("likeCount")).longValue() > 9) {
                place++;
            }
        }
        int expected = place;

        LocationDetailActivity_ screen = DetailScreen.openCafeFromList();
        View root = DetailScreen.tab(screen, 2, LocationHighScoreFragment.class).requireView();
        RecyclerView ranking = root.findViewById(R.id.rankingRecyclerview);
        DetailScreen.until("the ranking", () -> names(ranking).size() >= 4 && Formatter.ordinal(expected).equals(text(root, R.id.currentUserPlace)));
        List<String> names = names(ranking);
        assertEquals("Anna", names.get(0));
        assertEquals(expected - 1, names.indexOf("scorer"));
        assertEquals("9", text(root, R.id.receivedLikesCount));
        assertEquals("scorer", text(root, R.id.currentUserName));
    }

    @Test
    public void pollAnswerShowsResultsWithTheUsersVote() throws Exception {
        String uid = DetailScreen.signUp("voter");
        String poll = "locations/" + CAFE + "/polls/" + valueAt("locations/" + CAFE + "/polls/active");

        LocationDetailActivity_ screen = DetailScreen.openCafeFromList();
        View root = DetailScreen.tab(screen, 5, PollFragment.class).requireView();
        RecyclerView answers = root.findViewById(R.id.pollRecyclerView);
        DetailScreen.until("the poll", () -> "Which snack should be on the menu this summer?".equals(text(root, R.id.pollQuestion))
                && texts(answers).contains("Nachos"));

        View nachos = rows(answers).get(texts(answers).indexOf("Nachos"));
        nachos.findViewById(R.id.pollButton).performClick();
        String vote = poll + "/options/2/answers/" + uid;
        added.add(vote);
        DetailScreen.until("the vote", () -> Boolean.TRUE.equals(valueAt(vote)));
        int votes = 0;
        int nachosVotes = 0;
        List<?> options = (List<?>) valueAt(poll + "/options");
        for (int i = 0; i < options.size(); i++) {
            Object answered = ((Map<?, ?>) options.get(i)).get("answers");
            int count = answered == null ? 0 : ((Map<?, ?>) answered).size();
            votes += count;
            nachosVotes += i == 2 ? count : 0;
        }
        String share = new java.text.DecimalFormat("#.##").format(100.0 * nachosVotes / votes) + "%";
        DetailScreen.until("the results", () -> {
            for (View row : rows(answers)) {
                if ("Nachos".equals(text(row, R.id.pollAnswerName))) {
                    return share.equals(text(row, R.id.pollVotePercentage));
                }
            }
            return false;
        });
        assertTrue(text(root, R.id.pollTotalVotes).contains(String.valueOf(votes)));
    }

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
        DetailScreen.set(path, event);
        added.add(path);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.event_title));
        }
        return titles;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            String name = text(row, R.id.attendee_name);
            names.add(name != null ? name : text(row, R.id.user_name));
        }
        return names;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            String text = text(row, R.id.pollButton);
            texts.add(text != null ? text : text(row, R.id.pollAnswerName));
        }
        return texts;
    }
}

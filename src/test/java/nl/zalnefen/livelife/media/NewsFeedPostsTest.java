/*
 * Robolectric test of the three discover posts in the news feed: an event, a poll and a promotion.
 * A host account creates a party and a second account joins it, because the promotion needs a
 * party of two. The test then opens the feed and checks each row's text against the matching item
 * that getNewsFeeds returns for a fixed location. It opens the event post, answers the poll and
 * redeems the promotion. It checks the detail intent's extras, the stored poll answer, the stored
 * redemption and the visible "used" marker.
 */
package nl.zalnefen.livelife.media;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * News feed: the discover posts getNewsFeeds builds from the events, polls and promotions near the user; an event
 * post opens its detail, a poll post takes an answer, a promotion post is redeemed in range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsFeedPostsTest {

    /**
     * Location ID under which the event, the poll and the promotion are looked up and stored.
     */
    private static final String CAFE = "loc-cafe-grachtzicht";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    /**
     * The shown text is often a non-clickable child inside a row, so the method walks up the
     * parents to the first view that has a click listener. This requires some ancestor to have
     * one; otherwise the walk reaches a parent that is not a View and the cast throws.
     */
    private static void clickText(View root, String text) {
        View view = AppScreens.find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void discoverPostsOpenAnEventTakeAPollAnswerAndRedeemAPromotion() throws Exception {
        // the promotion asks for a party of two
        AppScreens.signUp("feedhost");
        // createParty returns a map, and the new party's ID is read from its partyId key.
        String partyId = (String) ((Map<String, Object>) AppScreens.call("createParty", new HashMap<>())).get("partyId");
        // Signing out lets the next signUp create a second account, so the party ends up with two
        // members: the host and this user.
        FirebaseAuth.getInstance().signOut();
        String uid = AppScreens.signUp("feed");
        Map<String, Object> join = new HashMap<>();
        join.put("partyId", partyId);
        AppScreens.call("joinParty", join);

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        RecyclerView posts = AppScreens.openNewsFeed(main);
        // Three children means that one row is bound for each post.
        Waits.until("the discover posts", () -> posts.getAdapter() != null && posts.getChildCount() == 3);
        // the posts in the backend's order
        Map<String, Object> here = new HashMap<>();
        here.put("latitude", 52.37455);
        here.put("longitude", 4.88387);
        List<?> feed = (List<?>) AppScreens.call("getNewsFeeds", Collections.singletonMap("location", here));
        List<View> rows = AppScreens.rows(posts);
        for (int i = 0; i < rows.size(); i++) {
            Map<?, ?> post = (Map<?, ?>) ((Map<?, ?>) feed.get(i)).get("data");
            String shown = AppScreens.texts(rows.get(i));
            // Events and promotions are matched by title and polls by question. String.valueOf
            // turns a missing value into the text "null" rather than throwing.
            assertTrue(shown, shown.contains(String.valueOf(post.containsKey("title") ? post.get("title") : post.get("question"))));
        }

        // findViewById returns the first matching view in the tree, and the assertions below
        // expect that view to be the event post's.
        posts.findViewById(R.id.parent).performClick();
        Intent detail = AppScreens.nextStarted(main, EventDetailActivity_.class);
        assertEquals("evt-jazz-night", detail.getStringExtra("eventId"));
        assertEquals(CAFE, detail.getStringExtra("locationId"));

        clickText(posts, "Nachos");
        // The answer is expected under option index 2 of the poll, keyed by the user's uid, with
        // the value true.
        String answer = "locations/" + CAFE + "/polls/poll-summer-snack/options/2/answers/" + uid;
        Waits.until("the poll answer", () -> Boolean.TRUE.equals(AppScreens.value(answer)));

        // Only the promotion post is expected to contain reward_view_button. "Yes" confirms the
        // redemption dialog.
        posts.findViewById(R.id.reward_view_button).performClick();
        AppScreens.clickInDialog(main, "Yes");
        Waits.until("the redeemed promotion", () ->
                Boolean.TRUE.equals(AppScreens.value("users/" + uid + "/promotions/" + CAFE + "/promo-happy-hour")));
        Waits.until("the post marked used", () -> posts.findViewById(R.id.reward_view_used).getVisibility() == View.VISIBLE);
    }
}

/*
 * Checks the café's poll tab (index 5): answering the seeded active poll, and the empty state when
 * no poll is marked active. The second test clears polls/active and puts the seeded id back in
 * finally, so the first test still finds its poll.
 */
package nl.zalnefen.livelife.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.poll.PollFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static nl.zalnefen.livelife.AppScreens.CAFE;
import static nl.zalnefen.livelife.AppScreens.rows;
import static nl.zalnefen.livelife.AppScreens.text;
import static nl.zalnefen.livelife.AppScreens.value;
import static org.junit.Assert.assertEquals;

/** The location's poll tab: the active poll, an answer, the results with the user's vote. */
@RunWith(RobolectricTestRunner.class)
public class LocationPollTest {

    /**
     * The seeded poll; its options are stored by index, each with an answers map keyed by uid.
     */
    private static final String POLL = "locations/" + CAFE + "/polls/poll-summer-snack";

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    @Test
    public void anAnswerShowsTheResultsWithTheUsersVote() throws Exception {
        String uid = AppScreens.signUp("voter");
        LocationDetailActivity_ screen = AppScreens.openCafeFromList();
        View tab = AppScreens.tab(screen, 5, PollFragment.class).requireView();
        RecyclerView options = tab.findViewById(R.id.pollRecyclerView);
        // Before voting: three option buttons and two votes in total.
        AppScreens.until("the poll", () -> texts(options, R.id.pollButton).size() == 3
                && "2 votes".equals(text(tab, R.id.pollTotalVotes)));
        assertEquals("Which snack should be on the menu this summer?", text(tab, R.id.pollQuestion));
        assertEquals("[Bitterballen, Cheese platter, Nachos]", texts(options, R.id.pollButton).toString());

        // the tap lands on the row's frame: its text passes touches on
        rows(options).get(2).findViewById(R.id.pollButton).performClick();
        // Result rows carry a percentage view, so three of them mean the options have switched to
        // results.
        AppScreens.until("the results", () -> texts(options, R.id.pollVotePercentage).size() == 3);
        // The tap on the third option, Nachos, is stored as true under that option's answers for
        // this uid.
        assertEquals(true, value(POLL + "/options/2/answers/" + uid));
        assertEquals("3 votes", text(tab, R.id.pollTotalVotes));
        assertEquals("[Bitterballen, Cheese platter, Nachos]", texts(options, R.id.pollAnswerName).toString());
        // 3 votes over three options with one vote each gives 1/3, shown with two decimals as
        // 33.33%.
        assertEquals("[33.33%, 33.33%, 33.33%]", texts(options, R.id.pollVotePercentage).toString());
    }

    @Test
    public void withoutAnActivePollTheTabSaysThereIsNone() throws Exception {
        AppScreens.signUp("nopoll");
        AppScreens.set("locations/" + CAFE + "/polls/active", null);
        try {
            LocationDetailActivity_ screen = AppScreens.openCafeFromList();
            View tab = AppScreens.tab(screen, 5, PollFragment.class).requireView();
            AppScreens.until("the no-poll text", () -> tab.findViewById(R.id.noPolls).getVisibility() == View.VISIBLE
                    && "There is no poll right now.".equals(text(tab, R.id.noPolls)));
            assertEquals(View.GONE, tab.findViewById(R.id.pollContainer).getVisibility());
        } finally {
            // Restores the seeded active poll id for later tests.
            AppScreens.set("locations/" + CAFE + "/polls/active", "poll-summer-snack");
        }
    }

    /**
     * Unlike the other files' helpers, rows lacking the id are skipped, since option rows and
     * result rows carry different views.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                texts.add(text(row, id));
            }
        }
        return texts;
    }
}

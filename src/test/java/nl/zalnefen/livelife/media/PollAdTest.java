/*
 * Robolectric test of the full-screen video ad that follows posting a poll. It signs up a user,
 * enters the room and opens the new-poll screen for that room. It fills in the question and two
 * answers, then taps Post. It waits for FullScreenVideoAdFragment in the video ad container and
 * expects exactly one ad request to fail. It then waits for the screen to finish and checks that a
 * poll with the question is stored under the room.
 */
package nl.zalnefen.livelife.media;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowAdLoader;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment;
import nl.zalnefen.livelife.ui.newpoll.NewPollActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Ads: posting a poll shows the full-screen video ad fragment, which requests an ad; the ads service can't be had
 * here (ShadowAdLoader answers as an unreachable service), so the ad's failure path runs and hands back to the
 * flow, which closes the new-poll screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PollAdTest {

    /**
     * Location ID that serves both as the chat room and as the poll's locationId.
     */
    private static final String ROOM = "loc-cafe-grachtzicht";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The method walks the view tree depth-first and appends every EditText in layout order to
     * out, which it also returns. The test relies on that order being question, first answer,
     * second answer.
     */
    private static List<EditText> fields(android.view.View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                fields(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void postingAPollShowsTheAdAndClosesWhenItFails() throws Exception {
        String uid = AppScreens.signUp("poller");
        AppScreens.enterRoom(ROOM);
        NewPollActivity_ screen = Robolectric.buildActivity(NewPollActivity_.class,
                NewPollActivity_.intent(RuntimeEnvironment.getApplication()).locationId(ROOM).get()).setup().get();
        // The recycler's rows must be bound before the fields are collected. With unbound rows the
        // list would be empty and get(0) would throw.
        Waits.settle();

        RecyclerView rows = screen.findViewById(R.id.newPollRecyclerView);
        List<EditText> fields = fields(rows, new ArrayList<>());
        fields.get(0).setText("Music tonight?");
        fields.get(1).setText("Jazz");
        fields.get(2).setText("Blues");
        screen.findViewById(R.id.postButton).performClick();

        Waits.until("the ad fragment", () -> {
            Fragment ad = screen.getSupportFragmentManager().findFragmentById(R.id.videoAdFragmentContainer);
            return ad instanceof FullScreenVideoAdFragment;
        });
        assertEquals(1, ShadowAdLoader.failRequests());
        // The ad's failure path hands control back to the flow, which is expected to close the
        // screen.
        Waits.until("the new-poll screen closed after the ad", screen::isFinishing);

        // Polls are stored under keys the test doesn't know, so it scans every value under the
        // room's polls for the question.
        Object polls = AppScreens.value("locations/" + ROOM + "/polls");
        boolean found = false;
        for (Object poll : ((Map<String, Object>) polls).values()) {
            // The instanceof check skips children that are not maps, and |= keeps found true once
            // any poll matches.
            found |= poll instanceof Map && "Music tonight?".equals(((Map<String, Object>) poll).get("question"));
        }
        assertTrue(found);
    }
}

/*
 * Checks the café's high-score tab (index 2): the seeded ranking first, then how it changes once
 * this user's like count is written under room-metadata. The likePath field carries that path to
 * the @After step, which deletes it so the seeded ranking of three is back for the next run.
 */
package nl.zalnefen.livelife.detail;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.highscores.LocationHighScoreFragment;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static nl.zalnefen.livelife.AppScreens.CAFE;
import static nl.zalnefen.livelife.AppScreens.rows;
import static nl.zalnefen.livelife.AppScreens.text;
import static org.junit.Assert.assertEquals;

/** The location's high-score tab: the room's users by likes, the user's own place, a row's profile card. */
@RunWith(RobolectricTestRunner.class)
public class LocationHighScoreTest {

    /**
     * Set inside the test and cleared after it; the per-user path keeps runs apart.
     */
    private String likePath;

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    @After
    public void removeLikes() {
        AppScreens.set(likePath, null);
    }

    @Test
    public void topUsersByLikesThenTheUsersOwnPlaceOnceLikesArrive() throws Exception {
        String uid = AppScreens.signUp("climber");
        likePath = "room-metadata/" + CAFE + "/likes/" + uid;
        LocationDetailActivity_ screen = AppScreens.openCafeFromList();
        View tab = AppScreens.tab(screen, 2, LocationHighScoreFragment.class).requireView();
        RecyclerView list = tab.findViewById(R.id.rankingRecyclerview);
        // Three rows with every name bound; rows whose name is still empty are not accepted yet.
        AppScreens.until("the ranking", () -> names(list).size() == 3 && !names(list).contains(""));
        // the room's creator shows as its moderator
        assertEquals("[Anna, Bram, Moderator]", names(list).toString());
        // The top row, Anna, has 12 likes.
        assertEquals("12", text(rows(list).get(0), R.id.received_likes_at_location));

        // messages of the user got 9 likes in this room, as the backend counts them
        Map<String, Object> like = new HashMap<>();
        like.put("id", uid);
        like.put("likeCount", 9L);
        AppScreens.set(likePath, like);
        // Writing 9 likes adds a fourth row; with 12 for Anna the user lands second, ahead of Bram
        // and the moderator.
        AppScreens.until("the user in the ranking", () -> names(list).size() == 4 && !names(list).contains(""));
        assertEquals("[Anna, climber, Bram, Moderator]", names(list).toString());
        // The own-place panel outside the list is waited on separately and should read 2nd with 9
        // likes.
        AppScreens.until("the own place", () -> "2nd".equals(text(tab, R.id.currentUserPlace))
                && "9".equals(text(tab, R.id.receivedLikesCount)));

        // Row 0 is Anna, so her profile card is expected.
        rows(list).get(0).performClick();
        AppScreens.until("the profile card", () -> card(screen) != null && card(screen).getView() != null);
        assertEquals("Anna", text(card(screen).getView(), R.id.user_name));
    }

    /**
     * Collects the user_name text of each row in list order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row, R.id.user_name));
        }
        return names;
    }

    /**
     * First ProfileInfoDialog_ fragment on the screen, or null if none is attached.
     */
    private static ProfileInfoDialog_ card(LocationDetailActivity_ screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileInfoDialog_) {
                return (ProfileInfoDialog_) fragment;
            }
        }
        return null;
    }
}

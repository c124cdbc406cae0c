/*
 * Robolectric test of the high-score section, which is section 5. It seeds a new user with 60
 * likes, both under highscores/<uid> and in the user's forum status. It then waits for a
 * four-entry ranking with that user first, showing "1st" and 60 likes. Clicking the second row
 * must open the ProfileInfoDialog_ fragment with that row's name, 42 likes and position 2.
 */
package nl.zalnefen.livelife.party;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_;
import nl.zalnefen.livelife.ui.utils.dialogs.ProfileInfoDialog_;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

    /**
     * Signs out before each test so that signUp starts from no current user.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Throws an AssertionError that names the missing id and its root view, instead of failing
     * later with a NullPointerException.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no " + root.getResources().getResourceEntryName(id) + " in " + root);
        }
        return view.getText().toString();
    }

    /**
     * Scans the activity's fragments and returns the first ProfileInfoDialog_, or null while none
     * has been added yet. Callers poll on that null.
     */
    private static ProfileInfoDialog_ card(MainActivity_ main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProfileInfoDialog_) {
                return (ProfileInfoDialog_) fragment;
            }
        }
        return null;
    }

    @Test
    public void globalListWithOwnPlaceAndARowOpensTheProfileCard() throws Exception {
        String uid = AppScreens.signUp("Scorer");
        // Likes the backend counted for this user: more than anyone in the seed.
        AppScreens.set("highscores/" + uid, 60L);
        // The like count is also written under the user's forum status, so the own-likes field has
        // the same 60 to show.
        AppScreens.set("users/" + uid + "/forumStatus/likeCount", 60L);

        MainActivity_ main = AppScreens.openMain();
        View highScores = AppScreens.openSection(main, 5, HighScoreFragment_.class).getView();
        RecyclerView rows = highScores.findViewById(R.id.ranking_recyclerview);
        // Four entries are this user plus three others from the seed. At least two laid-out
        // children are needed because row 1 is clicked below.
        Waits.until("the ranking", () -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() >= 2);
        assertEquals("Scorer", text(rows.getChildAt(0), R.id.user_name));
        // The own place is shown as an ordinal string, so 60 likes above every seeded user gives
        // "1st".
        Waits.until("the own place and likes", () -> "1st".equals(text(highScores, R.id.current_user_place_tv))
                && "60".equals(text(highScores, R.id.received_likes_count_tv)));

        View second = rows.getChildAt(1);
        String name = text(second, R.id.user_name);
        second.performClick();
        // The fragment is added before its view exists, so both must be non-null before the card's
        // fields are read.
        Waits.until("the profile card", () -> card(main) != null && card(main).getView() != null);
        View card = card(main).getView();
        assertEquals(name, text(card, R.id.user_name));
        // The second-ranked seeded user carries 42 likes. With Scorer at 60 in first place, that
        // user's position is 2.
        assertEquals("42", text(card, R.id.total_likes));
        assertEquals("2", text(card, R.id.ranking_position));
    }
}

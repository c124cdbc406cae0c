/*
 * Robolectric test of the multiple-profiles dialog. It asks the main activity's dialog factory for
 * the dialog with two seed user ids and a location id, and shows it. It then polls until the
 * dialog's profilesRecycler has laid out two rows, and checks that both names appear through
 * PushTest.shows. The dialog helper finds the MultipleProfilesInfoDialog_ among the activity's
 * fragments.
 */
package nl.zalnefen.livelife.party;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.push.PushTest;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MultipleProfilesTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aMessagesLikesListTheirUsers() throws Exception {
        AppScreens.signUp("Liker");
        MainActivity_ main = AppScreens.openMain();
        // The chat shows this dialog for the avatars under a message's likes (ChatActivity.showMultipleProfileInfoDialog).
        main.showDialog(main.getDialogFactory().createMultipleProfileInfoDialog(
                Arrays.asList("seed-user-anna", "seed-user-bram"), "loc-cafe-grachtzicht"));
        // The fragment and its view appear only after the dialog is shown asynchronously, so each
        // poll first checks that both exist.
        Waits.until("the dialog's list", () -> {
            Fragment dialog = dialog(main);
            if (dialog == null || dialog.getView() == null) {
                return false;
            }
            RecyclerView list = dialog.getView().findViewById(R.id.profilesRecycler);
            // One row per user id passed in, so exactly two children are expected.
            return list.getChildCount() == 2;
        });
        View list = dialog(main).getView().findViewById(R.id.profilesRecycler);
        assertTrue(PushTest.shows(list, "Anna"));
        assertTrue(PushTest.shows(list, "Bram"));
    }

    /**
     * Returns the first MultipleProfilesInfoDialog_ found, or null while the dialog is not yet
     * added.
     */
    private static Fragment dialog(MainActivity_ main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MultipleProfilesInfoDialog_) {
                return fragment;
            }
        }
        return null;
    }
}

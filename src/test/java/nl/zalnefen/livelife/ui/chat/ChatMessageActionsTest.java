/*
 * Drives the chat screen under Robolectric to check the dialog that a message row's ellipsis icon
 * opens. Each test starts signed out, signs up a fresh user, opens the café room and waits for a
 * seeded message before acting on its row. The report test takes the intent the chat started,
 * builds ReportWordsActivity_ from it, picks one word and sends, then hands that screen's result
 * back to the chat so the stored flag and the thanks dialog can be awaited. The block test waits
 * for the stored block and for the row to be replaced by a blocked placeholder.
 */
package nl.zalnefen.livelife.ui.chat;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A message's "..." dialog: report and block. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageActionsTest {

    private static final String ROOM = AppScreens.CAFE;
    private static final String BRAM = "Count me in! I'm at the table by the window.";
    private static final String ANNA = "Anyone up for the quiz tonight? We still need two people.";

    @Before
    public void signOut() {
        // Runs before each test so that no user is signed in and the test's own signUp decides who
        // acts.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void reportingAMessageGoesThroughTheWordsScreenToFlagMessageAndThanks() throws Exception {
        String uid = AppScreens.signUp("Ivo");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        Waits.until("Bram's message", () -> AppScreens.row(activity, BRAM) != null);
        AppScreens.row(activity, BRAM).findViewById(R.id.chatMessageIconEllipsis).performClick();
        AppScreens.clickInDialog(activity, "Report Bram");

        // Choosing "Report" starts the words screen instead of flagging at once; Robolectric
        // records that start without running it, so the screen is built here from the recorded
        // intent.
        Intent words = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportWordsActivity_.class.getName(), words.getComponent().getClassName());
        ReportWordsActivity_ screen = Robolectric.buildActivity(ReportWordsActivity_.class, words).setup().get();
        RecyclerView list = screen.findViewById(R.id.wordsRecycler);
        Waits.until("the message's words", () -> AppScreens.rowOf(list, R.id.wordText, "window") != null);
        AppScreens.rowOf(list, R.id.wordText, "window").performClick();
        screen.findViewById(R.id.send_button).performClick();
        assertTrue(screen.isFinishing());
        // Robolectric does not pass results between activities by itself; feeding the words
        // screen's result code and intent back into the chat is what lets the chat store the flag.
        shadowOf(activity).receiveResult(words, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        List<String> chosen = Collections.singletonList("window");

        // The flag is kept under the seeded message's id and then the reporter's uid, and its
        // value should be the list of chosen words, here only "window".
        String flag = "room-metadata/" + ROOM + "/flagged/-OFWkzo-QzAykhkdncd6/" + uid;
        Waits.until("the flag stored with the chosen words", () -> chosen.equals(AppScreens.value(flag)));
        Waits.until("the thanks dialog", () -> AppScreens.dialogTexts(activity).contains("Thanks for your report"));
    }

    @Test
    public void blockingAUserShowsTheirMessagesAsBlocked() throws Exception {
        String uid = AppScreens.signUp("Jet");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        Waits.until("Anna's message", () -> AppScreens.row(activity, ANNA + " |") != null);
        AppScreens.row(activity, ANNA + " |").findViewById(R.id.chatMessageIconEllipsis).performClick();
        AppScreens.clickInDialog(activity, "Block Anna");

        Waits.until("the block stored", () -> Boolean.TRUE.equals(AppScreens.value("users/" + uid + "/blocked/seed-user-anna")));
        // Both halves must hold: the original text is gone and the placeholder is present, so a
        // row that simply vanished would not pass.
        Waits.until("Anna's message shown as blocked", () -> AppScreens.row(activity, ANNA + " |") == null
                && AppScreens.row(activity, "You blocked this user.") != null);
    }
}

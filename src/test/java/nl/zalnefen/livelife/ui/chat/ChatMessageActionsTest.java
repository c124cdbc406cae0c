package nl.zalnefen.livelife.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 16: a message's "..." dialog: report and block. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageActionsTest {

    private static final String ROOM = AppScreens.CAFE;
    private static final String BRAM = "Count me in! I'm at the table by the window.";
    private static final String ANNA = "Anyone up for the quiz tonight? We still need two people.";

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void reportingAMessageGoesThroughTheWordsScreenToFlagMessageAndThanks() throws Exception {
        String uid = AppScreens.signUp("Ivo");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        Waits.until("Bram's message", () -> AppScreens.row(activity, BRAM) != null);
        AppScreens.row(activity, BRAM).findViewById(R.id.chatMessageIconEllipsis).performClick();
        clickDialogText(activity, "Report Bram");

        Intent words = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportWordsActivity_.class.getName(), words.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add("window");
        Intent result = new Intent().putStringArrayListExtra("selected_flag_words", chosen);
        shadowOf(activity).receiveResult(words, Activity.RESULT_OK, result);

        Waits.until("the flag stored", () -> AppScreens.value("room-metadata/" + ROOM + "/flagged/msg-05/" + uid) != null);
        Waits.until("the thanks dialog", () -> dialogView(activity, "Thanks for your report") != null);
    }

    @Test
    public void blockingAUserShowsTheirMessagesAsBlocked() throws Exception {
        String uid = AppScreens.signUp("Jet");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        Waits.until("Anna's message", () -> AppScreens.row(activity, ANNA + " |") != null);
        AppScreens.row(activity, ANNA + " |").findViewById(R.id.chatMessageIconEllipsis).performClick();
        clickDialogText(activity, "Block Anna");

        Waits.until("the block stored", () -> Boolean.TRUE.equals(AppScreens.value("users/" + uid + "/blocked/seed-user-anna")));
        Waits.until("Anna's message shown as blocked", () -> AppScreens.row(activity, ANNA + " |") == null
                && AppScreens.row(activity, "You blocked this user.") != null);
    }

    private static View dialogView(ChatActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View found = find(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the dialog's view whose text contains the given text (its texts come from the seed's language strings). */
    private static void clickDialogText(ChatActivity activity, String text) throws Exception {
        Waits.until("a dialog with " + text, () -> dialogView(activity, text) != null);
        View view = dialogView(activity, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        Waits.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

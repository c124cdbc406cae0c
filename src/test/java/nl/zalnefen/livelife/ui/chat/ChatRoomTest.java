/*
 * Robolectric tests that drive ChatActivity in one shared room against Firebase Auth and the
 * Realtime Database. Each test signs up a new user through AppScreens, opens the chat, waits for a
 * condition with Waits, and then checks both the rows on screen, read back as strings, and the
 * database paths the chat writes (room-messages, room-users, room-metadata). Other clients are
 * imitated by writing straight to the database while the chat is open. Rows are matched by
 * substring with indexOf, and "newest last" is checked as a row's index being the final one.
 */
package nl.zalnefen.livelife.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat room. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    /**
     * Every test here uses the same room, so messages from earlier tests can still be there; that
     * is why sent texts carry the user's uid or a nanoTime and are expected exactly once.
     */
    private static final String ROOM = AppScreens.CAFE;

    @Before
    public void signOut() {
        // Signs out whoever the previous test left signed in, so each test's signUp starts from no
        // user.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void enteringRecordsTheUserAndShowsTheMessagesNewestLast() throws Exception {
        String uid = AppScreens.signUp("Cora");
        ActivityController<ChatActivity_> chat = AppScreens.openChat(ROOM);
        ChatActivity activity = chat.get();
        // The join note is written when the user enters, so once it shows, the room's earlier
        // messages have had their chance to load too.
        Waits.until("the room's messages", () -> AppScreens.row(activity, "Cora joined the chat") != null);
        List<String> rows = AppScreens.rowTexts(activity);
        // A prefix of a row is enough to match. A missing text gives -1 and the chained check
        // below fails: with welcome at 0 and anna at -1, welcome < anna is false, so all three
        // texts must be present and in this order.
        int welcome = indexOf(rows, "Welcome to Caf");
        int anna = indexOf(rows, "Anyone up for the quiz tonight? We still need two people. |");
        int bram = indexOf(rows, "Count me in!");
        assertTrue(rows.toString(), welcome >= 0 && welcome < anna && anna < bram);
        assertEquals(rows.size() - 1, indexOf(rows, "Cora joined the chat"));
        // Entering stores an entry under room-users/<room>/<uid>; any non-null value passes.
        assertNotNull(AppScreens.value("room-users/" + ROOM + "/" + uid));

        // who enters next is added to Cora's note, the room's last message (the next sign-in clears Cora's screens)
        chat.pause().stop().destroy();
        String cato = AppScreens.signUp("Cato");
        AppScreens.enterRoom(ROOM);
        // Push keys sort in time order, so the greatest key is the room's newest message.
        Map<?, ?> last = (Map<?, ?>) AppScreens.messages(ROOM).get(Collections.max(AppScreens.messages(ROOM).keySet()));
        Map<?, ?> users = (Map<?, ?>) last.get("userIds");
        assertTrue(String.valueOf(last), users != null && users.containsKey(uid) && users.containsKey(cato));
    }

    @Test
    public void aTextIsSentAndAnEmptyOneIsNot() throws Exception {
        String uid = AppScreens.signUp("Dirk");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        int before = AppScreens.messages(ROOM).size();
        // Whitespace only counts as empty: after the queue settles the room's message count is
        // unchanged.
        AppScreens.send(activity, "   ");
        Waits.settle();
        assertEquals(before, AppScreens.messages(ROOM).size());

        String text = "Dirk's first message " + uid;
        AppScreens.send(activity, text);
        // The uid makes the text unique, so exactly one match means this send wrote one message.
        Waits.until("the sent message in room-messages", () -> AppScreens.messagesWithText(ROOM, text).size() == 1);
        // The stored message carries the sender's uid as userId.
        assertEquals(uid, AppScreens.messagesWithText(ROOM, text).get(0).get("userId"));
        Waits.until("the sent message on screen", () -> AppScreens.row(activity, text) != null);
        List<String> rows = AppScreens.rowTexts(activity);
        assertEquals(rows.toString(), rows.size() - 1, indexOf(rows, text));
    }

    @Test
    public void theSpamGuardStopsTheSixthQuickMessage() throws Exception {
        String uid = AppScreens.signUp("Eva");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        View field = activity.findViewById(R.id.chatEnterText);
        // Sends six messages, each waiting until it is both shown and stored once before the next.
        // The field must still be enabled before message 6, so the first five pass the guard and
        // only sending the sixth disables the field.
        for (int i = 1; i <= 6; i++) {
            assertTrue("field enabled before message " + i, field.isEnabled());
            String text = "burst " + i + " " + uid;
            AppScreens.send(activity, text);
            Waits.until("message " + text, () -> AppScreens.row(activity, text) != null
                    && AppScreens.messagesWithText(ROOM, text).size() == 1);
            Waits.settle();
        }
        Waits.until("the field blocked", () -> !field.isEnabled());
    }

    @Test
    public void anotherUsersMessageShowsAndTheUnreadButtonScrollsToIt() throws Exception {
        AppScreens.signUp("Fien");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        // Positions count from the newest (the paging test finds the oldest at the last position),
        // so scrolling to position 4 moves the view off the newest message before the other user's
        // message arrives.
        Waits.until("the room's messages", () -> AppScreens.list(activity).getAdapter().getItemCount() >= 5);
        AppScreens.list(activity).scrollToPosition(4);
        String text = "Bram says hi to Fien " + System.nanoTime();
        Map<String, Object> message = new HashMap<>();
        message.put("type", "text");
        // A seeded user's id, so the message pushed below reads as another client posting into the
        // room.
        message.put("userId", "seed-user-bram");
        message.put("timestamp", System.currentTimeMillis());
        message.put("message", text);
        FirebaseDatabase.getInstance().getReference("room-messages").child(ROOM).push().setValue(message);
        Waits.until("the new message in the list", () -> AppScreens.row(activity, text) != null);
        activity.findViewById(R.id.chatUnreadMessages).performClick();
        Waits.settle();
        // Tapping the unread button hides it and brings the new message in as the last row.
        assertEquals(View.GONE, activity.findViewById(R.id.chatUnreadMessages).getVisibility());
        List<String> rows = AppScreens.rowTexts(activity);
        assertEquals(rows.toString(), rows.size() - 1, indexOf(rows, text));
    }

    @Test
    public void aHeartLikesAndUnlikesAndAnAvatarOpensTheProfile() throws Exception {
        String uid = AppScreens.signUp("Gijs");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        String bram = "Count me in! I'm at the table by the window.";
        Waits.until("Bram's message", () -> AppScreens.row(activity, bram) != null);
        // The like entry of a seeded message whose push key is fixed; a like is stored as true
        // under the liker's uid.
        String likes = "room-messages/" + ROOM + "/-OFWkzo-QzAykhkdncd6/likes/" + uid;

        AppScreens.row(activity, bram).findViewById(R.id.chatMessageIconHeart).performClick();
        Waits.until("the like stored", () -> Boolean.TRUE.equals(AppScreens.value(likes)));
        Waits.until("the count shown", () -> "1".equals(likeCount(activity, bram)));

        Thread.sleep(600);
        AppScreens.row(activity, bram).findViewById(R.id.chatMessageIconHeart).performClick();
        // Unliking deletes the entry rather than storing false, so the value reads null and the
        // shown count drops back to 0.
        Waits.until("the like removed", () -> AppScreens.value(likes) == null);
        Waits.until("the count shown", () -> "0".equals(likeCount(activity, bram)));

        AppScreens.row(activity, bram).findViewById(R.id.profileImage).performClick();
        // The profile card opens as a fragment of the activity, so any fragment counts.
        Waits.until("the profile card", () -> activity.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void aBanWhileInsideClosesTheChatWithTheReason() throws Exception {
        String uid = AppScreens.signUp("Hanna");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        // 3_600_000 ms is one hour, so the ban runs until an hour from now, and that exact time
        // must come back in the result.
        long until = System.currentTimeMillis() + 3_600_000L;
        FirebaseDatabase.getInstance().getReference("room-metadata/" + ROOM + "/blocked/" + uid).setValue(until);
        // Writing the block entry while the chat is open is enough: the activity finishes itself
        // with RESULT_OK and isBanned and blockedTimestamp extras.
        Waits.until("the chat closed", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isBanned", false));
        assertEquals(until, result.getLongExtra("blockedTimestamp", 0));
        // Removes the block entry so it does not stay in the shared database.
        FirebaseDatabase.getInstance().getReference("room-metadata/" + ROOM + "/blocked/" + uid).removeValue();
    }

    /** In a window of its real size: the room's oldest message, its welcome note, ends the paging. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void scrollingUpPagesInOlderMessagesUpToTheWelcomeNote() throws Exception {
        // Twenty messages, one second apart from ten minutes ago (message 1 at start + 1000,
        // message 20 at start + 20000), are seeded before anyone enters, so the room holds more
        // than a first page.
        long start = System.currentTimeMillis() - 600_000L;
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> message = new HashMap<>();
            message.put("type", "text");
            message.put("userId", "seed-user-bram");
            message.put("timestamp", start + i * 1000L);
            message.put("message", "older #" + i);
            FirebaseDatabase.getInstance().getReference("room-messages").child(ROOM).push().setValue(message);
        }
        AppScreens.signUp("Kees");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        RecyclerView list = AppScreens.list(activity);
        Waits.until("the first page", () -> list.getAdapter().getItemCount() >= 15);
        // The last adapter position is the oldest end; scrolling there asks for older pages.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        runMainLooperFor(2000);
        int page = activity.getPresenter().getLastFetchedPage();
        assertTrue(page >= 2);
        // Ten checks 200 ms apart, about two seconds in all, that the page number stays the same:
        // once the oldest message is in, no further page is asked for.
        for (int i = 0; i < 10; i++) {
            runMainLooperFor(200);
            assertEquals("a page asked for after the oldest message", page, activity.getPresenter().getLastFetchedPage());
        }
        // More than 20 rows means the seeded messages and the room's older ones have been paged
        // in.
        assertTrue(list.getAdapter().getItemCount() > 20);

        // the oldest row, read as laid out (the stretching helpers bind the rows again)
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // AppScreens.texts ends each text with a newline, so a row holding only the welcome note
        // reads as that text plus "\n".
        Waits.until("the welcome note as the oldest row", () -> {
            RecyclerView.ViewHolder oldest = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            return oldest != null && AppScreens.texts(oldest.itemView).equals("Welcome to the chat of Café Grachtzicht!\n");
        });
    }

    /** Runs the main thread's tasks one at a time for a while: a chat that keeps paging never lets it idle. */
    private static void runMainLooperFor(long millis) throws InterruptedException {
        // Runs until the deadline, sleeping 5 ms between rounds; each round runs queued
        // main-thread tasks one by one while any remain and time is left, so a looper that never
        // goes idle still returns after about millis, e.g. 2000 ms above.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(5)) {
            while (!shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /**
     * Null while the row is off screen, so a condition built on it reads false instead of
     * throwing.
     */
    private static String likeCount(ChatActivity activity, String text) {
        View row = AppScreens.row(activity, text);
        return row == null ? null : ((TextView) row.findViewById(R.id.chatMessageLikeCount)).getText().toString();
    }

    /**
     * Index of the first row containing the text, or -1; the first match wins, so a short text
     * such as "Count me in!" finds the longer seeded row.
     */
    private static int indexOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}

package nl.zalnefen.livelife.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: the chat room. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    private static final String ROOM = ChatTestSupport.ROOM;

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void enteringRecordsTheUserAndShowsTheMessagesNewestLast() throws Exception {
        String uid = ChatTestSupport.signUp("Cora");
        ChatActivity activity = ChatTestSupport.openChat(ROOM).get();
        Waits.until("the room's messages", () -> ChatTestSupport.row(activity, "Cora joined the chat") != null);
        List<String> rows = ChatTestSupport.rowTexts(activity);
        int welcome = indexOf(rows, "Welcome to Caf");
        int anna = indexOf(rows, "Anyone up for the quiz tonight? We still need two people. |");
        int bram = indexOf(rows, "Count me in!");
        assertTrue(rows.toString(), welcome >= 0 && welcome < anna && anna < bram);
        assertEquals(rows.size() - 1, indexOf(rows, "Cora joined the chat"));
        assertNotNull(ChatTestSupport.read("room-users/" + ROOM + "/" + uid));
    }

    @Test
    public void aTextIsSentAndAnEmptyOneIsNot() throws Exception {
        String uid = ChatTestSupport.signUp("Dirk");
        ChatActivity activity = ChatTestSupport.openChat(ROOM).get();
        int before = ChatTestSupport.messages(ROOM).size();
        ChatTestSupport.send(activity, "   ");
        Waits.settle();
        assertEquals(before, ChatTestSupport.messages(ROOM).size());

        String text = "Dirk's first message " + uid;
        ChatTestSupport.send(activity, text);
        Waits.until("the sent message in room-messages", () -> ChatTestSupport.messagesWithText(ROOM, text).size() == 1);
        assertEquals(uid, ChatTestSupport.messagesWithText(ROOM, text).get(0).get("userId"));
        Waits.until("the sent message on screen", () -> ChatTestSupport.row(activity, text) != null);
        List<String> rows = ChatTestSupport.rowTexts(activity);
        assertEquals(rows.toString(), rows.size() - 1, indexOf(rows, text));
    }

    @Test
    public void theSpamGuardStopsTheSixthQuickMessage() throws Exception {
        String uid = ChatTestSupport.signUp("Eva");
        ChatActivity activity = ChatTestSupport.openChat(ROOM).get();
        View field = activity.findViewById(R.id.chatEnterText);
        for (int i = 1; i <= 6; i++) {
            assertTrue("field enabled before message " + i, field.isEnabled());
            String text = "burst " + i + " " + uid;
            ChatTestSupport.send(activity, text);
            Waits.until("message " + text, () -> ChatTestSupport.row(activity, text) != null
                    && ChatTestSupport.messagesWithText(ROOM, text).size() == 1);
            Waits.settle();
        }
        Waits.until("the field blocked", () -> !field.isEnabled());
    }

    @Test
    public void anotherUsersMessageShowsAndTheUnreadButtonScrollsToIt() throws Exception {
        ChatTestSupport.signUp("Fien");
        ChatActivity activity = ChatTestSupport.openChat(ROOM).get();
        Waits.until("the room's messages", () -> ChatTestSupport.list(activity).getAdapter().getItemCount() >= 5);
        ChatTestSupport.list(activity).scrollToPosition(4);
        String text = "Bram says hi to Fien " + System.nanoTime();
        Map<String, Object> message = new HashMap<>();
        message.put("type", "text");
        message.put("userId", "seed-user-bram");
        message.put("timestamp", System.currentTimeMillis());
        message.put("message", text);
        FirebaseDatabase.getInstance().getReference("room-messages").child(ROOM).push().setValue(message);
        Waits.until("the new message in the list", () -> ChatTestSupport.row(activity, text) != null);
        activity.findViewById(R.id.unreadMessageButton).performClick();
        Waits.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.chatUnreadMessages).getVisibility());
        List<String> rows = ChatTestSupport.rowTexts(activity);
        assertEquals(rows.toString(), rows.size() - 1, indexOf(rows, text));
    }

    @Test
    public void aHeartLikesAndUnlikesAndAnAvatarOpensTheProfile() throws Exception {
        String uid = ChatTestSupport.signUp("Gijs");
        ChatActivity activity = ChatTestSupport.openChat(ROOM).get();
        String bram = "Count me in! I'm at the table by the window.";
        Waits.until("Bram's message", () -> ChatTestSupport.row(activity, bram) != null);
        String likes = "room-messages/" + ROOM + "/msg-05/likes/" + uid;

        ChatTestSupport.row(activity, bram).findViewById(R.id.chatMessageIconHeart).performClick();
        Waits.until("the like stored", () -> Boolean.TRUE.equals(ChatTestSupport.read(likes)));
        Waits.until("the count shown", () -> "1".equals(likeCount(activity, bram)));

        Thread.sleep(600);
        ChatTestSupport.row(activity, bram).findViewById(R.id.chatMessageIconHeart).performClick();
        Waits.until("the like removed", () -> ChatTestSupport.read(likes) == null);
        Waits.until("the count shown", () -> "0".equals(likeCount(activity, bram)));

        ChatTestSupport.row(activity, bram).findViewById(R.id.profileImage).performClick();
        Waits.until("the profile card", () -> activity.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void aBanWhileInsideClosesTheChatWithTheReason() throws Exception {
        String uid = ChatTestSupport.signUp("Hanna");
        ChatActivity activity = ChatTestSupport.openChat(ROOM).get();
        long until = System.currentTimeMillis() + 3_600_000L;
        FirebaseDatabase.getInstance().getReference("room-metadata/" + ROOM + "/blocked/" + uid).setValue(until);
        Waits.until("the chat closed", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isBanned", false));
        assertEquals(until, result.getLongExtra("blockedTimestamp", 0));
        FirebaseDatabase.getInstance().getReference("room-metadata/" + ROOM + "/blocked/" + uid).removeValue();
    }

    @Test
    public void scrollingUpPagesInOlderMessages() throws Exception {
        String room = "loc-dam-square";
        String tag = "older " + System.nanoTime() + " #";
        long start = System.currentTimeMillis() - 600_000L;
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> message = new HashMap<>();
            message.put("type", "text");
            message.put("userId", "seed-user-bram");
            message.put("timestamp", start + i * 1000L);
            message.put("message", tag + i);
            FirebaseDatabase.getInstance().getReference("room-messages").child(room).push().setValue(message);
        }
        ChatTestSupport.signUp("Kees");
        ChatActivity activity = ChatTestSupport.openChat(room).get();
        Waits.until("the first page", () -> ChatTestSupport.list(activity).getAdapter().getItemCount() >= 15);
        ChatTestSupport.list(activity).scrollToPosition(ChatTestSupport.list(activity).getAdapter().getItemCount() - 1);
        Waits.until("the oldest message paged in", () -> ChatTestSupport.row(activity, tag + "1 |") != null);
        assertTrue(ChatTestSupport.list(activity).getAdapter().getItemCount() > 20);
    }

    private static String likeCount(ChatActivity activity, String text) {
        View row = ChatTestSupport.row(activity, text);
        return row == null ? null : ((TextView) row.findViewById(R.id.chatMessageLikeCount)).getText().toString();
    }

    private static int indexOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }
}

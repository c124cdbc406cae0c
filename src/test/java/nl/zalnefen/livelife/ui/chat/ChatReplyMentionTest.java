package nl.zalnefen.livelife.ui.chat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.chat.message_holders.BaseMessageHolder;
import nl.zalnefen.livelife.ui.chat.mentioning.MentionEditText_;
import nl.zalnefen.livelife.ui.chat.mentioning.MentioningSuggestionsView_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 16: replying to a message by swiping it, and mentioning a room user with "@". */
@RunWith(RobolectricTestRunner.class)
public class ChatReplyMentionTest {

    private static final String ROOM = AppScreens.CAFE;
    private static final String WELCOME = "Welcome to Caf";
    private static final String BRAM = "Count me in! I'm at the table by the window.";
    private static final String ANNA = "Anyone up for the quiz tonight? We still need two people.";
    /** The welcome's end, which its quote leaves out. */
    private static final String WELCOME_END = "teams of up to four.";

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void swipingAMessageRepliesToItAndTappingTheQuoteScrollsBackToIt() throws Exception {
        String uid = AppScreens.signUp("Lotte");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        Waits.until("the host's welcome", () -> AppScreens.row(activity, WELCOME) != null);
        RecyclerView list = AppScreens.list(activity);
        swipeRight(list, AppScreens.row(activity, WELCOME), 150);

        View bar = activity.findViewById(R.id.replyingToUserView);
        Waits.until("the reply bar", () -> bar.getVisibility() == View.VISIBLE);
        assertEquals("Replying to Moderator", ((TextView) bar.findViewById(R.id.replyingToUserText)).getText().toString());

        String text = "Which table is ours? " + uid;
        AppScreens.send(activity, text);
        Waits.until("the reply in room-messages", () -> AppScreens.messagesWithText(ROOM, text).size() == 1);
        Map<String, Object> quoted = (Map<String, Object>) AppScreens.messagesWithText(ROOM, text).get(0).get("replyingTo");
        assertEquals("-OFWjbv-1DUqyn0oOE6j", quoted.get("id"));
        assertEquals("seed-host-amsterdam", quoted.get("senderId"));
        assertTrue(String.valueOf(quoted.get("messageText")).startsWith(WELCOME));
        Waits.until("the reply bar closed", () -> bar.getVisibility() == View.GONE);

        // a list as high as the reply's row: the reply at the bottom, the welcome out of sight above it
        Waits.until("the reply on screen", () -> AppScreens.row(activity, text) != null);
        View reply = AppScreens.row(activity, text);
        View quote = reply.findViewById(R.id.repliedMessage);
        assertEquals(View.VISIBLE, quote.getVisibility());
        int height = reply.getHeight();
        layOut(list, height);
        assertFalse(visibleTexts(list), visibleTexts(list).contains(WELCOME_END));
        quote.performClick();
        for (int i = 0; i < 100 && !visibleTexts(list).contains(WELCOME_END); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layOut(list, height);
        }
        assertTrue(visibleTexts(list), visibleTexts(list).contains(WELCOME_END));
    }

    @Test
    public void closingTheReplyBarSendsAPlainMessageAndTheNextSwipeRepliesAgain() throws Exception {
        String uid = AppScreens.signUp("Nina");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        Waits.until("Bram's message", () -> AppScreens.row(activity, BRAM) != null);
        RecyclerView list = AppScreens.list(activity);
        swipeRight(list, AppScreens.row(activity, BRAM), 150);
        View bar = activity.findViewById(R.id.replyingToUserView);
        Waits.until("the reply bar", () -> bar.getVisibility() == View.VISIBLE);
        bar.findViewById(R.id.closeButtonContainer).performClick();
        Waits.until("the reply bar closed", () -> bar.getVisibility() == View.GONE);

        String text = "Never mind " + uid;
        AppScreens.send(activity, text);
        Waits.until("the message in room-messages", () -> AppScreens.messagesWithText(ROOM, text).size() == 1);
        assertEquals(null, AppScreens.messagesWithText(ROOM, text).get(0).get("replyingTo"));

        Waits.until("Anna's message", () -> AppScreens.row(activity, ANNA + " |") != null);
        swipeRight(list, AppScreens.row(activity, ANNA + " |"), 150);
        Waits.until("the reply bar for Anna", () -> bar.getVisibility() == View.VISIBLE
                && "Replying to Anna".equals(((TextView) bar.findViewById(R.id.replyingToUserText)).getText().toString()));
    }

    @Test
    public void typingAtSuggestsTheRoomsUsersAndTheChosenNameIsSentAsItsId() throws Exception {
        String uid = AppScreens.signUp("Mila");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        Waits.until("the room's users in the header", () -> ((TextView) activity.findViewById(R.id.chatHeaderSubtitle)).getText().toString().contains("Anna"));
        MentionEditText_ field = activity.findViewById(R.id.chatEnterText);
        field.setText("See you there " + uid.substring(0, 4) + " ");
        field.append("@");

        MentioningSuggestionsView_ suggestions = activity.findViewById(R.id.mentionSuggestions);
        RecyclerView rows = suggestions.findViewById(R.id.mentionSuggestionsRecycler);
        Waits.until("Anna among the suggestions", () -> suggestions.getVisibility() == View.VISIBLE && suggestion(rows, "Anna") != null);
        assertNotNull(suggestion(rows, "Bram"));
        suggestion(rows, "Anna").performClick();
        assertEquals("See you there " + uid.substring(0, 4) + " @Anna ", field.getText().toString());
        Waits.until("the suggestions closed", () -> suggestions.getVisibility() == View.GONE);

        activity.findViewById(R.id.sendButton).performClick();
        String sent = "See you there " + uid.substring(0, 4) + " ~seed-user-anna~";
        Waits.until("the message with Anna's id", () -> AppScreens.messagesWithText(ROOM, sent).size() == 1);
    }

    @Test
    public void aRowBoundAgainShowsNothingOfTheMessagesItShowedBefore() throws Exception {
        String sem = AppScreens.signUp("Sem");
        String mention = "Hi ~seed-user-anna~ " + sem;
        String reply = "Same table " + sem;
        Map<String, Object> message = new HashMap<>();
        message.put("roomId", ROOM);
        message.put("message", mention);
        AppScreens.call("addMessage", message);
        message.put("message", reply);
        message.put("replyingTo", Map.of("id", idOf(BRAM), "senderId", "seed-user-bram", "sender", "Bram", "messageText", BRAM));
        AppScreens.call("addMessage", message);
        AppScreens.signUp("Joep");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        MessageAdapter adapter = (MessageAdapter) AppScreens.list(activity).getAdapter();
        Waits.until("Sem's reply with its quote", () -> AppScreens.row(activity, reply) != null
                && AppScreens.row(activity, reply).findViewById(R.id.repliedMessage).getVisibility() == View.VISIBLE);
        BaseMessageHolder row = (BaseMessageHolder) AppScreens.list(activity).getChildViewHolder(AppScreens.row(activity, reply));
        // bound to the mention, to the reply and to Anna's plain message before either lookup answers
        for (String text : new String[]{mention, reply, ANNA}) {
            adapter.onBindViewHolder(row, adapter.getPositionForMessage(idOf(text)));
        }
        Waits.settle();
        assertEquals(View.GONE, row.itemView.findViewById(R.id.repliedMessage).getVisibility());
        assertFalse(AppScreens.texts(row.itemView), AppScreens.texts(row.itemView).contains(sem));
    }

    private static String idOf(String text) {
        return AppScreens.messages(ROOM).entrySet().stream()
                .filter(e -> text.equals(((Map<?, ?>) e.getValue()).get("message"))).findFirst().get().getKey();
    }

    /** Drags a row to the right and lets go, drawing the list between the moves as the screen does. */
    private static void swipeRight(RecyclerView list, View row, int dx) {
        float x = 100;
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x + dx * step / 5f, y, 0));
            draw(list);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        draw(list);
    }

    private static void draw(RecyclerView list) {
        list.draw(new Canvas(Bitmap.createBitmap(1080, 100, Bitmap.Config.ARGB_8888)));
    }

    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The texts of the rows inside the list's bounds. */
    private static String visibleTexts(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.getBottom() > 0 && child.getTop() < list.getHeight()) {
                out.append(AppScreens.texts(child));
            }
        }
        return out.toString();
    }

    private static View suggestion(RecyclerView rows, String name) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppScreens.texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}

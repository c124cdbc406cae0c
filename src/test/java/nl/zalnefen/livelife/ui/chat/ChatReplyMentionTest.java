/*
 * Tests replying by swiping a chat row and mentioning a room user with "@", under Robolectric.
 * Each test signs up a fresh user and opens the café room, then drives the RecyclerView by hand:
 * swipeRight sends made-up touch events and draws between them, layOut and suggestion measure and
 * lay out lists at chosen sizes, and the main looper is idled in fixed steps. Results are read
 * both from the screen and from the stored room messages. Two tests bind recycled rows again to
 * other messages, either directly or by scrolling a full-size window, and use quotes and
 * assertQuotes to check that only reply rows show a quote, and only their own.
 */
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
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Replying to a message by swiping it, and mentioning a room user with "@". */
@RunWith(RobolectricTestRunner.class)
public class ChatReplyMentionTest {

    private static final String ROOM = AppScreens.CAFE;
    /**
     * Only the welcome's start is used: the row lookup and the startsWith check below both match
     * it as a prefix of the longer text.
     */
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
        // A 150 px drag to the right is enough to start a reply to that row.
        swipeRight(list, AppScreens.row(activity, WELCOME), 150);

        View bar = activity.findViewById(R.id.replyingToUserView);
        Waits.until("the reply bar", () -> bar.getVisibility() == View.VISIBLE);
        // The bar names the welcome's sender by display name, while the stored quote below carries
        // the sender's id.
        assertEquals("Replying to Moderator", ((TextView) bar.findViewById(R.id.replyingToUserText)).getText().toString());

        String text = "Which table is ours? " + uid;
        AppScreens.send(activity, text);
        Waits.until("the reply in room-messages", () -> AppScreens.messagesWithText(ROOM, text).size() == 1);
        Map<String, Object> quoted = (Map<String, Object>) AppScreens.messagesWithText(ROOM, text).get(0).get("replyingTo");
        // The stored reply copies the quoted message's id, its sender's id and its text into
        // replyingTo.
        assertEquals("-OFWjbv-1DUqyn0oOE6j", quoted.get("id"));
        assertEquals("seed-host-amsterdam", quoted.get("senderId"));
        assertTrue(String.valueOf(quoted.get("messageText")).startsWith(WELCOME));
        Waits.until("the reply bar closed", () -> bar.getVisibility() == View.GONE);

        // a list as high as the reply's row: the reply at the bottom, the welcome out of sight above it
        Waits.until("the reply on screen", () -> AppScreens.row(activity, text) != null);
        View reply = AppScreens.row(activity, text);
        View quote = reply.findViewById(R.id.repliedMessage);
        assertEquals(View.VISIBLE, quote.getVisibility());
        // The reply row's own height becomes the list's height, so about one row fits and the
        // welcome lies above the window.
        int height = reply.getHeight();
        layOut(list, height);
        // The welcome's end must be out of sight before the tap; otherwise the check after the
        // click would pass without any scrolling.
        assertFalse(visibleTexts(list), visibleTexts(list).contains(WELCOME_END));
        quote.performClick();
        // Up to 100 steps of 16 ms of looper time, or 1.6 s in all, with a new layout after each
        // step so the scroll's progress shows in the children's bounds; the loop stops as soon as
        // the text is in view.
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
        // With the bar closed, the next message is stored without a replyingTo field, so closing
        // the bar also clears the reply for sending.
        assertEquals(null, AppScreens.messagesWithText(ROOM, text).get(0).get("replyingTo"));

        Waits.until("Anna's message", () -> AppScreens.row(activity, ANNA + " |") != null);
        // A swipe after a close opens the bar again, now naming the new message's sender.
        swipeRight(list, AppScreens.row(activity, ANNA + " |"), 150);
        Waits.until("the reply bar for Anna", () -> bar.getVisibility() == View.VISIBLE
                && "Replying to Anna".equals(((TextView) bar.findViewById(R.id.replyingToUserText)).getText().toString()));
    }

    @Test
    public void typingAtSuggestsTheRoomsUsersAndTheChosenNameIsSentAsItsId() throws Exception {
        String uid = AppScreens.signUp("Mila");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        // "@" is typed only after the header lists Anna, so the room's users have been loaded
        // before suggestions are asked for.
        Waits.until("the room's users in the header", () -> ((TextView) activity.findViewById(R.id.chatHeaderSubtitle)).getText().toString().contains("Anna"));
        MentionEditText_ field = activity.findViewById(R.id.chatEnterText);
        // The first four characters of the uid tell this run's message apart from those of other
        // tests in the same room.
        field.setText("See you there " + uid.substring(0, 4) + " ");
        field.append("@");

        MentioningSuggestionsView_ suggestions = activity.findViewById(R.id.mentionSuggestions);
        RecyclerView rows = suggestions.findViewById(R.id.mentionSuggestionsRecycler);
        Waits.until("Anna among the suggestions", () -> suggestions.getVisibility() == View.VISIBLE && suggestion(rows, "Anna") != null);
        assertNotNull(suggestion(rows, "Bram"));
        suggestion(rows, "Anna").performClick();
        // Choosing a suggestion replaces the typed "@" with "@Anna" followed by a space.
        assertEquals("See you there " + uid.substring(0, 4) + " @Anna ", field.getText().toString());
        Waits.until("the suggestions closed", () -> suggestions.getVisibility() == View.GONE);

        activity.findViewById(R.id.chatButtonSend).performClick();
        // When sent, the shown "@Anna" becomes the user's id between tildes and the trailing space
        // is dropped, for example "See you there abcd @Anna " is stored as "See you there abcd
        // ~seed-user-anna~".
        String sent = "See you there " + uid.substring(0, 4) + " ~seed-user-anna~";
        Waits.until("the message with Anna's id", () -> AppScreens.messagesWithText(ROOM, sent).size() == 1);
    }

    @Test
    public void aRowBoundAgainShowsNothingOfTheMessagesItShowedBefore() throws Exception {
        String sem = AppScreens.signUp("Sem");
        // Both texts end with Sem's uid, so the check at the end can tell whether any of their
        // content is still shown on the row.
        String mention = "Hi ~seed-user-anna~ " + sem;
        String reply = "Same table " + sem;
        Map<String, Object> message = new HashMap<>();
        message.put("roomId", ROOM);
        message.put("message", mention);
        AppScreens.call("addMessage", message);
        message.put("message", reply);
        // The quote has the same shape as the one the app stores when a user swipes to reply, and
        // it points at Bram's seeded message.
        message.put("replyingTo", Map.of("id", idOf(BRAM), "senderId", "seed-user-bram", "sender", "Bram", "messageText", BRAM));
        AppScreens.call("addMessage", message);
        // A second user signs up, so the chat is opened by a reader rather than by the messages'
        // author.
        AppScreens.signUp("Joep");
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        MessageAdapter adapter = (MessageAdapter) AppScreens.list(activity).getAdapter();
        Waits.until("Sem's reply with its quote", () -> AppScreens.row(activity, reply) != null
                && AppScreens.row(activity, reply).findViewById(R.id.repliedMessage).getVisibility() == View.VISIBLE);
        BaseMessageHolder row = (BaseMessageHolder) AppScreens.list(activity).getChildViewHolder(AppScreens.row(activity, reply));
        // bound to the mention, to the reply and to Anna's plain message before either lookup answers
        for (String text : new String[]{mention, reply, ANNA}) {
            // The three binds run in a row with no idling between them, so the lookups started for
            // the mention and the reply are still pending when the row is bound to the last, plain
            // message.
            adapter.onBindViewHolder(row, adapter.getPositionForMessage(idOf(text)));
        }
        Waits.settle();
        // After settling, only the last bind counts: a plain message shows no quote, and no text
        // from the mention or the reply is left on the row.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.repliedMessage).getVisibility());
        assertFalse(AppScreens.texts(row.itemView), AppScreens.texts(row.itemView).contains(sem));
    }

    /**
     * Replies among plain messages, in a window of its real size (1080 x 1920): once the chat has settled, each
     * reply row shows its own quote and no other row shows one; so does the frame drawn right after the rows are
     * bound again to other messages (scrolling to the seeded ones and back), while the quotes are still loading.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void eachReplyRowShowsItsOwnQuoteAndNoOtherRowShowsOne() throws Exception {
        // Removes every message newer than the seeded ones, so that only the seed and the eight
        // messages written below remain and the row order is known.
        AppScreens.messages(ROOM).forEach((id, message) -> { // the other tests' messages, newer than the seed's
            if ((Long) ((Map<?, ?>) message).get("timestamp") > 1735733280000L) AppScreens.set("room-messages/" + ROOM + "/" + id, null);
        });
        AppScreens.signUp("Fenna");
        AppScreens.enterRoom(ROOM);
        Map<String, Object> anna = Map.of("id", idOf(ANNA), "senderId", "seed-user-anna", "sender", "Anna", "messageText", ANNA);
        for (int i = 0; i < 8; i++) {
            // Messages 3 and 6 are replies to Anna and the rest are plain; each is one minute
            // after the previous one, so they follow the seed in the order of i.
            boolean reply = i == 3 || i == 6;
            Map<String, Object> message = new HashMap<>();
            message.put("type", "text");
            message.put("userId", reply ? "seed-user-bram" : "seed-host-amsterdam");
            message.put("timestamp", 1735733280000L + 60_000L * (i + 1));
            message.put("message", reply ? "reply " + i + " to Anna" : "plain line " + i);
            if (reply) {
                message.put("replyingTo", anna);
            }
            AppScreens.set("room-messages/" + ROOM + "/-OFWm" + i + "-line", message);
        }
        ChatActivity activity = AppScreens.openChat(ROOM).get();
        // 150 rounds, each of 20 ms of looper time and 20 ms of real time, give both the main
        // looper and the database callbacks time to deliver before rows are read.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        RecyclerView list = AppScreens.list(activity);
        Map<String, String> quotes = quotes(list);
        // Bram's seeded message is itself a reply to Anna, so assertQuotes treats it the same way
        // as the added replies.
        assertTrue(quotes.toString(), quotes.keySet().containsAll(List.of("reply 6 to Anna", "reply 3 to Anna", "plain line 2", BRAM)));
        assertQuotes(quotes, false);

        // Scrolling 1500 px up and back again binds the visible rows to other messages; the check
        // runs at once after each scroll, while quotes may still be loading, so an empty quote
        // passes but a quote on the wrong row does not.
        for (int scroll : new int[]{-1500, 1500, -1500, 1500}) {
            list.scrollBy(0, scroll);
            assertQuotes(quotes(list), true);
        }
        Waits.settle();
        quotes = quotes(list);
        // After settling, the list is back at the bottom, so the newest plain line is in view
        // alongside both replies.
        assertTrue(quotes.toString(), quotes.keySet().containsAll(List.of("reply 6 to Anna", "reply 3 to Anna", "plain line 7")));
        assertQuotes(quotes, false);
    }

    /** Each message row's text and its quote's texts ("" while loading), or null where the quote is hidden. */
    private static Map<String, String> quotes(RecyclerView list) {
        Map<String, String> quotes = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.message_content_text);
            View quote = list.getChildAt(i).findViewById(R.id.repliedMessage);
            // Rows that lack a text view or a quote view are skipped; the map is keyed by the
            // row's text, so two rows with the same text would keep only one entry.
            if (text != null && quote != null) {
                quotes.put(text.getText().toString(), quote.getVisibility() == View.VISIBLE ? AppScreens.texts(quote) : null);
            }
        }
        return quotes;
    }

    /** Anna's quote on the replies (or, while loading, an empty one), none on the other rows. */
    private static void assertQuotes(Map<String, String> quotes, boolean loading) {
        for (Map.Entry<String, String> row : quotes.entrySet()) {
            if (row.getKey().startsWith("reply ") || row.getKey().equals(BRAM)) {
                assertNotNull(quotes.toString(), row.getValue());
                // An empty quote passes only while loading; any other quote must start with Anna's
                // name line followed by her question.
                assertTrue(quotes.toString(), loading && row.getValue().isEmpty()
                        || row.getValue().startsWith("Anna\nAnyone up for the quiz tonight?"));
            } else {
                assertEquals(quotes.toString(), null, row.getValue());
            }
        }
    }

    /**
     * Returns the key of the first stored message whose text matches exactly, and throws
     * NoSuchElementException when no message matches.
     */
    private static String idOf(String text) {
        return AppScreens.messages(ROOM).entrySet().stream()
                .filter(e -> text.equals(((Map<?, ?>) e.getValue()).get("message"))).findFirst().get().getKey();
    }

    /** Drags a row to the right and lets go, drawing the list between the moves as the screen does. */
    private static void swipeRight(RecyclerView list, View row, int dx) {
        // The touch starts 100 px in from the left, halfway down the row, in the list's
        // coordinates.
        float x = 100;
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of a fifth of dx each, 16 ms apart; with dx 150 they land at 30, 60, 90, 120
        // and 150 px to the right of the start.
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x + dx * step / 5f, y, 0));
            draw(list);
        }
        // The release comes at the full distance, 100 ms after the touch began.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        draw(list);
    }

    private static void draw(RecyclerView list) {
        // The bitmap only gives the draw pass a target; its 100 px height clips what is drawn,
        // which does not matter because nothing reads the pixels.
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
            // A child counts as visible if any part of it lies within the list's top and bottom,
            // even if it is only partly shown.
            if (child.getBottom() > 0 && child.getTop() < list.getHeight()) {
                out.append(AppScreens.texts(child));
            }
        }
        return out.toString();
    }

    private static View suggestion(RecyclerView rows, String name) {
        // Lays the list out before scanning so that its rows exist, then returns the first row
        // whose texts contain the name, or null if none do.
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

/*
 * Robolectric test of GIF messages in chat. A single touch at the input field's right edge opens
 * the GIF picker, which is expected to list 12 trending GIFs. Typing "beer" narrows the list to
 * one result, and tapping that result sends it. The test polls the room's messages until one from
 * this user with type image/gif has a fileUrl.
 */
package nl.zalnefen.livelife.media;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;

import static org.junit.Assert.assertEquals;

/** Chat: the GIF button shows trending GIFs, typing searches, a tap sends the GIF message. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendGifTest {

    /**
     * Location ID of the chat room the test opens and reads messages from.
     */
    private static final String ROOM = "loc-cafe-grachtzicht";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void trendingThenSearchThenTapSendsTheGif() throws Exception {
        String uid = AppScreens.signUp("gif");
        ChatActivity_ chat = AppScreens.openChat(ROOM).get();
        EditText input = chat.findViewById(R.id.chatEnterText);
        RecyclerView gifs = chat.findViewById(R.id.gifRecycler);

        // the GIF icon is the field's right-hand drawable
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is dispatched, at x equal to the field's right coordinate and y 1, and
        // no down event precedes it.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, input.getRight(), 1, 0);
        input.dispatchTouchEvent(up);
        Waits.until("the trending GIFs", () -> gifs.getAdapter().getItemCount() == 12);

        input.setText("beer");
        // The test also waits for the single child view, because the result row must be laid out
        // before getChildAt(0) is used.
        Waits.until("the search result", () -> gifs.getAdapter().getItemCount() == 1 && gifs.getChildCount() == 1);
        gifs.getChildAt(0).findViewById(R.id.view_gifresult).performClick();

        Waits.until("the GIF message", () -> {
            // The check stops at the first message from this user with type image/gif and returns
            // whether its fileUrl is set. The wait therefore keeps polling until the URL is filled
            // in.
            for (Object m : ((Map<String, Object>) AppScreens.value("room-messages/" + ROOM)).values()) {
                Map<String, Object> message = (Map<String, Object>) m;
                if (uid.equals(message.get("userId")) && "image/gif".equals(message.get("fileType"))) {
                    return message.get("fileUrl") != null;
                }
            }
            return false;
        });
    }
}

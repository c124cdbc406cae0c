/*
 * Robolectric test of ChooseChatActivity as the receiver of an image that another app shares.
 * shareImage resolves an ACTION_SEND for image/jpeg through the package manager and targets the
 * single activity that accepts it. The first test enters a room, filters the list with
 * non-matching and then matching text, and taps the row. It waits for a JPEG message from the user
 * in that room and for the screen to close. The other tests check that the cancel button closes
 * the screen, and that with no signed-in user an error dialog appears and the list stays empty.
 */
package nl.zalnefen.livelife.media;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.choose_chat.ChooseChatActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Another app shares an image (ACTION_SEND): the choose-chat screen lists the user's rooms, filters them as typed, and sends it to one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareIntoChatTest {

    /**
     * Location ID of the room that the user visits and that the image is shared to.
     */
    private static final String ROOM = "loc-dam-square";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
    }

    /** The share sheet's intent, resolved through the manifest as Android does. */
    private static Intent shareImage() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, SendPhotoTest.galleryPhoto());
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(send, 0);
        // Exactly one activity in the manifest must accept this intent. The component set below
        // comes from that match rather than being named by the test.
        assertEquals(1, targets.size());
        return send.setComponent(new ComponentName(targets.get(0).activityInfo.packageName, targets.get(0).activityInfo.name));
    }

    @Test
    public void sharedImageIsSentToTheChosenRoom() throws Exception {
        String uid = AppScreens.signUp("share");
        // Entering the room first is what makes it appear in the choose-chat list.
        AppScreens.enterRoom(ROOM);
        ChooseChatActivity_ choose = Robolectric.buildActivity(ChooseChatActivity_.class, shareImage()).setup().get();

        RecyclerView rooms = choose.findViewById(R.id.chooseLocationsRecycler);
        Waits.until("the visited rooms", () -> rooms.getAdapter().getItemCount() == 1 && rooms.getChildCount() == 1);
        assertTrue(AppScreens.texts(rooms).contains("Dam Square"));
        EditText search = choose.findViewById(R.id.locationSearchEditText);
        // The wait passes once the hint reads the English text "Search a chat to share with".
        Waits.until("the translated hint", () -> "Search a chat to share with".contentEquals(search.getHint()));
        search.setText("nowhere");
        // "nowhere" matches no room, so the list must be both empty and hidden.
        Waits.until("no rooms", () -> rooms.getVisibility() == View.GONE && rooms.getAdapter().getItemCount() == 0);
        search.setText("dam");
        // "dam" matches "Dam Square", so the row returns and the list is shown again.
        Waits.until("the room again", () -> rooms.getVisibility() == View.VISIBLE && rooms.getChildCount() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the row ignores taps in the first 667 ms of the clock
        rooms.getChildAt(0).performClick();

        Waits.until("the shared image in " + ROOM, () -> {
            // The first message from this user that has a fileUrl decides the result, and it must
            // have the type image/jpeg.
            for (Object m : ((Map<String, Object>) AppScreens.value("room-messages/" + ROOM)).values()) {
                Map<String, Object> message = (Map<String, Object>) m;
                if (uid.equals(message.get("userId")) && message.get("fileUrl") != null) {
                    return "image/jpeg".equals(message.get("fileType"));
                }
            }
            return false;
        });
        Waits.until("the screen closing", choose::isFinishing);
    }

    @Test
    public void cancelNextToTheSearchClosesTheScreen() throws Exception {
        AppScreens.signUp("cancel");
        // The user has entered no room, so the list is empty; cancel is expected to close the
        // screen anyway.
        ChooseChatActivity_ choose = Robolectric.buildActivity(ChooseChatActivity_.class, shareImage()).setup().get();
        choose.findViewById(R.id.cancelLocationSearch).performClick();
        Waits.until("the screen closing", choose::isFinishing);
    }

    @Test
    public void notSignedInIsRefused() throws Exception {
        // setUp signed out and this test signs no one in, so the screen sees no user.
        ChooseChatActivity_ choose = Robolectric.buildActivity(ChooseChatActivity_.class, shareImage()).setup().get();
        Waits.until("the refusal", () ->
                AppScreens.dialogTexts(choose).contains(choose.getString(R.string.error_user_not_logged_in)));
        // After the refusal the list must have loaded no rooms.
        assertEquals(0, ((RecyclerView) choose.findViewById(R.id.chooseLocationsRecycler)).getAdapter().getItemCount());
    }
}

/*
 * Robolectric test of the full-screen media viewer's Share button. It signs up a user, writes a
 * temporary JPEG through SendPhotoTest.galleryPhoto, and builds the generated viewer activity from
 * an intent that carries the image type, the file URI and the extension. It taps Share and polls
 * for the activity the viewer starts. The test passes when that activity is an ACTION_CHOOSER
 * wrapping an ACTION_SEND that has a stream extra.
 */
package nl.zalnefen.livelife.media;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen media viewer (as the chat opens it for a photo message): Share hands the photo to the chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaViewerTest {

    @Before
    public void setUp() {
        // The FirebaseAuth instance is shared across tests, so signing out here means signUp
        // starts with no current user.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void shareHandsThePhotoToTheChooser() throws Exception {
        AppScreens.signUp("viewer");
        Uri photo = SendPhotoTest.galleryPhoto();
        // The type "image" and extension "jpg" match the temporary JPEG, so the viewer treats the
        // URL as a photo.
        Intent open = MediaFullscreenActivity_.intent(RuntimeEnvironment.getApplication())
                .mMediaItemType("image").mMediaItemURL(photo.toString()).mMediaItemExtension("jpg").get();
        MediaFullscreenActivity_ viewer = Robolectric.buildActivity(MediaFullscreenActivity_.class, open).setup().get();
        Waits.settle();

        viewer.findViewById(R.id.media_footer_button_share).performClick();
        // A one-element array lets the lambda keep the intent it saw. getNextStartedActivity
        // removes the intent it returns, so the polled value has to be stored and can't be read a
        // second time.
        Intent[] chooser = new Intent[1];
        Waits.until("the share chooser", () -> (chooser[0] = shadowOf(viewer).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT, and the send and stream
        // assertions check that inner intent.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

/*
 * Robolectric test of sending a gallery photo in chat. It taps the attachment button, picks
 * "Choose a photo" and checks that the started intent is ACTION_PICK. It answers that intent with
 * a temporary JPEG, then builds the preview activity that the chat starts. It enters a caption,
 * sends, and declines adding the photo to the story. The checks cover the stored message's caption
 * and type, a non-empty uploaded file, and the caption appearing in the chat list. Its
 * galleryPhoto helper is also used by the viewer, share and stories tests.
 */
package nl.zalnefen.livelife.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat: + -> a gallery photo -> caption -> Send -> "add to story?" -> the photo message is sent and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendPhotoTest {

    private static final String ROOM = "loc-cafe-grachtzicht";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        // Media access is granted before the chat opens so that the attachment picker can be
        // started.
        AppScreens.allowMedia();
    }

    /**
     * The method writes a 16 by 16 ARGB bitmap as a JPEG at quality 90 into a new temporary file
     * and returns a file URI. Try-with-resources closes the stream before the URI is used, so
     * readers see the whole file.
     */
    static Uri galleryPhoto() throws Exception {
        File file = File.createTempFile("gallery", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void photoWithCaptionIsSentAndShown() throws Exception {
        String uid = AppScreens.signUp("photo");
        ChatActivity_ chat = AppScreens.openChat(ROOM).get();

        chat.findViewById(R.id.chatButtonAddAttachment).performClick();
        AppScreens.clickInDialog(chat, "Choose a photo");
        // The pick request is taken from the chat's started-for-result queue, which also supplies
        // the intent to answer.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The chat receives RESULT_OK with the photo's URI as data, just as a gallery would return
        // it.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));

        Intent preview = AppScreens.nextStarted(chat, StorageMediaActivity_.class);
        // Robolectric doesn't launch started activities, so the preview is built by hand from the
        // intent that the chat started.
        StorageMediaActivity_ media = Robolectric.buildActivity(StorageMediaActivity_.class, preview).setup().get();
        ((EditText) media.findViewById(R.id.activity_storage_media_caption)).setText("Terrace tonight");
        media.findViewById(R.id.activity_storage_media_send).performClick();
        // "No" declines adding the photo to the story, after which the message is expected to be
        // sent.
        AppScreens.clickInDialog(media, "No");

        Map<String, Object> sent = AppScreens.sentMedia(ROOM, uid);
        assertTrue(media.isFinishing());
        assertEquals("Terrace tonight", sent.get("message"));
        assertEquals("image/jpeg", sent.get("fileType"));
        // The fileUrl is parsed as a URI whose path points to a local file, and that file must be
        // non-empty.
        assertTrue(new File(Uri.parse((String) sent.get("fileUrl")).getPath()).length() > 0);
        Waits.until("the photo message in the chat", () ->
                AppScreens.texts(chat.findViewById(R.id.chatListMessages)).contains("Terrace tonight"));
    }
}

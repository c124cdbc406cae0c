package nl.zalnefen.livelife.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat: + -> a gallery video -> Send -> "add to story?". A video the trim range leaves whole is copied and sent; one
 * that needs cutting goes to TrimVideoUtils, whose MediaExtractor/MediaMuxer have no real decoder here (Robolectric's
 * extractor knows no samples of the file), so the test checks its failure path: the error toast, Send enabled again,
 * nothing sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendVideoTest {

    private static final String ROOM = "loc-cafe-grachtzicht";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static Uri galleryVideo(long durationMs) throws Exception {
        File file = File.createTempFile("gallery", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        Uri uri = Uri.fromFile(file);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return uri;
    }

    private static StorageMediaActivity_ pickVideo(ChatActivity_ chat, Uri video) throws Exception {
        chat.findViewById(R.id.addAttachment).performClick();
        MediaTestSupport.clickInDialog(chat, "Choose a video");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals("video/mp4", pick.intent.getType());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        Intent preview = MediaTestSupport.nextStarted(chat, StorageMediaActivity_.class);
        StorageMediaActivity_ media = Robolectric.buildActivity(StorageMediaActivity_.class, preview).setup().get();
        Waits.settle();
        media.findViewById(R.id.activity_storage_media_send).performClick();
        MediaTestSupport.clickInDialog(media, "No");
        return media;
    }

    private static Map<String, Object> videoMessageOf(String uid) {
        for (Object m : ((Map<String, Object>) MediaTestSupport.read("room-messages/" + ROOM)).values()) {
            Map<String, Object> message = (Map<String, Object>) m;
            if (uid.equals(message.get("userId")) && "video/mp4".equals(message.get("fileType"))) {
                return message;
            }
        }
        return null;
    }

    @Test
    public void shortVideoIsSentWhole() throws Exception {
        String uid = MediaTestSupport.signInNewUser("video");
        ChatActivity_ chat = SendPhotoTest.openChat(ROOM);
        StorageMediaActivity_ media = pickVideo(chat, galleryVideo(200));

        Waits.until("the uploaded video message", () -> videoMessageOf(uid) != null && videoMessageOf(uid).get("fileUrl") != null);
        Waits.until("the preview closing", media::isFinishing);
    }

    @Test
    public void videoToTrimReachesTrimVideoUtilsAndItsFailurePath() throws Exception {
        String uid = MediaTestSupport.signInNewUser("trim");
        ChatActivity_ chat = SendPhotoTest.openChat(ROOM);
        StorageMediaActivity_ media = pickVideo(chat, galleryVideo(20000));

        String error = media.getString(R.string.error_something_wrong_general);
        Waits.until("the trim error", () -> error.equals(ShadowToast.getTextOfLatestToast()));
        Waits.until("Send enabled again", () -> media.findViewById(R.id.activity_storage_media_send).isEnabled());
        assertFalse(media.isFinishing());
        assertNull(videoMessageOf(uid));
    }
}

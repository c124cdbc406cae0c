/*
 * Robolectric test of sending a trimmed gallery video in chat. It runs in legacy graphics mode,
 * for the reason given in its comment. The test picks "Choose a video" and checks that the picker
 * asks for video/mp4. It answers with a small file that Robolectric's metadata retriever reports
 * as 20 s long and whose extractor yields one AVC track. In the preview it drags both trim thumbs
 * inward and checks that the editor's start and end times moved. It then enters a caption, sends,
 * declines the story, and checks the stored message, the uploaded file and the caption in the
 * chat.
 */
package nl.zalnefen.livelife.media;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaActivity_;
import nl.zalnefen.livelife.ui.video.EditVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat: + -> a gallery video -> its start and end trimmed -> Send -> "add to story?" -> the video is uploaded and its message shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
// Legacy graphics: under native graphics Glide's frame-strip decode (BitmapFactory.decodeStream on a glide-source thread)
// aborts the JVM in the native runtime ("JniConstants: Class not found: java/nio/...Buffer").
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SendVideoTest {

    /**
     * Location ID of the chat room the video is sent to.
     */
    private static final String ROOM = "loc-cafe-grachtzicht";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        // Media access is granted before the chat opens so that the attachment picker can be
        // started.
        AppScreens.allowMedia();
    }

    /** A gallery video of 20 s: the host decodes no media, so its length and samples are what Robolectric's retriever and extractor report for the file. */
    static Uri galleryVideo() throws Exception {
        File file = File.createTempFile("gallery", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 2048 zero bytes only make the file exist with a non-zero length. Its length and
            // samples come from the shadows registered below, not from the bytes.
            out.write(new byte[2048]);
        }
        Uri uri = Uri.fromFile(file);
        // The duration is registered under a data source built from the context and the URI.
        // Robolectric looks metadata up by that data source.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        // The extractor track is keyed by the file's absolute path. It is a 16 by 16 AVC format
        // with one 4096-byte sample.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16), new byte[4096]);
        return uri;
    }

    /** Drags a thumb of the trim bar sideways by dx pixels and lets go. */
    private static void drag(View bar, String thumb, float dx) throws Exception {
        // The thumb's rectangle is read from the bar's field with that name. Its center, shifted
        // by the bar's left and top, is where the touch goes down.
        RectF rect = (RectF) AppScreens.field(bar, thumb);
        float x = rect.centerX() + bar.getLeft();
        float y = rect.centerY() + bar.getTop();
        long now = SystemClock.uptimeMillis();
        // Down, move and up are dispatched 50 ms apart, all at the same y, so the gesture is a
        // purely horizontal drag of dx pixels.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Settling lets the editor apply the drag before its start and end times are read.
        Waits.settle();
    }

    @Test
    public void videoIsSentAndShown() throws Exception {
        String uid = AppScreens.signUp("video");
        ChatActivity_ chat = AppScreens.openChat(ROOM).get();

        chat.findViewById(R.id.chatButtonAddAttachment).performClick();
        AppScreens.clickInDialog(chat, "Choose a video");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals("video/mp4", pick.intent.getType());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryVideo()));

        Intent preview = AppScreens.nextStarted(chat, StorageMediaActivity_.class);
        StorageMediaActivity_ media = Robolectric.buildActivity(StorageMediaActivity_.class, preview).setup().get();
        // The preview must settle so that the editor and its seek bar are laid out and the thumbs'
        // rectangles hold real positions before the drag.
        Waits.settle();
        EditVideoView editor = media.findViewById(R.id.view_video_selected_edit_video);
        View bar = media.findViewById(R.id.view_edit_video_seek_bar);
        // The left thumb moves 60 px right and the right thumb 60 px left, so both ends are
        // trimmed.
        drag(bar, "mLeftRect", 60);
        drag(bar, "mRightRect", -60);
        long start = editor.getStartTime();
        long end = editor.getEndTime();
        // With a 20000 ms video, a start above 0 shows that the left thumb moved, and an end below
        // 15000 shows that the right thumb moved well inward. start < end shows that they didn't
        // cross. The message prints the actual range.
        assertTrue(start + ".." + end, start > 0 && end < 15000 && start < end);
        ((EditText) media.findViewById(R.id.activity_storage_media_caption)).setText("Canal clip");
        media.findViewById(R.id.activity_storage_media_send).performClick();
        AppScreens.clickInDialog(media, "No");

        Map<String, Object> sent = AppScreens.sentMedia(ROOM, uid);
        assertTrue(media.isFinishing());
        assertEquals("Canal clip", sent.get("message"));
        assertEquals("video/mp4", sent.get("fileType"));
        assertTrue(new File(Uri.parse((String) sent.get("fileUrl")).getPath()).length() > 0);
        Waits.until("the video message in the chat", () ->
                AppScreens.texts(chat.findViewById(R.id.chatListMessages)).contains("Canal clip"));
    }
}

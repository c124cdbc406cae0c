/*
 * Opens the full-screen viewer on a photo from SendPhotoTest.galleryPhoto, taps Download, and
 * checks the outcome from outside the viewer. It checks the success toast, the last broadcast the
 * application sent, and the bytes of the file that broadcast names. setUp grants the storage
 * permissions before the viewer is built. ShadowIoBridge and native graphics mode are configured
 * for the file and image handling involved.
 */
package nl.zalnefen.livelife.media;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen media viewer: Download writes the photo into the public Downloads folder and tells the media scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaDownloadTest {

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        // Read and write storage permissions are granted on the application's shadow, so the
        // download does not hit a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void downloadSavesThePhotoInDownloads() throws Exception {
        AppScreens.signUp("download");
        Uri photo = SendPhotoTest.galleryPhoto();
        // The viewer's generated builder passes the type, URL and extension as extras; the jpg
        // extension is what the saved file name is checked to end with.
        Intent open = MediaFullscreenActivity_.intent(RuntimeEnvironment.getApplication())
                .mMediaItemType("image").mMediaItemURL(photo.toString()).mMediaItemExtension("jpg").get();
        MediaFullscreenActivity_ viewer = Robolectric.buildActivity(MediaFullscreenActivity_.class, open).setup().get();
        // Waits.settle runs before the tap, so work the viewer started during setup has its chance
        // to run first.
        Waits.settle();

        viewer.findViewById(R.id.media_footer_button_download).performClick();
        String done = viewer.getString(R.string.download_success);
        Waits.until("the download toast", () -> done.equals(ShadowToast.getTextOfLatestToast()));

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, since the scan request is the one expected after the
        // file is written.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan Intent's data is a file Uri, so its path is the saved file.
        File saved = new File(scan.getData().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        // The saved file must match the source photo byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(photo.getPath()).toPath()), Files.readAllBytes(saved.toPath()));
        // The download button must be enabled again once the download is done.
        assertTrue(viewer.findViewById(R.id.media_footer_button_download).isEnabled());
    }
}

/*
 * Robolectric test of changing the avatar. It seeds an old avatar url, grants storage and camera
 * permissions to the application, then taps the profile image in section 2 and hands a generated
 * green gallery picture to AppScreens.pickAndCrop. It polls until users/<uid>/fileUrl differs from
 * the seeded value. It then checks that the new url's path names a file with content.
 */
package nl.zalnefen.livelife.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile → avatar: picked, cropped, uploaded to Storage; the profile's avatar url follows (legacy graphics as in sign-up). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AvatarTest {

    /**
     * Signs out before each test so that signUp makes the new user current.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aPickedAndCroppedPictureBecomesTheAvatar() throws Exception {
        String uid = AppScreens.signUp("Portrait");
        // A known starting url lets the poll below detect that the avatar was replaced.
        AppScreens.set("users/" + uid + "/fileUrl", "file:///old-avatar.jpg");
        // The permissions are granted before the tap that starts picking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity_ main = AppScreens.openMain();
        AppScreens.openSection(main, 2, ProfileFragment_.class).getView().findViewById(R.id.profile_profile_image).performClick();

        AppScreens.pickAndCrop(main, AppScreens.galleryPicture("gallery-portrait.jpg", Color.GREEN));
        // This poll also ends if the url becomes null, so the null case is ruled out separately
        // below.
        Waits.until("the new avatar url", () -> !"file:///old-avatar.jpg".equals(AppScreens.value("users/" + uid + "/fileUrl")));
        String url = (String) AppScreens.value("users/" + uid + "/fileUrl");
        assertNotEquals(null, url);
        // The url is parsed as a local file path. File.length returns 0 for a file that does not
        // exist, so this checks both that the file exists and that it is not empty.
        assertTrue(url, new File(Uri.parse(url).getPath()).length() > 0);
    }
}

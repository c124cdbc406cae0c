/*
 * Opens the privacy and terms screen twice, once with shouldShowPrivacy true and once false. Each
 * time it waits for the PDF view and checks the toolbar title and the hidden loading bar. It also
 * checks that the newest PDF in the public Downloads directory equals, byte for byte, the matching
 * English document on the test classpath. Storage permissions are granted on the application
 * shadow before either screen opens.
 */
package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The privacy policy and the terms, as sign-up's dialog opens them: Storage's seeded documents in the PDF view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyTermsTest {

    @Test
    public void privacyAndTermsOpenFromStorage() throws Exception {
        // The screen writes its download to external storage, so both read and write permission
        // are granted before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertShown(true, "Privacy policy", document("PrivacyPolicy.pdf"));
        assertShown(false, "Terms and conditions", document("TermsAndConditions.pdf"));
    }

    private static void assertShown(boolean privacy, String title, byte[] document) throws Exception {
        Intent intent = PrivacyTermsActivity_.intent(RuntimeEnvironment.getApplication()).shouldShowPrivacy(privacy).get();
        Activity screen = AppScreens.open(intent);
        // The PDF view turning visible is the sign that the document has loaded; the loading bar
        // and title are checked only after that.
        Waits.until(title + " in the PDF view", () -> screen.findViewById(R.id.pdfview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.loading_bar).getVisibility());
        assertEquals(title, ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // The comparison uses the newest downloaded file rather than a fixed name, so the second
        // call passes only if its download sorts after the first.
        assertArrayEquals(document, Files.readAllBytes(newestPdf().toPath()));
    }

    /** The document that Storage's seed ships for English. */
    private static byte[] document(String name) throws Exception {
        // The leading slash resolves from the classpath root. If the resource is absent,
        // getResourceAsStream returns null and readAllBytes throws a NullPointerException.
        return PrivacyTermsTest.class.getResourceAsStream("/firebase/storage/documents/en/" + name).readAllBytes();
    }

    /** The document the screen downloaded to show. */
    private static File newestPdf() {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // listFiles returns null when the directory cannot be listed. That case is treated as
        // empty, and newestPdf then returns null, which makes the caller's toPath call fail.
        for (File file : files == null ? new File[0] : files) {
            // "Newest" means the greatest name in string order, for example "b.pdf" over "a.pdf".
            // Files not ending in ".pdf" are ignored.
            if (file.getName().endsWith(".pdf") && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                newest = file;
            }
        }
        return newest;
    }
}

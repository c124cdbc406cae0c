package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.nio.charset.StandardCharsets;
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

/** The privacy policy and the terms, as sign-up's dialog opens them: downloaded from Storage into the PDF view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyTermsTest {

    @Test
    public void privacyAndTermsOpenFromStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        byte[] privacy = document("PrivacyPolicy.pdf", "Privacy");
        byte[] terms = document("TermsAndConditions.pdf", "Terms");

        assertShown(true, "Privacy policy", privacy);
        assertShown(false, "Terms and conditions", terms);
    }

    private static void assertShown(boolean privacy, String title, byte[] document) throws Exception {
        Intent intent = PrivacyTermsActivity_.intent(RuntimeEnvironment.getApplication()).shouldShowPrivacy(privacy).get();
        Activity screen = AppScreens.open(intent);
        Waits.until(title + " in the PDF view", () -> screen.findViewById(R.id.pdfview).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.loading_bar).getVisibility());
        assertEquals(title, ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertArrayEquals(document, Files.readAllBytes(newestPdf().toPath()));
    }

    /** A one-page PDF put into Storage where the app keeps its documents for English. */
    private static byte[] document(String name, String text) throws Exception {
        byte[] pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n% " + text + "\n").getBytes(StandardCharsets.US_ASCII);
        File file = File.createTempFile("document", ".pdf");
        Files.write(file.toPath(), pdf);
        FirebaseStorage.getInstance().getReference().child("documents/en/" + name).putFile(Uri.fromFile(file), null);
        return pdf;
    }

    /** The document the screen downloaded to show. */
    private static File newestPdf() {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.getName().endsWith(".pdf") && (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
                newest = file;
            }
        }
        return newest;
    }
}

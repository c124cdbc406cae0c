/*
 * Drives e-mail sign-up in Robolectric. The first test goes from the start screen through the
 * personal-data and privacy dialogs to the privacy screen's intent. It then picks and crops a
 * gallery picture, types each field while checking its validation icon, accepts the terms and
 * signs up. Finally it checks the services screen, the signed-in user and the users/<uid> record,
 * including the uploaded avatar file. The second test shows two blocked sign-ups: unchecked terms
 * turn the terms line red, and mismatched passwords bring up a dialog, with nobody signed in
 * either time. The type, assertIcon and sameIcon helpers fill and inspect the EditText fields for
 * both tests.
 */
package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Sign up with e-mail, from the start screen to the permission screen (legacy graphics: decoding a picture file natively needs java.io opened to Robolectric, which the build does not do). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SignUpTest {

    @Before
    public void signedOut() {
        // Each test starts with no signed-in user, so the user and uid read later come from this
        // sign-up, and the null user in the second test means sign-up really did nothing.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signUpWithPictureMakesTheAccountAndOpensThePermissionScreen() throws Exception {
        Activity start = Robolectric.buildActivity(SocialLoginActivity_.class).setup().get();
        start.findViewById(R.id.start_sign_up).performClick();
        // The sign-up screen opens with the personal-data dialog already showing.
        SignUpActivity_ signUp = (SignUpActivity_) AppScreens.next(start);

        // The personal-data dialog, its privacy button, then the privacy/terms dialog's privacy policy.
        AppScreens.clickInDialog(signUp, "Privacy policy");
        // The same label is clicked twice. The first click hits the personal-data dialog's button,
        // which opens a second dialog whose own "Privacy policy" button starts the privacy screen.
        AppScreens.clickInDialog(signUp, "Privacy policy");
        Intent privacy = shadowOf(signUp).getNextStartedActivity();
        assertEquals(PrivacyTermsActivity_.class.getName(), privacy.getComponent().getClassName());
        // True selects the privacy policy; false would select the terms, as PrivacyTermsTest uses
        // it.
        assertTrue(privacy.getBooleanExtra("shouldShowPrivacy", false));

        // A picture: storage and camera allowed, picked from the gallery, cropped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With storage and camera granted just above, the click leads to the picture chooser,
        // which pickAndCrop answers with a generated blue gallery image before passing it through
        // the cropper.
        signUp.findViewById(R.id.signup_profile_image).performClick();
        AppScreens.pickAndCrop(signUp, AppScreens.galleryPicture("gallery-photo.jpg", Color.BLUE));
        // The pen overlay on the profile image showing means the cropped picture was accepted.
        Waits.until("the cropped picture shown", () -> signUp.findViewById(R.id.signup_profile_image_pen).isShown());

        // The fields are checked as they are typed.
        String email = "sign-up-" + System.nanoTime() + "@example.org";
        type(signUp, R.id.signup_username, "Nora");
        // Icons follow the text as it is typed: "nora@" has no domain and gets the error icon, and
        // the full address then gets the green one.
        type(signUp, R.id.signup_email, "nora@");
        assertIcon(signUp, R.id.signup_email, R.drawable.icon_email_error);
        type(signUp, R.id.signup_email, email);
        assertIcon(signUp, R.id.signup_email, R.drawable.icon_email_green);
        type(signUp, R.id.signup_password, "secret123");
        type(signUp, R.id.signup_confirm_password, "secret12");
        // A confirmation that differs by one character must not show the green lock; sameIcon
        // itself asserts that some right-hand icon is present.
        assertFalse(sameIcon(signUp, R.id.signup_confirm_password, R.drawable.icon_lock_green));
        type(signUp, R.id.signup_confirm_password, "secret123");
        assertIcon(signUp, R.id.signup_password, R.drawable.icon_lock_green);
        assertIcon(signUp, R.id.signup_confirm_password, R.drawable.icon_lock_green);

        ((CheckBox) signUp.findViewById(R.id.signup_privacy_policy)).setChecked(true);
        // Empties the shadow's queue of started intents left by the chooser and the cropper, so
        // they do not come before the intent the sign-up click starts.
        while (shadowOf(signUp).getNextStartedActivity() != null) {
            // the picture chooser and the cropper, already followed above
        }
        signUp.findViewById(R.id.signup_signup).performClick();

        Activity services = AppScreens.next(signUp);
        assertEquals(ServicesActivity_.class, services.getClass());
        // Read once the services screen is open, when sign-up has signed the new user in.
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) AppScreens.value("users/" + uid);
        assertEquals("Nora", user.get("username"));
        assertEquals(email, user.get("email"));
        assertEquals("email", user.get("authMethod"));
        // The avatar URL is polled rather than read once, because it may be written after the
        // other profile fields.
        Waits.until("the avatar's url in the profile", () -> AppScreens.value("users/" + uid + "/fileUrl") != null);
        // The URL is parsed as a Uri and its path opened as a local file, so a file-based URL is
        // expected. A length of zero would mean an empty upload.
        File avatar = new File(Uri.parse((String) AppScreens.value("users/" + uid + "/fileUrl")).getPath());
        assertTrue(avatar.getPath(), avatar.length() > 0);
    }

    @Test
    public void missingTermsOrMismatchedPasswordsSignNobodyUp() throws Exception {
        // Built directly, without the start screen. settle lets the opening dialog appear before
        // its OK is clicked.
        SignUpActivity_ signUp = Robolectric.buildActivity(SignUpActivity_.class).setup().get();
        Waits.settle();
        AppScreens.clickInDialog(signUp, "OK");
        String email = "no-sign-up-" + System.nanoTime() + "@example.org";
        type(signUp, R.id.signup_username, "Nora");
        type(signUp, R.id.signup_email, email);
        type(signUp, R.id.signup_password, "secret123");
        type(signUp, R.id.signup_confirm_password, "secret999");

        signUp.findViewById(R.id.signup_signup).performClick();
        Waits.settle();
        // With the terms unchecked, the click only turns the terms line red, compared with the
        // resolved color value.
        assertEquals(signUp.getColor(R.color.red), ((TextView) signUp.findViewById(R.id.signup_terms_of_use)).getCurrentTextColor());

        ((CheckBox) signUp.findViewById(R.id.signup_privacy_policy)).setChecked(true);
        signUp.findViewById(R.id.signup_signup).performClick();
        Waits.until("the passwords' message", () -> AppScreens.shows(AppScreens.dialog(signUp), "The passwords do not match."));
        // Neither blocked attempt signs anyone in or starts another screen.
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(null, shadowOf(signUp).getNextStartedActivity());
    }

    /**
     * Focus is requested before the text is set, as when typing into the field.
     */
    private static void type(FragmentActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static void assertIcon(FragmentActivity activity, int field, int icon) {
        assertTrue("icon of " + activity.getResources().getResourceEntryName(field), sameIcon(activity, field, icon));
    }

    private static boolean sameIcon(FragmentActivity activity, int field, int icon) {
        // Index 2 of getCompoundDrawables is the right-hand drawable. The assertNotNull makes a
        // missing icon fail here rather than with a NullPointerException below.
        Drawable shown = ((EditText) activity.findViewById(field)).getCompoundDrawables()[2];
        assertNotNull(shown);
        // Compares ConstantState identity: drawables loaded from the same resource share one
        // constant state, so this identifies the icon resource without comparing pixels.
        return shown.getConstantState() == activity.getDrawable(icon).getConstantState();
    }
}

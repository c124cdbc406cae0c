/*
 * Tests the forgot-password flow under Robolectric. The first test asks for a reset mail, takes
 * the link from the auth log AppScreens.authLog reads, opens it to reach the reset screen and sets
 * a new password. It then checks with LoginTest's helpers that the old password is refused and the
 * new one logs in as the same uid. The second test checks the forgot screen's messages for an
 * empty and an unknown address, and that a reset link with an invalid code is sent back to the
 * start screen with the expired-link toast. Each test signs out first so no earlier user carries
 * over.
 */
package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.auth.forgotpassword.ForgotPasswordActivity_;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_;
import nl.zalnefen.livelife.ui.deeplink.DeepLinkActivity_;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: the reset mail, its link, a new password to log in with. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @Before
    public void signedOut() {
        // No user carries over from another test; the null-user check after the old password
        // depends on it.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void resetLinkSetsANewPasswordThatLogsIn() throws Exception {
        // A nanoTime address gives each run its own account.
        String email = "forgot-" + System.nanoTime() + "@example.org";
        String uid = AppScreens.account(email, "secret123", "Femke");

        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        login.findViewById(R.id.loginForgotPassword).performClick();
        FragmentActivity forgot = (FragmentActivity) AppScreens.next(login);
        assertEquals(ForgotPasswordActivity_.class, forgot.getClass());
        ((EditText) forgot.findViewById(R.id.forgot_password_email)).setText(email);
        forgot.findViewById(R.id.forgot_password_button).performClick();
        // The forgot screen confirms the request in a dialog, which must show this title text.
        assertTrue(AppScreens.shows(AppScreens.dialog(forgot), "E-mail sent"));

        // The mail's link, opened on the phone.
        String mail = AppScreens.authLog("Password reset e-mail to " + email);
        // Fails with a plain assertion here rather than a NullPointerException in substring below.
        assertNotNull(mail);
        String link = mail.substring(mail.indexOf("https://"));
        // openLink returns the screen handling the link; next gives the screen that one started.
        FragmentActivity reset = (FragmentActivity) AppScreens.next(AppScreens.openLink(link));
        assertEquals(ResetPasswordActivity_.class, reset.getClass());
        ((EditText) reset.findViewById(R.id.reset_password_password)).setText("newSecret1");
        ((EditText) reset.findViewById(R.id.reset_password_confirm_password)).setText("newSecret1");
        reset.findViewById(R.id.reset_password_reset_button).performClick();
        // Closing the confirmation dialog is what moves the reset screen on to the login screen.
        AppScreens.clickInDialog(reset, "OK");

        Activity loginAgain = AppScreens.next(reset);
        assertEquals(LoginActivity_.class, loginAgain.getClass());
        // The old password must now be refused with the mismatch message.
        LoginTest.logIn(loginAgain, email, "secret123");
        LoginTest.assertError(loginAgain, "The e-mail address and password do not match.");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The new password logs in, and the uid below shows it is the same account.
        LoginTest.logIn(loginAgain, email, "newSecret1");
        assertEquals(ServicesActivity_.class, AppScreens.next(loginAgain).getClass());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void unknownAddressAndUsedLinkAreRefused() throws Exception {
        // The screen is opened directly, without going through the login screen.
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity_.class).setup().get();
        Waits.settle();
        ((EditText) forgot.findViewById(R.id.forgot_password_email)).setText("");
        forgot.findViewById(R.id.forgot_password_button).performClick();
        // Read right after the click with no waiting, so the empty check must show its toast on
        // the main thread at once.
        assertEquals("Please fill in your e-mail address.", ShadowToast.getTextOfLatestToast());
        ((EditText) forgot.findViewById(R.id.forgot_password_email)).setText("nobody-" + System.nanoTime() + "@example.org");
        forgot.findViewById(R.id.forgot_password_button).performClick();
        // The unknown-address answer comes from a background call, so the toast is polled for.
        Waits.until("the unknown-address message",
                () -> "There is no account with this e-mail address.".equals(ShadowToast.getTextOfLatestToast()));

        // A link whose code is not (or no longer) valid leads back to the start screen.
        Uri used = Uri.parse("https://app.example/forgotPassword/?email=x&mode=resetPassword&oobCode=used-code");
        String expired = "This link has expired. Please ask for a new one.";
        // Only create and start are run first, so the expired-link text can be read before
        // post-create, resume and visible; setClass makes the intent explicit.
        ActivityController<DeepLinkActivity_> link = Robolectric.buildActivity(DeepLinkActivity_.class,
                new Intent(Intent.ACTION_VIEW, used).setClass(forgot, DeepLinkActivity_.class)).create().start();
        // the toast's text is translated while the screen starts; until then the screen has a general fallback
        Waits.until("the translated expired-link text", () -> expired.equals(link.get().getExpired()));
        // The rest of the lifecycle runs only once the translated text is in place.
        Activity deepLink = link.postCreate(null).resume().visible().get();
        assertEquals(SocialLoginActivity_.class.getName(), nextName(deepLink));
        Waits.until("the expired-link toast", () -> expired.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String nextName(Activity activity) throws Exception {
        // A one-element array lets the lambda keep the intent, since getNextStartedActivity hands
        // each intent out only once and a second call would not return it again.
        Intent[] next = new Intent[1];
        Waits.until("the next screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }
}

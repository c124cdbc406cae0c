/*
 * Tests e-mail and password login under Robolectric against the app's real sign-in. Each test
 * signs out first, then makes a fresh account through AppScreens.account with a nanoTime address
 * so reruns never reuse an account. Screens are followed through the intents each activity starts,
 * and background results are waited for with Waits. The helpers logIn and assertError are
 * package-visible and are also used by PasswordResetTest.
 */
package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in with e-mail and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void signedOut() {
        // Starts each test with no current user; the null-user checks later depend on it.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void loginOpensThePermissionScreenThenTheMainScreen() throws Exception {
        // a top-level domain longer than four letters is a valid address
        String email = "login-" + System.nanoTime() + "@example.invalid";
        // The returned uid is later compared with the signed-in user's uid and used to read the
        // account's stored metadata.
        String uid = AppScreens.account(email, "secret123", "Lotte");
        // The location permission is granted before the flow starts, so the services screen is
        // expected to go straight on to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // Starts on the social-login screen and goes to the login form through its login button.
        Activity start = Robolectric.buildActivity(SocialLoginActivity_.class).setup().get();
        start.findViewById(R.id.start_login).performClick();
        Activity login = AppScreens.next(start);
        assertEquals(LoginActivity_.class, login.getClass());
        logIn(login, email, "secret123");

        Activity services = AppScreens.next(login);
        assertEquals(ServicesActivity_.class, services.getClass());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        // Only the intent the services screen started is checked; the main screen itself is never
        // built.
        assertEquals(MainActivity_.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());
        // Polls until lastSignInTime is a Long greater than creationTime, e.g. creation 1000 and
        // sign-in 1500 passes; the instanceof check keeps the cast from failing while the value is
        // still absent.
        Waits.until("the sign-in time written", () -> AppScreens.value("users/" + uid + "/metadata/lastSignInTime") instanceof Long
                && (Long) AppScreens.value("users/" + uid + "/metadata/lastSignInTime") > (Long) AppScreens.value("users/" + uid + "/metadata/creationTime"));
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnknownEmailShowTheirMessagesUntilTyping() throws Exception {
        String email = "wrong-" + System.nanoTime() + "@example.org";
        AppScreens.account(email, "secret123", "Lotte");
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // Lets the screen's startup work finish before any field is typed into.
        Waits.settle();

        logIn(login, "", "");
        assertError(login, "Please fill in your e-mail address and password.");

        // A password one character off the real one must be refused.
        logIn(login, email, "secret124");
        assertError(login, "The e-mail address and password do not match.");

        // An address with no account gets the same message as a wrong password.
        logIn(login, "nobody-" + System.nanoTime() + "@example.org", "secret123");
        assertError(login, "The e-mail address and password do not match.");

        // After three refusals there is still no user and no screen was started.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());

        // typing clears the error line, and the next login goes on
        ((EditText) login.findViewById(R.id.loginPassword)).setText("secret12");
        // Typing hides the error line as INVISIBLE.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.loginInvalidCombination).getVisibility());
        logIn(login, email, "secret123");
        // awaitStarted only waits for the intent; the services screen is not built.
        assertEquals(ServicesActivity_.class.getName(), AppScreens.awaitStarted(login).getComponent().getClassName());
    }

    static void logIn(Activity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        // The click sends the request; settle gives the result time to reach the main thread.
        login.findViewById(R.id.loginLogin).performClick();
        Waits.settle();
    }

    static void assertError(Activity login, String message) throws Exception {
        // Passes only once the error line is visible with exactly this text; contentEquals
        // compares with any CharSequence the view holds.
        TextView error = login.findViewById(R.id.loginInvalidCombination);
        Waits.until("\"" + message + "\"", () -> error.getVisibility() == View.VISIBLE && message.contentEquals(error.getText()));
        // Waiting for the spinner to go means the request has finished before the caller types
        // again.
        Waits.until("the spinner gone", () -> login.findViewById(R.id.loadingCircle).getVisibility() != View.VISIBLE);
    }
}

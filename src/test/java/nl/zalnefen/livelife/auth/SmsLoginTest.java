/*
 * Drives phone-number login. A number typed on the SMS screen leads to the enter-code screen, and
 * the code is taken from the "SMS to" lines that Robolectric's ShadowLog captures under the
 * FirebaseAuth tag. The first test types the code, confirms the dialog and checks the services
 * screen and the user's username. The second test types a wrong code and checks the invalid-code
 * line. It then presses resend, counts log lines to see exactly one more SMS, and signs in with
 * the new code. sentCode, sentCount, wrong and typeCode serve both tests.
 */
package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.auth.signup.sms.EnterCodeActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginActivity_;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with a phone number and the code sent to it by SMS. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void signedOut() {
        // Each test starts signed out, so the user found after typing a code comes from that code.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theSentCodeSignsInAndOpensThePermissionScreen() throws Exception {
        // Seven digits come from the clock: (nanoTime / 1000) % 9000000 lies in 0..8999999, and
        // adding 1000000 gives 1000000..9999999, for example "+31611234567". The "+3161" and
        // "+3162" prefixes keep the two tests' numbers apart.
        String phone = "+3161" + (1000000 + (System.nanoTime() / 1000) % 9000000);
        Activity start = Robolectric.buildActivity(SocialLoginActivity_.class).setup().get();
        start.findViewById(R.id.sms_sign_in_button).performClick();
        Activity sms = AppScreens.next(start);
        assertEquals(SmsLoginActivity_.class, sms.getClass());
        ((EditText) sms.findViewById(R.id.enterPhone)).setText(phone);
        sms.findViewById(R.id.nextButton).performClick();

        FragmentActivity enterCode = (FragmentActivity) AppScreens.next(sms);
        assertEquals(EnterCodeActivity_.class, enterCode.getClass());
        String code = sentCode(phone);

        typeCode(enterCode, code);
        // The correct code brings up a dialog; its OK leads on to the services screen.
        AppScreens.clickInDialog(enterCode, "OK");
        assertEquals(ServicesActivity_.class, AppScreens.next(enterCode).getClass());
        String uid = FirebaseAuth.getInstance().getUid();
        assertNotNull(uid);
        assertNotNull(AppScreens.value("users/" + uid + "/username"));
    }

    @Test
    public void aWrongCodeShowsItsErrorAndResendSendsANewCode() throws Exception {
        String phone = "+3162" + (1000000 + (System.nanoTime() / 1000) % 9000000);
        Activity sms = Robolectric.buildActivity(SmsLoginActivity_.class).setup().get();
        ((EditText) sms.findViewById(R.id.enterPhone)).setText("0612345");
        // A short local number leaves Next disabled, and the full international number enables it.
        assertFalse(sms.findViewById(R.id.nextButton).isEnabled());
        ((EditText) sms.findViewById(R.id.enterPhone)).setText(phone);
        assertTrue(sms.findViewById(R.id.nextButton).isEnabled());
        sms.findViewById(R.id.nextButton).performClick();
        FragmentActivity enterCode = (FragmentActivity) AppScreens.next(sms);
        String first = sentCode(phone);

        // wrong changes only the first digit, so the code differs from the one sent but has the
        // same length.
        typeCode(enterCode, wrong(first));
        Waits.until("the invalid-code line", () -> enterCode.findViewById(R.id.loginInvalidCode).getVisibility() == View.VISIBLE);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Counted before the resend, so the wait below passes on exactly one new SMS to this
        // number.
        int sent = sentCount(phone);
        enterCode.findViewById(R.id.resend).performClick();
        Waits.until("a new code", () -> sentCount(phone) == sent + 1);
        String second = sentCode(phone);
        typeCode(enterCode, second);
        // The dialog is only awaited, not clicked. The user is signed in by then, and no activity
        // has been started yet.
        AppScreens.dialog(enterCode);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(enterCode).getNextStartedActivity());
    }

    /** The code in the last SMS the Auth stand-in "sent" to the number. */
    private static String sentCode(String phone) throws Exception {
        // The wait ensures a line exists. settle then lets pending work finish before the last
        // line for this number is read.
        Waits.until("an SMS to " + phone, () -> AppScreens.authLog("SMS to " + phone) != null);
        Waits.settle();
        String sms = AppScreens.authLog("SMS to " + phone);
        // Takes the six characters after the first ": ", so "SMS to +31611234567: 123456" gives
        // "123456". A line without ": " would give indexOf -1, and the substring would start at
        // index 1.
        return sms.substring(sms.indexOf(": ") + 2, sms.indexOf(": ") + 8);
    }

    private static int sentCount(String phone) {
        int count = 0;
        // Counts every FirebaseAuth-tagged line that contains "SMS to " and this number, across
        // the whole captured log.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseAuth")) {
            if (item.msg.contains("SMS to " + phone)) {
                count++;
            }
        }
        return count;
    }

    private static String wrong(String code) {
        // Adds one to the first digit modulo 10, so "123456" becomes "223456" and "923456" becomes
        // "023456"; the result never equals the input.
        return (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
    }

    private static void typeCode(Activity enterCode, String code) throws Exception {
        ((EditText) enterCode.findViewById(R.id.enterText)).setText(code);
        // settle lets the screen react to the new text, such as checking the code, before the
        // caller asserts.
        Waits.settle();
    }
}

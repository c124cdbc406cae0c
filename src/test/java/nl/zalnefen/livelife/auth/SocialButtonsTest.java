/*
 * Checks the start screen's Facebook and Google buttons up to the point where they hand off. Each
 * click must show the loading spinner and start the provider's sign-in activity for a result,
 * which the test then answers through the activity shadow. The Facebook test answers with a
 * cancel. The Google test answers with a cancel, then with an OK that carries no data and must
 * toast the general error. Every case ends with the spinner hidden, no Firebase user and no
 * services screen started.
 */
package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.firebase.auth.FirebaseAuth;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The start screen's Facebook and Google buttons. Their sign-in screens need Facebook's and Google's
 * services, which are not here: the app's code runs up to starting those screens, and from their
 * answers that bring no account (cancelled, failed) on.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialButtonsTest {

    @Before
    public void signedOut() {
        // Each test starts signed out, so the null user at the end shows that no answer signed
        // anyone in.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void facebookOpensFacebooksLoginAndACancelStopsTheSpinner() throws Exception {
        SocialLoginActivity_ start = Robolectric.buildActivity(SocialLoginActivity_.class).setup().get();
        start.findViewById(R.id.start_facebook).performClick();
        // The spinner shows at once on click, before any answer arrives.
        assertEquals(View.VISIBLE, start.findViewById(R.id.loading_circle).getVisibility());

        // The intent started for a result is the hand-off to Facebook. receiveResult delivers the
        // answer to the activity's onActivityResult with the request code recorded for that
        // intent.
        ShadowActivity.IntentForResult login = shadowOf(start).getNextStartedActivityForResult();
        assertNotNull(login);
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(start).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        // The Facebook cancel is awaited, because hiding the spinner is only observed after the
        // answer has been handled.
        Waits.until("the spinner hidden", () -> start.findViewById(R.id.loading_circle).getVisibility() == View.GONE);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(AppScreens.started(start, ServicesActivity_.class));
    }

    @Test
    public void googleOpensGooglesSignInAndAFailedAnswerShowsTheError() throws Exception {
        SocialLoginActivity_ start = Robolectric.buildActivity(SocialLoginActivity_.class).setup().get();
        start.findViewById(R.id.google_sign_in_button).performClick();
        assertEquals(View.VISIBLE, start.findViewById(R.id.loading_circle).getVisibility());

        ShadowActivity.IntentForResult signIn = shadowOf(start).getNextStartedActivityForResult();
        // The request code must be the activity's REQUEST_CODE_SIGN_IN, the code its result
        // handling is matched against.
        assertEquals(start.REQUEST_CODE_SIGN_IN, signIn.requestCode);
        // The Google screen is checked by its class name as a string.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                signIn.intent.getComponent().getClassName());

        shadowOf(start).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // Unlike the Facebook case, the Google cancel must hide the spinner by the time
        // receiveResult returns.
        assertEquals(View.GONE, start.findViewById(R.id.loading_circle).getVisibility());

        start.findViewById(R.id.google_sign_in_button).performClick();
        signIn = shadowOf(start).getNextStartedActivityForResult();
        // Google's screen answers without an account.
        shadowOf(start).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        Waits.until("the spinner hidden", () -> start.findViewById(R.id.loading_circle).getVisibility() == View.GONE);
        assertEquals(start.getString(R.string.error_something_wrong_general), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // AppScreens.started must find no ServicesActivity_ among the screens started from the
        // start screen.
        assertFalse(AppScreens.started(start, ServicesActivity_.class));
    }
}

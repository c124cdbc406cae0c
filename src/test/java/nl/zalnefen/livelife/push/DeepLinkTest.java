/*
 * Robolectric tests of the app's link handling. Each link is opened as a VIEW intent aimed at the
 * deep-link activity, and the test checks the screen it starts and what it wrote to the default
 * shared preferences. Signed-in links for a pin, a shared location, a room and a party are tried
 * first. Next comes a real party, created by a backend call, whose stored share link is opened by
 * a second user who accepts the invitation dialog. Last, a password reset mail is read from the
 * auth log, and its link and an unknown reset code are both opened.
 */
package nl.zalnefen.livelife.push;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.deeplink.DeepLinkActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.auth.reset_password.ResetPasswordActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Base URL of the link paths below; the reset request also uses it as the continue URL.
     */
    private static final String HOST = "https://livelife.page.link";

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the link as the VIEW intent filter does and returns the intent of the screen it leads to. */
    private static Intent open(String link) throws Exception {
        // setClassName makes the intent explicit, so it reaches the deep-link activity directly
        // while keeping the VIEW action and the link as its data.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(RuntimeEnvironment.getApplication(), DeepLinkActivity_.class.getName());
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity_.class, view).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-slot array keeps it
        // from the same call that saw it; a lambda can only capture effectively final locals,
        // hence the array.
        Waits.until("the screen after " + link, () -> (next[0] = shadowOf(deepLink).getNextStartedActivity()) != null);
        return next[0];
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signedInLinksOpenTheMainScreenWithTheirData() throws Exception {
        AppScreens.signUp("Linked");
        assertEquals(MainActivity_.class.getName(), open(HOST + "/pin?pin=4711&room=loc-hotel-keizersgracht").getComponent().getClassName());
        // A pin link stores two values, the pin and the room id, under separate keys.
        assertEquals("4711", prefs().getString("locationPin", ""));
        assertEquals("loc-hotel-keizersgracht", prefs().getString("locationId", ""));

        assertEquals(MainActivity_.class.getName(), open(HOST + "/sharelocation?locationId=loc-dam-square").getComponent().getClassName());
        // The sharelocation and room links both write chatInviteUserId, so each check reads the
        // value from the link opened just before it.
        assertEquals("loc-dam-square", prefs().getString("chatInviteUserId", ""));

        assertEquals(MainActivity_.class.getName(), open(HOST + "/room?room=loc-oosterdok-library").getComponent().getClassName());
        assertEquals("loc-oosterdok-library", prefs().getString("chatInviteUserId", ""));

        assertEquals(MainActivity_.class.getName(), open(HOST + "/party?party=some-party").getComponent().getClassName());
        assertEquals("some-party", prefs().getString("partyId", ""));
    }

    @Test
    public void aPartyLinkLeadsToTheInvitationAndJoining() throws Exception {
        AppScreens.signUp("Hostess");
        // createParty returns a map whose partyId names the new party; the backend stores that
        // party's share link under parties/{id}/shareLink.
        String partyId = (String) ((Map<?, ?>) AppScreens.call("createParty", Collections.emptyMap())).get("partyId");
        String link = (String) AppScreens.value("parties/" + partyId + "/shareLink");
        String guest = AppScreens.signUp("Guestie");

        // The link the backend produced is opened here, after the guest's sign-up, and leads to
        // the main screen with the party id stored.
        Intent main = open(link);
        MainActivity_ screen = Robolectric.buildActivity(MainActivity_.class, main).setup().get();
        assertEquals(partyId, prefs().getString("partyId", ""));
        // The locations list hands the stored party on once the device location is known (Play services'
        // fused location, which this host lacks); it calls the main screen as here.
        screen.handlePartyInvitation(partyId);
        Waits.until("the invitation from Hostess", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && PushTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hostess"));
        // The dialog's right button accepts the invitation; the wait then polls the database until
        // the guest's party field holds this party's id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.right_button).performClick();
        Waits.until("joined", () -> partyId.equals(AppScreens.value("users/" + guest + "/party")));
        assertEquals(Boolean.TRUE, AppScreens.value("parties/" + partyId + "/members/" + guest));
    }

    @Test
    public void theResetLinkOpensTheResetScreenAndAnExpiredOneTheStartScreen() throws Exception {
        AppScreens.signUp("Forgetful");
        FirebaseAuth.getInstance().signOut();
        // The log is cleared first, so the loop below sees only messages logged from this request
        // on, and it keeps the last FirebaseAuth message as the mail text.
        ShadowLog.clear();
        AppScreens.await(FirebaseAuth.getInstance().sendPasswordResetEmail(AppScreens.email("Forgetful"),
                ActionCodeSettings.newBuilder().setUrl(HOST + "/reset").build()));
        String mail = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            mail = item.msg;
        }
        assertNotNull(mail);
        String link = mail.substring(mail.indexOf("https://"));
        Intent reset = open(link);
        assertEquals(ResetPasswordActivity_.class.getName(), reset.getComponent().getClassName());
        String mailed = Uri.parse(link).getQueryParameter("link");
        assertEquals(Uri.parse(mailed).getQueryParameter("oobCode"), reset.getStringExtra("oobCode"));

        // A reset code the backend does not accept opens the start screen with a toast instead of
        // the reset screen.
        Intent expired = open(HOST + "/reset?mode=resetPassword&oobCode=used-long-ago");
        assertEquals(SocialLoginActivity_.class.getName(), expired.getComponent().getClassName());
        assertNotNull("the expired-link message", ShadowToast.getTextOfLatestToast());
    }
}

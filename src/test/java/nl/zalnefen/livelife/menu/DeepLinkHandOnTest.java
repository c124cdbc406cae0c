/*
 * Runs deep links end to end under Robolectric and checks what the main screen does with them.
 * Each test signs up a user and reports a device position first. It then sends a VIEW intent for a
 * link on HOST to DeepLinkActivity_ and follows the activity it starts into MainActivity_. The
 * outcomes checked are a chat started with a Location extra, a toast refusing a wrong PIN, a chain
 * of dialogs asking for access and then a PIN, or a not-in-range dialog. AppScreens.set and
 * AppScreens.value write and read the database paths behind these outcomes, the private-chat
 * whitelist and the access requests.
 */
package nl.zalnefen.livelife.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.deeplink.DeepLinkActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the main screen does with a deep link's data once the device reports its position. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandOnTest {

    /**
     * Shared base of every link; the path (room, sharelocation, pin) and its query parameters
     * decide what the deep-link screen hands on.
     */
    private static final String HOST = "https://livelife.page.link";

    @Before
    public void signOut() {
        // Signing out first keeps a user left from an earlier test from being the one the link
        // acts for; allowLocation follows so each test starts with location allowed.
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    /** The link through the VIEW filter's screen, then the main screen it leads to. */
    private static MainActivity_ mainAfter(String link) throws Exception {
        // setClassName aims the intent at DeepLinkActivity_ directly, so the test does not depend
        // on intent-filter resolution to reach it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(RuntimeEnvironment.getApplication(), DeepLinkActivity_.class.getName());
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity_.class, view).setup().get();
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the started intent back out of the wait.
        Intent[] next = new Intent[1];
        // The started intent is polled because the deep-link screen may start its successor only
        // after its own asynchronous work; getNextStartedActivity also removes it from the
        // shadow's queue.
        Waits.until("the screen after " + link, () -> (next[0] = shadowOf(deepLink).getNextStartedActivity()) != null);
        // The assert below fails the test if the link leads anywhere but the main screen.
        Activity main = AppScreens.open(next[0]);
        assertEquals(MainActivity_.class, main.getClass());
        return (MainActivity_) main;
    }

    /**
     * The device reports its position while the app is open (no Play services here: the position goes to the
     * callback the app registered); the app keeps the last one for what asks for the position later.
     */
    private static void deviceAt(double latitude, double longitude, String nearby) throws Exception {
        // The main screen launched here only receives the position. mainAfter opens a second one
        // for the link, which depends on the kept position, so deviceAt has to run before
        // mainAfter.
        AppScreens.locationsAt(AppScreens.launchMain(), latitude, longitude, nearby);
    }

    /**
     * Returns the first ChatActivity_ intent that main starts, or fails through Waits.until's
     * timeout if none comes.
     */
    private static Intent chatOpenedBy(MainActivity_ main) throws Exception {
        Intent[] chat = new Intent[1];
        Waits.until("the chat", () -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            // Intents for other screens are taken off the queue and dropped, so they do not block
            // later checks of getNextStartedActivity.
            if (next != null && ChatActivity_.class.getName().equals(next.getComponent().getClassName())) chat[0] = next;
            return chat[0] != null;
        });
        return chat[0];
    }

    @Test
    public void roomAndShareLocationLinksOpenTheChatAtThePosition() throws Exception {
        AppScreens.signUp("Roomlinker");
        deviceAt(52.3731, 4.8932, "Dam Square");
        MainActivity_ main = mainAfter(HOST + "/room?room=loc-dam-square");
        // With the position at Dam Square and room=loc-dam-square, the chat is started with the
        // Location whose id equals the room parameter.
        assertEquals("loc-dam-square", ((Location) chatOpenedBy(main).getSerializableExtra("location")).getId());

        // the café's room reaches anywhere
        MainActivity_ shared = mainAfter(HOST + "/sharelocation?locationId=loc-cafe-grachtzicht");
        // sharelocation names the room through locationId instead of room, and the reported
        // position is still Dam Square's.
        assertEquals("loc-cafe-grachtzicht", ((Location) chatOpenedBy(shared).getSerializableExtra("location")).getId());
    }

    @Test
    public void aPinLinkLetsTheUserIntoThePrivateChatAndAWrongPinIsRefused() throws Exception {
        String uid = AppScreens.signUp("Pinlinker");
        // Root of the hotel room's private-chat settings: whitelistSecrets/uid holds the user's
        // PIN and whitelist/uid the granted flag, as the asserts below read them.
        String settings = "room-metadata/loc-hotel-keizersgracht/privateChatSettings/";
        // The PIN is stored before any link, so only a link carrying "7319" can match it.
        AppScreens.set(settings + "whitelistSecrets/" + uid, "7319");

        deviceAt(52.3648, 4.88805, "Hotel Keizersgracht");
        MainActivity_ wrong = mainAfter(HOST + "/pin?pin=0000&room=loc-hotel-keizersgracht");
        String refusal = RuntimeEnvironment.getApplication().getString(R.string.dialog_could_not_open_chat);
        // The refusal is a toast with the dialog_could_not_open_chat text, so the wait compares it
        // with the latest toast.
        Waits.until("the refusal", () -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        // The wrong PIN "0000" writes nothing under whitelist for the user.
        assertEquals(null, AppScreens.value(settings + "whitelist/" + uid));

        MainActivity_ main = mainAfter(HOST + "/pin?pin=7319&room=loc-hotel-keizersgracht");
        assertEquals("loc-hotel-keizersgracht", ((Location) chatOpenedBy(main).getSerializableExtra("location")).getId());
        // The matching PIN both opens the chat and records true under whitelist/uid.
        assertEquals(true, AppScreens.value(settings + "whitelist/" + uid));
    }

    /** A room link to a private room: the user asks for access, and "OK" on the notice asks for the PIN the host gave. */
    @Test
    public void aRoomLinkToAPrivateRoomRequestsAccessThenAsksForThePin() throws Exception {
        String uid = AppScreens.signUp("Requester");
        String settings = "room-metadata/loc-hotel-keizersgracht/privateChatSettings/";
        deviceAt(52.3648, 4.88805, "Hotel Keizersgracht");
        MainActivity_ main = mainAfter(HOST + "/room?room=loc-hotel-keizersgracht");
        // The first wait passes null; each later call passes the dialog just answered, so the wait
        // is for the one that follows it.
        CustomDialog request = AppScreens.awaitDialog(main, null);
        // Button 0 on the request dialog sends the request, and the user's email then appears
        // under requests/uid.
        AppScreens.answer(request, null, 0);
        CustomDialog sent = AppScreens.awaitDialog(main, request);
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getEmail(), AppScreens.value(settings + "requests/" + uid));

        // the host answers the request with a PIN
        AppScreens.set(settings + "requests/" + uid, null);
        // The host's reply is simulated by clearing the request and storing a PIN for the user.
        AppScreens.set(settings + "whitelistSecrets/" + uid, "7319");
        // Button index 1 on the sent notice, whereas the request dialog used index 0.
        AppScreens.answer(sent, null, 1);
        // The PIN dialog gets "7319" as its input and button 0; since it matches the stored
        // secret, the chat opens.
        AppScreens.answer(AppScreens.awaitDialog(main, sent), "7319", 0);
        assertEquals("loc-hotel-keizersgracht", ((Location) chatOpenedBy(main).getSerializableExtra("location")).getId());
    }

    @Test
    public void aRoomLinkFarFromTheRoomShowsTheNotInRangeDialog() throws Exception {
        AppScreens.signUp("Farlinker");
        deviceAt(52.3731, 4.8932, "Dam Square");
        // The position is at Dam Square, while the link names the Oosterdok library room.
        MainActivity_ main = mainAfter(HOST + "/room?room=loc-oosterdok-library");
        assertTrue(AppScreens.texts(AppScreens.awaitDialog(main, null).getView()).contains("You are not at this location."));
        // No activity is started, so the refusal stays a dialog and no chat opens.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}

/*
 * Tests the two ways into a chat that sit behind a location row's button: scanning the location's
 * QR code, and asking a private room's host for a PIN. scannerFor opens the list, taps the row's
 * button and returns the Intent of the ScanActivity it started. Each test builds the scanner from
 * that Intent and feeds it codes through scan, which calls the barcode view's result callback
 * directly because no camera frames exist here. Outcomes are read from toasts, from dialogs
 * answered through AppScreens, from started Intents and from values under room-metadata in the
 * database.
 */
package nl.zalnefen.livelife.locations;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanAndPrivateRoomTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
        // CAMERA is granted on the application's shadow before any scanner is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** The scanner the row button of a location opens (one whose chat needs a scan). */
    private static Intent scannerFor(String title) throws Exception {
        MainActivity_ main = AppScreens.openMain();
        // The same start point as LocationsListTest, so the rows these tests tap are in the list.
        LocationsListFragment list = AppScreens.openListAt(main, 52.3731, 4.8932);
        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        AppScreens.rowOf(rows, title).findViewById(R.id.location_view_button).performClick();
        Intent scan = AppScreens.awaitStarted(main);
        // A failure here means the row's button opened something other than the scanner.
        assertEquals(ScanActivity_.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    /** Hands the scanner a decoded code the way zxing's decoder thread does. */
    private static void scan(ScanActivity_ scanner, String text) throws Exception {
        // The view id comes from zxing's own R class, because the barcode surface is part of the
        // scanner library's layout.
        BarcodeView barcodeView = scanner.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_surface);
        // Raw bytes, result points and source image are all null; only the text differs between
        // the calls in these tests.
        BarcodeResult result = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        ((Handler.Callback) AppScreens.field(barcodeView, "resultCallback")).handleMessage(
                Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result));
    }

    /** The location's own code (plain or as a link) joins its chat; another location's code is refused. */
    @Test
    public void aLocationsCodeJoinsItsChatAndAnotherCodeIsRefused() throws Exception {
        AppScreens.signUp("scanner");
        Intent intent = scannerFor("Jordaan Kitchen");
        assertEquals("loc-jordaan-kitchen", ((Location) intent.getSerializableExtra("mLocation")).getId());
        ScanActivity_ scanner = Robolectric.buildActivity(ScanActivity_.class, intent).setup().get();

        // Another location's code, given in link form, is refused with the toast checked next.
        scan(scanner, "https://livelife.page.link/scan?locationId=loc-dam-square");
        Waits.until("the scan error", () -> "This QR code doesn't belong to this location.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused scan must start nothing; getNextStartedActivity returns null when no Intent
        // has been started.
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // The location's own plain id, scanned into the same scanner, goes straight into its chat.
        scan(scanner, "loc-jordaan-kitchen");
        Intent chat = AppScreens.awaitStarted(scanner);
        assertEquals(ChatActivity_.class.getName(), chat.getComponent().getClassName());
        assertEquals("loc-jordaan-kitchen", ((Location) chat.getSerializableExtra("location")).getId());
    }

    /**
     * A private room: the request for access lands under its room metadata; once the host gave a
     * PIN, a wrong PIN is refused (asked again) and the right one lets the user into the chat.
     */
    @Test
    public void privateRoomRequestThenPin() throws Exception {
        String uid = AppScreens.signUp("guest");
        Intent intent = scannerFor("Hotel Keizersgracht");
        ScanActivity_ scanner = Robolectric.buildActivity(ScanActivity_.class, intent).setup().get();
        // Scanning the private room's code brings up a dialog instead of the chat; answering it
        // with no text and index 0 sends the access request.
        scan(scanner, "loc-hotel-keizersgracht");
        AppScreens.answer(AppScreens.awaitDialog(scanner, null), null, 0);
        // All private-room state sits under this prefix: requests/<uid> for pending requests,
        // whitelistSecrets/<uid> for the PIN the host hands out, and whitelist/<uid> once the PIN
        // was correct.
        String settings = "room-metadata/loc-hotel-keizersgracht/privateChatSettings/";
        Waits.until("the stored request", () -> AppScreens.value(settings + "requests/" + uid) != null);
        // The request is stored with the user's email as its value, while another user's existing
        // request under the same node stays in place.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getEmail(), AppScreens.value(settings + "requests/" + uid));
        assertEquals("bram@example.invalid", AppScreens.value(settings + "requests/seed-user-bram"));

        // the host answers the request with a PIN
        Map<String, Object> grant = new HashMap<>();
        // In updateChildren a null value deletes that child, so this single write removes the
        // request and stores the PIN together.
        grant.put(settings + "requests/" + uid, null);
        grant.put(settings + "whitelistSecrets/" + uid, "7319");
        FirebaseDatabase.getInstance().getReference().updateChildren(grant);

        // A second scanner built from the same Intent, standing for the user coming back after the
        // host has answered.
        ScanActivity_ again = Robolectric.buildActivity(ScanActivity_.class, intent).setup().get();
        scan(again, "loc-hotel-keizersgracht");
        CustomDialog pin = AppScreens.awaitDialog(again, null);
        // 0000 differs from the granted 7319, so the scanner shows the PIN dialog again.
        AppScreens.answer(pin, "0000", 0);
        CustomDialog askedAgain = AppScreens.awaitDialog(again, pin);
        // A wrong PIN must not add the user to the whitelist.
        assertNull(AppScreens.value(settings + "whitelist/" + uid));
        AppScreens.answer(askedAgain, "7319", 0);

        Intent chat = AppScreens.awaitStarted(again);
        assertEquals(ChatActivity_.class.getName(), chat.getComponent().getClassName());
        assertEquals("loc-hotel-keizersgracht", ((Location) chat.getSerializableExtra("location")).getId());
        // Only the correct PIN writes true under whitelist/<uid>.
        assertEquals(true, AppScreens.value(settings + "whitelist/" + uid));
    }
}

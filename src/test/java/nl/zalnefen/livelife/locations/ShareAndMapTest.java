/*
 * Covers the map screen and the share screen reached from the locations list. The map test
 * switches the main activity's container from the list fragment to SearchLocationsMapFragment and
 * back again. Because Google Maps is never ready here, it calls the map presenter's private
 * subscribeToLocationViewModels by reflection to load the locations the search box filters. The
 * share test opens a location's detail to get its LocationViewModel and builds
 * ShareLocationActivity_ for that location. It then checks the QR image and the chooser text,
 * follows the shared link, and opens the full map. resultTexts and clickFirst read and tap result
 * rows whose inner views have no id the test relies on.
 */
package nl.zalnefen.livelife.locations;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.menu.map.MapFragment;
import nl.zalnefen.livelife.ui.menu.map.SearchLocationsMapFragment;
import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_;
import nl.zalnefen.livelife.ui.share_location.ShareLocationMapFragment;
import nl.zalnefen.livelife.ui.share_location.ShareLocationQRFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareAndMapTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    /**
     * Map icon -> map screen; Google Maps draws nothing here (no Play services), so the locations
     * the map's presenter loads once the map is ready are requested as onMapReady does; the search
     * box filters them, a result opens its detail, the list icon goes back to the list.
     */
    @Test
    public void mapSearchOpensTheDetailAndGoesBackToTheList() throws Exception {
        AppScreens.signUp("mapper");
        MainActivity_ main = AppScreens.openMain();
        LocationsListFragment list = AppScreens.openListAt(main, 52.3731, 4.8932);
        list.requireView().findViewById(R.id.locationsToolbarMapIcon).performClick();
        // The map icon replaces the fragment in R.id.container; fragment transactions run after
        // performClick returns, so the switch is detected by waiting on the fragment's type.
        Waits.until("the map screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchLocationsMapFragment);
        SearchLocationsMapFragment map = (SearchLocationsMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The Google map fragment is added separately into mapContainer, so it needs a wait of its
        // own.
        Waits.until("the map", () -> main.getSupportFragmentManager().findFragmentById(R.id.mapContainer) instanceof MapFragment);
        MapFragment googleMap = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.mapContainer);
        // getDeclaredMethod looks only at the presenter's own class, and setAccessible allows
        // calling a non-public method. Renaming the method or changing its LatLng parameter breaks
        // this lookup at run time, not at compile time.
        Method subscribe = googleMap.getPresenter().getClass().getDeclaredMethod("subscribeToLocationViewModels", LatLng.class);
        subscribe.setAccessible(true);
        // Passes the same point the list used, as the centre around which the locations are
        // loaded.
        subscribe.invoke(googleMap.getPresenter(), new LatLng(52.3731, 4.8932));

        EditText search = map.requireView().findViewById(R.id.locationsSearchField);
        RecyclerView results = map.requireView().findViewById(R.id.searchRecyclerView);
        // The results adapter holds all five loaded locations before any text is typed.
        Waits.until("the locations in the search box", () -> results.getAdapter().getItemCount() == 5);
        long t = SystemClock.uptimeMillis(); // a tap on the field, as the user opens the search
        // A real down/up touch pair at (10,10), 50 ms apart, is used instead of performClick, so
        // the field's touch handling runs the way a user's tap would trigger it.
        search.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        search.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(search.hasFocus());
        search.setText("gracht");
        // The test checks both visibility and the row count: two places contain "gracht".
        Waits.until("two results", () -> results.getVisibility() == View.VISIBLE && resultTexts(results).size() == 2);
        search.setText("nowhere");
        // "nowhere" matches nothing, so the no-results view is shown.
        Waits.until("no results", () -> map.requireView().findViewById(R.id.noSearchResultsView).getVisibility() == View.VISIBLE);
        search.setText("oosterdok");
        Waits.until("one result", () -> results.getVisibility() == View.VISIBLE && resultTexts(results).size() == 1);
        // contains is used rather than equals, because each text joins every TextView of the row
        // and ends with a space.
        assertTrue(resultTexts(results).get(0).contains("Oosterdok Library"));
        // The first visible result row is tapped through whichever of its views has a click
        // listener.
        clickFirst(results.getChildAt(0));
        Intent detail = AppScreens.awaitStarted(main);
        assertEquals(LocationDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals("loc-oosterdok-library", ((LocationViewModel) detail.getSerializableExtra("mLocationViewModel")).getLocation().getId());

        // The map screen carries the same toolbar icon id, and clicking it leads back to the list.
        map.requireView().findViewById(R.id.locationsToolbarMapIcon).performClick();
        Waits.until("the list again", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocationsListFragment);
    }

    /**
     * The share screen of a location: its QR image, the link handed to the share chooser (which a friend at the
     * location follows into its chat), and the map view.
     */
    @Test
    public void sharesALocationsQrLinkAndMap() throws Exception {
        AppScreens.signUp("sharer");
        MainActivity_ main = AppScreens.openMain();
        LocationsListFragment list = AppScreens.openListAt(main, 52.3758, 4.908);
        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        AppScreens.rowOf(rows, "Oosterdok Library").performClick();
        // Tapping a row opens the detail screen; only its LocationViewModel extra is kept, and it
        // is used to build the share screen.
        LocationViewModel location = (LocationViewModel) AppScreens.awaitStarted(main).getSerializableExtra("mLocationViewModel");

        // as the detail screen's share button starts it
        Intent intent = ShareLocationActivity_.intent(main).location(location.getLocation()).get();
        // The share activity is built straight from the generated intent builder; the detail
        // activity itself is never built.
        ShareLocationActivity_ share = Robolectric.buildActivity(ShareLocationActivity_.class, intent).setup().get();
        Waits.until("the QR screen", () -> share.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShareLocationQRFragment);
        Fragment qr = share.getSupportFragmentManager().findFragmentById(R.id.container);
        SimpleDraweeView qrImage = qr.requireView().findViewById(R.id.qrImage);
        assertNotNull(qrImage.getController());
        // The controller's string form includes the image name, so this checks that the QR image
        // for this location is the one loaded; the message argument prints the controller if the
        // check fails.
        assertTrue(String.valueOf(qrImage.getController()), String.valueOf(qrImage.getController()).contains("qr-loc-oosterdok-library.png"));

        qr.requireView().findViewById(R.id.shareButton).performClick();
        // The share button starts a chooser; the actual share Intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent chooser = AppScreens.awaitStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is this fixed sentence followed by the link, so cutting off the prefix
        // leaves only the link.
        String prefix = "Join me in the chat of Oosterdok Library on LiveLife: ";
        assertTrue(text, text.startsWith(prefix));
        // The link is opened as a friend would follow it; it lands in MainActivity_, which then
        // has to start ChatActivity_ for the shared location.
        MainActivity_ friend = (MainActivity_) AppScreens.next(AppScreens.openLink(text.substring(prefix.length())));
        Location chat = (Location) AppScreens.nextStarted(friend, ChatActivity_.class).getSerializableExtra("location");
        assertEquals("loc-oosterdok-library", chat.getId());

        // the map preview's marker tap (Google Maps, not drawn here) opens the full map
        share.gotoMapWithAllLocation();
        Waits.until("the full map", () -> share.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShareLocationMapFragment);
        // The full map keeps the shared location's id as the one to zoom in on.
        assertEquals("loc-oosterdok-library", ((ShareLocationMapFragment) share.getSupportFragmentManager().findFragmentById(R.id.container)).getZoomInOnLocation());
    }

    /**
     * Returns one string for each child row currently laid out, made of the texts of the row's
     * TextViews, each followed by a space.
     */
    private static List<String> resultTexts(RecyclerView results) {
        AppScreens.titles(results);
        List<String> texts = new ArrayList<>();
        // Only children that are laid out are read, not every adapter item, which covers the one
        // or two results checked.
        for (int i = 0; i < results.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // all yields the row's views of the given class; each one's text is appended with a
            // space after it.
            for (View view : AppScreens.all(results.getChildAt(i), TextView.class)) {
                row.append(((TextView) view).getText()).append(' ');
            }
            texts.add(row.toString());
        }
        return texts;
    }

    /**
     * Taps the first view found in the row that has a click listener and stops there.
     */
    private static void clickFirst(View row) {
        for (View view : AppScreens.all(row, View.class)) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
        // Throwing makes a row with no tappable view fail here, instead of failing later while
        // waiting for a started activity.
        throw new AssertionError("nothing to tap in the result");
    }
}

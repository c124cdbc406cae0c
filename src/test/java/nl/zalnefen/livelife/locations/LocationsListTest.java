/*
 * Drives the locations screens end to end under Robolectric. Each test signs up a fresh user
 * through AppScreens and may write preferences under users/<uid>/preferences in the Realtime
 * Database. It then opens the main activity with its list fragment at given coordinates and waits
 * until the rendered rows match an expected order. Navigation is checked by reading the Intent an
 * activity started and its serializable extras rather than by showing the next screen. The search
 * test builds the started activity itself from that Intent. The @Before step signs out and calls
 * AppScreens.allowLocation before any screen opens.
 */
package nl.zalnefen.livelife.locations;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Arrays;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * RobolectricTestRunner runs each test on the JVM against shadowed Android classes, so activities
 * are built with Robolectric.buildActivity instead of being launched on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationsListTest {

    /**
     * Starting position passed to openListAt; the expected order in the first test is by distance
     * from this point.
     */
    private static final double DAM_LATITUDE = 52.3731;
    private static final double DAM_LONGITUDE = 4.8932;

    @Before
    public void signOut() {
        // FirebaseAuth.getInstance() returns a shared instance, so signing out first keeps a user
        // from an earlier test from still being current when signUp runs.
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    /** The user's preferences hide hotels; the rest comes sorted by distance from Dam Square. */
    @Test
    public void listsPreferredLocationsByDistanceAfterPullToRefresh() throws Exception {
        // signUp returns the new user's uid, which keys the preference path written next.
        String uid = AppScreens.signUp("lister");
        // Writing false for the hotel type is what takes Hotel Keizersgracht out of the expected
        // list below.
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/preferences/locationTypes/hotel").setValue(false);
        LocationsListFragment list = AppScreens.openListAt(AppScreens.openMain(), DAM_LATITUDE, DAM_LONGITUDE);

        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        // Waiting on the condition rather than asserting once checks the final rendered state, and
        // equals on the list fixes the order as well as the members.
        Waits.until("the sorted list", () -> AppScreens.titles(rows).equals(Arrays.asList(
                "Dam Square", "Café Grachtzicht", "Jordaan Kitchen", "Oosterdok Library")));
        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.swipeRefreshLocations);
        // Once the rows are in place, the pull-to-refresh spinner must have stopped.
        assertFalse(refresh.isRefreshing());
    }

    /** A distance preference of 1 km and a price range switched off leave only the near, affordable places. */
    @Test
    public void distanceAndPricePreferencesFilterTheList() throws Exception {
        String uid = AppScreens.signUp("nearby");
        // The distance is written as the long 1; with the start point below it leaves only the two
        // nearest places.
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/preferences/distance").setValue(1L);
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/preferences/priceRanges/expensive").setValue(false);
        // A start point other than Dam Square, which is why Café Grachtzicht comes before Dam
        // Square in the expected order.
        LocationsListFragment list = AppScreens.openListAt(AppScreens.openMain(), 52.37455, 4.88387);

        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        Waits.until("the near list", () -> AppScreens.titles(rows).equals(Arrays.asList("Café Grachtzicht", "Dam Square")));
    }

    /** Typing filters on name and address, a query matching nothing shows "no results", a row opens its detail. */
    @Test
    public void searchFiltersAndOpensTheDetail() throws Exception {
        AppScreens.signUp("searcher");
        MainActivity_ main = AppScreens.openMain();
        LocationsListFragment list = AppScreens.openListAt(main, DAM_LATITUDE, DAM_LONGITUDE);
        // The search view does not filter the list in place; clicking it starts a separate search
        // activity, whose Intent is captured next.
        list.requireView().findViewById(R.id.locationsSearchView).performClick();
        // awaitStarted hands back the Intent that main started, which is how navigation is checked
        // here.
        Intent intent = AppScreens.awaitStarted(main);
        assertEquals(LocationSearchActivity_.class.getName(), intent.getComponent().getClassName());

        // Robolectric does not launch the started activity by itself, so it is built from the
        // captured Intent and taken through setup().
        LocationSearchActivity_ search = Robolectric.buildActivity(LocationSearchActivity_.class, intent).setup().get();
        EditText field = search.findViewById(R.id.locations_search_search_field);
        RecyclerView rows = search.findViewById(R.id.locations_search_recycler);
        // A query that matches nothing comes first, so the no-results view is seen before a real
        // query fills the list again.
        field.setText("xyz");
        Waits.until("no results", () -> search.findViewById(R.id.search_no_results).getVisibility() == View.VISIBLE);
        field.setText("gracht");
        // The hotel appears here even though the first test hides hotels, because preferences are
        // per signed-up user and this user set none.
        Waits.until("the matches", () -> rows.getVisibility() == View.VISIBLE
                && AppScreens.titles(rows).equals(Arrays.asList("Café Grachtzicht", "Hotel Keizersgracht")));

        AppScreens.rowOf(rows, "Hotel Keizersgracht").performClick();
        Intent detail = AppScreens.awaitStarted(search);
        assertEquals(LocationDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole LocationViewModel under the extra
        // mLocationViewModel; its location id identifies which row was tapped.
        assertEquals("loc-hotel-keizersgracht", ((LocationViewModel) detail.getSerializableExtra("mLocationViewModel")).getLocation().getId());
    }

    /** A public location's row button joins its chat: the chat screen opens for that room. */
    @Test
    public void joinsAPublicChatFromItsRow() throws Exception {
        AppScreens.signUp("joiner");
        MainActivity_ main = AppScreens.openMain();
        LocationsListFragment list = AppScreens.openListAt(main, DAM_LATITUDE, DAM_LONGITUDE);
        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        // The row's own button is tapped, not the row itself, because tapping the row opens the
        // detail screen instead of the chat.
        AppScreens.rowOf(rows, "Café Grachtzicht").findViewById(R.id.location_view_button).performClick();

        Intent chat = AppScreens.awaitStarted(main);
        assertEquals(ChatActivity_.class.getName(), chat.getComponent().getClassName());
        // Both the Location and its RoomMetadata extras carry the location's id, so the chat room
        // is the one belonging to that location.
        assertEquals("loc-cafe-grachtzicht", ((Location) chat.getSerializableExtra("location")).getId());
        assertEquals("loc-cafe-grachtzicht", ((RoomMetadata) chat.getSerializableExtra("roomMetaData")).getId());
    }
}

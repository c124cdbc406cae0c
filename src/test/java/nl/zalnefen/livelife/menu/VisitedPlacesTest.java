/*
 * Robolectric tests of the visited-places list in the profile section. The first test seeds a new
 * user's visit counts under users/<uid>/forumStatus/visitCount, puts the device at the Dam Square
 * coordinates and opens section 2. It then polls the locations recycler until its titles match an
 * expected order, and clicks a row to check the detail intent. The second test seeds no visits and
 * checks that the empty-state layout shows non-empty text while the adapter holds no items.
 */
package nl.zalnefen.livelife.menu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Profile → visited places: the places of the user's visit counts, nearest first, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class VisitedPlacesTest {

    /**
     * Runs before each test, so no session from an earlier test carries over, and calls
     * AppScreens.allowLocation ahead of the locationsAt call that both tests make.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    /**
     * Reads the titles of the rows that are laid out, in child order from the top. Children
     * without a location_view_title view are skipped rather than failing the lookup.
     */
    private static List<String> titles(RecyclerView list) {
        // RecyclerView creates child views only during layout, so this measure and layout pass
        // must come before the children are read. The 20000-pixel height lets every row of a short
        // list be laid out at once, not only one screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        // The pass runs again on each call, so repeated polls see rows that were bound since the
        // last call.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.location_view_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void visitedPlacesAreListedByDistanceAndOpenTheirDetail() throws Exception {
        String uid = AppScreens.signUp("Visitor");
        Map<String, Object> visits = new HashMap<>();
        // Keys are location ids and counts are Longs. The same ids come back as the detail
        // screen's location id.
        visits.put("loc-oosterdok-library", 1L);
        visits.put("loc-dam-square", 4L);
        visits.put("loc-jordaan-kitchen", 2L);
        AppScreens.set("users/" + uid + "/forumStatus/visitCount", visits);

        // the device is at Dam Square: the Jordaan kitchen (about 0.9 km) before the library (about 1.05 km)
        MainActivity_ main = AppScreens.launchMain();
        // Dam Square is at distance zero from this position, so it heads the expected list.
        AppScreens.locationsAt(main, 52.3731, 4.8932, "Dam Square");
        View profile = AppScreens.openSection(main, 2, ProfileFragment_.class).getView();
        RecyclerView visited = profile.findViewById(R.id.locations_recycler);
        List<String> expected = Arrays.asList("Dam Square", "Jordaan Kitchen", "Oosterdok Library");
        // Loading is asynchronous, so the titles are re-read on each poll until they equal the
        // expected list exactly, in that order.
        Waits.until("the visited places", () -> expected.equals(titles(visited)));

        // Child 1 is the second row, Jordaan Kitchen, in the expected order. Its click must start
        // the detail activity.
        visited.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The view model travels as a Serializable extra named mLocationViewModel, and its
        // location id must be the seeded key for that row.
        assertEquals("loc-jordaan-kitchen", ((LocationViewModel) detail.getSerializableExtra("mLocationViewModel")).getLocation().getId());
    }

    @Test
    public void withoutVisitsTheTabSaysSo() throws Exception {
        AppScreens.signUp("Homebody");
        MainActivity_ main = AppScreens.launchMain();
        AppScreens.locationsAt(main, 52.3731, 4.8932, "Dam Square");
        View profile = AppScreens.openSection(main, 2, ProfileFragment_.class).getView();
        // Both parts must hold: the no-locations layout is visible and its message has at least
        // one character.
        Waits.until("the no-visits message", () -> profile.findViewById(R.id.no_locations_layout).getVisibility() == View.VISIBLE
                && ((TextView) profile.findViewById(R.id.no_locations_visited)).getText().length() > 0);
        // An adapter count of zero shows that no rows exist, not only that the list is hidden.
        assertEquals(0, ((RecyclerView) profile.findViewById(R.id.locations_recycler)).getAdapter().getItemCount());
    }
}

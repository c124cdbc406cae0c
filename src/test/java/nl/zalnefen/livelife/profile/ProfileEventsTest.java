/*
 * Robolectric test of the profile's events tab. It attends evt-jazz-night at loc-cafe-grachtzicht
 * through the attendanceToggle backend call, opens profile section 2 and selects the third tab. It
 * then polls until upcoming_recycler shows exactly one row containing "Jazz night".
 */
package nl.zalnefen.livelife.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.push.PushTest;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;

@RunWith(RobolectricTestRunner.class)
public class ProfileEventsTest {

    /**
     * Signs out before each test so that signUp makes the new user current.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theEventsTabListsAnEventTheUserAttends() throws Exception {
        AppScreens.signUp("Attender");
        // Attend, as the event's detail screen does.
        Map<String, Object> attend = new HashMap<>();
        attend.put("locationId", "loc-cafe-grachtzicht");
        attend.put("eventId", "evt-jazz-night");
        // Called once, with both the location id and the event id, as the current user.
        AppScreens.call("attendanceToggle", attend);

        MainActivity_ main = AppScreens.openMain();
        View profile = AppScreens.openSection(main, 2, ProfileFragment_.class).getView();
        ((TabLayout) profile.findViewById(R.id.profile_tabview)).getTabAt(2).select();
        Waits.until("the upcoming event", () -> {
            // The recycler is looked up again on each poll, because its view may not exist until
            // the tab content is shown, hence the null check.
            RecyclerView upcoming = profile.findViewById(R.id.upcoming_recycler);
            return upcoming != null && upcoming.getChildCount() == 1 && PushTest.shows(upcoming, "Jazz night");
        });
    }
}

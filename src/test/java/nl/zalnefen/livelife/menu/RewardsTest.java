/*
 * Tests rewards from the profile's rewards tab. A user with a stored visit count at the café
 * redeems "Free coffee" when the position is at the café. The same reward is refused with a
 * distance notice at Dam Square once the café's infiniteRadius is off. The reward's detail screen
 * links to the café and can redeem as well. rewardsTab reports the position, opens the profile and
 * selects its rewards tab; coffeeDetail builds on it to open RewardDetailActivity_. Redemption is
 * checked by a value appearing under users/uid/rewards/CAFE.
 */
package nl.zalnefen.livelife.menu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile → rewards: redeemed at the venue after confirming, refused away from it; a reward's detail leads to its location. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * The café's id, used in the rewards and visit-count paths.
     */
    private static final String CAFE = "loc-cafe-grachtzicht";

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    /** The profile's rewards tab once the device reported the position; returns its list. */
    private static RecyclerView rewardsTab(MainActivity_ main, double latitude, double longitude, String nearby) throws Exception {
        // The position is reported first, so it is in place when the profile and its rewards tab
        // are built.
        AppScreens.locationsAt(main, latitude, longitude, nearby);
        // Drawer row 2 is My profile; tab index 1 below is its rewards tab.
        View profile = AppScreens.openSection(main, 2, ProfileFragment_.class).getView();
        ((TabLayout) profile.findViewById(R.id.profile_tabview)).getTabAt(1).select();
        // Waits for the row because the list fills after the tab switch; row returns null while
        // the list is missing.
        Waits.until("the free coffee", () -> row(profile.findViewById(R.id.rewards_recycler), "Free coffee") != null);
        return profile.findViewById(R.id.rewards_recycler);
    }

    private static View row(RecyclerView list, String title) {
        return list == null ? null : AppScreens.rowOf(list, R.id.reward_view_title, title);
    }

    @Test
    public void aRewardIsRedeemedAtTheVenueAfterConfirming() throws Exception {
        String uid = AppScreens.signUp("Coffeelover");
        // The visit count is stored before launch, so the profile reads it when it loads; each
        // test that uses the reward sets the same count.
        AppScreens.set("users/" + uid + "/forumStatus/visitCount/" + CAFE, 3L);
        MainActivity_ main = AppScreens.launchMain();
        RecyclerView rewards = rewardsTab(main, 52.37455, 4.88387, "Café Grachtzicht");

        row(rewards, "Free coffee").findViewById(R.id.reward_view_button).performClick();
        CustomDialog confirm = AppScreens.awaitDialog(main, null);
        confirm.getView().findViewById(R.id.right_button).performClick();
        // Only the presence of a value under rwd-free-coffee is checked, not its content.
        Waits.until("redeemed", () -> AppScreens.value("users/" + uid + "/rewards/" + CAFE + "/rwd-free-coffee") != null);
        Waits.until("shown as used", () -> row(rewards, "Free coffee").findViewById(R.id.reward_view_used).getVisibility() == View.VISIBLE);
    }

    @Test
    public void awayFromTheVenueTheRewardIsRefused() throws Exception {
        String uid = AppScreens.signUp("Farcoffee");
        AppScreens.set("users/" + uid + "/forumStatus/visitCount/" + CAFE, 3L);
        // Turning off infiniteRadius makes the café's own radius count, so the distance from the
        // reported position matters.
        AppScreens.set("locations/" + CAFE + "/infiniteRadius", false);
        MainActivity_ main = AppScreens.launchMain();
        // Dam Square is the position reported here, away from the café.
        RecyclerView rewards = rewardsTab(main, 52.3731, 4.8932, "Dam Square");

        row(rewards, "Free coffee").findViewById(R.id.reward_view_button).performClick();
        String shown = AppScreens.texts(AppScreens.awaitDialog(main, null).getView());
        assertTrue(shown, shown.contains("You are not at this location."));
        assertTrue(shown, shown.contains("when you are at 164 yd.")); // the café's 150 m, in the US locale's yards
        // Pending work is allowed to finish before checking that nothing was stored, so a late
        // write would still show up.
        Waits.settle();
        assertNull(AppScreens.value("users/" + uid + "/rewards/" + CAFE));
    }

    /** The reward's detail, opened by a tap on its row in the profile's rewards tab (the device at the café). */
    private static RewardDetailActivity_ coffeeDetail(String user) throws Exception {
        // Each call signs up a new user, so each detail test runs with its own user.
        String uid = AppScreens.signUp(user);
        AppScreens.set("users/" + uid + "/forumStatus/visitCount/" + CAFE, 3L);
        MainActivity_ main = AppScreens.launchMain();
        RecyclerView rewards = rewardsTab(main, 52.37455, 4.88387, "Café Grachtzicht");
        // Tapping the row's layout instead of its button opens the detail instead of redeeming.
        row(rewards, "Free coffee").findViewById(R.id.layout_view_reward).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardDetailActivity_.class.getName(), intent.getComponent().getClassName());
        // The detail is built from the captured intent, so it gets exactly the extras the row put
        // there.
        return Robolectric.buildActivity(RewardDetailActivity_.class, intent).setup().get();
    }

    @Test
    public void aRewardOpensItsDetailWhoseLocationNameOpensTheLocation() throws Exception {
        RewardDetailActivity_ detail = coffeeDetail("Detailer");
        assertEquals("Café Grachtzicht", ((TextView) detail.findViewById(R.id.location_name)).getText().toString());
        TextView title = detail.findViewById(R.id.reward_detail_title);
        Waits.until("the title", () -> title.length() > 0);
        // The title puts the reward and the location on two lines, joined by the platform's line
        // separator.
        assertEquals("Free coffee" + System.lineSeparator() + "at Café Grachtzicht", title.getText().toString());

        detail.findViewById(R.id.voucher_locationname_layout).performClick();
        Intent[] next = new Intent[1];
        Waits.until("the location", () -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(LocationDetailActivity_.class.getName(), next[0].getComponent().getClassName());
        // The location screen receives a LocationViewModel extra named mLocationViewModel whose
        // location is the café.
        assertEquals(CAFE, ((LocationViewModel) next[0].getSerializableExtra("mLocationViewModel")).getLocation().getId());
    }

    @Test
    public void theDetailRedeemsTheRewardAfterConfirming() throws Exception {
        RewardDetailActivity_ detail = coffeeDetail("Detailredeemer");
        // Pending work settles before the tap, so the detail has loaded what the redeem button
        // needs.
        Waits.settle();
        detail.findViewById(R.id.redeem_button).performClick();
        AppScreens.awaitDialog(detail, null).getView().findViewById(R.id.right_button).performClick();
        Waits.until("redeemed", () -> AppScreens.value("users/" + FirebaseAuth.getInstance().getUid() + "/rewards/" + CAFE + "/rwd-free-coffee") != null);
        // After redeeming, the detail screen finishes itself.
        Waits.until("the detail closed", detail::isFinishing);
    }
}

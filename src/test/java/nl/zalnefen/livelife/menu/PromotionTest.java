/*
 * Tests a party promotion at the café. The user reaches the café's location detail from the
 * locations list, switches to its rewards tab and taps "Party happy hour". Without a party, the
 * dialog states the size needed and nothing is stored. With a two-member party made through
 * createParty and joinParty, the confirmation redeems the promotion: true is stored under the
 * user's promotions and the row is marked used. cafeRewards holds the navigation both tests share.
 * until replaces the shared wait because this screen keeps the main looper busy.
 */
package nl.zalnefen.livelife.menu;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardsFragment;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A location's rewards tab: its promotion needs a party of the promotion's size, then is redeemed after confirming. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * The café's id, used both to pick its rewards and in the promotions path of the database.
     */
    private static final String CAFE = "loc-cafe-grachtzicht";

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    /**
     * Waits, idling the main thread a slice of time at a time (the detail screen's header image reloads on every
     * layout pass while the seed's pictures are missing here, so the main thread never runs out of work).
     */
    private static void until(String what, Callable<Boolean> condition) throws Exception {
        // A ten-second deadline on the wall clock, since the loop also sleeps in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idleFor runs only the tasks due within the next 20 ms of looper time, so it returns
            // even while new work keeps being posted, and the condition is checked between slices.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (Boolean.TRUE.equals(condition.call())) return;
            // The real sleep gives other threads time to post their results to the main looper.
            Thread.sleep(20);
        }
        // After ten seconds without the condition, the test fails and names what it was waiting
        // for.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The café's detail from the locations list at the café, on its rewards tab. */
    private static LocationDetailActivity_ cafeRewards() throws Exception {
        MainActivity_ main = AppScreens.launchMain();
        // The position reported is the café's own, so the café's row is among the list's rows.
        AppScreens.locationsAt(main, 52.37455, 4.88387, "Café Grachtzicht");
        RecyclerView rows = ((LocationsListFragment) AppScreens.shown(main)).requireView().findViewById(R.id.shimmerRecycler);
        // Only laid-out children are searched, so the café's row has to be on screen; each child
        // whose title matches is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.location_view_title);
            if (title != null && "Café Grachtzicht".contentEquals(title.getText())) rows.getChildAt(i).performClick();
        }
        // If no row matched, nothing was started and the intent is null, which fails the assert
        // that follows.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationDetailActivity_.class.getName(), intent.getComponent().getClassName());
        LocationDetailActivity_ detail = Robolectric.buildActivity(LocationDetailActivity_.class, intent).setup().get();
        detail.onEnterAnimationComplete(); // as the system reports the window's enter animation's end
        TabLayout tabs = detail.findViewById(R.id.location_detail_tabview);
        // More than one tab is awaited because index 1, selected next, is the rewards tab.
        until("the tabs", () -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        // The fragment is attached after the tab switch and its list fills later, so both the
        // fragment's view and the row are awaited.
        until("the happy hour", () -> rewardsFragment(detail) != null && row(rewardsList(detail), "Party happy hour") != null);
        return detail;
    }

    /**
     * Expects rewardsFragment to find a fragment, which holds once cafeRewards has returned.
     */
    private static RecyclerView rewardsList(LocationDetailActivity_ detail) {
        return rewardsFragment(detail).requireView().findViewById(R.id.rewards_recycler);
    }

    /**
     * Returns only a RewardsFragment whose view already exists; null until then, which the waits
     * treat as not ready yet.
     */
    private static RewardsFragment rewardsFragment(FragmentActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RewardsFragment && fragment.getView() != null) return (RewardsFragment) fragment;
        }
        return null;
    }

    private static View row(RecyclerView list, String title) {
        // A null list gives null instead of throwing, so row can be polled before the list exists.
        return list == null ? null : AppScreens.rowOf(list, R.id.reward_view_title, title);
    }

    @Test
    public void withoutAPartyThePromotionIsRefused() throws Exception {
        String uid = AppScreens.signUp("Loner");
        LocationDetailActivity_ detail = cafeRewards();
        row(rewardsList(detail), "Party happy hour").findViewById(R.id.reward_view_button).performClick();
        View dialog = AppScreens.awaitDialog(detail, null).getView();
        // With no party, the dialog states the minimum size of 2.
        until("the party size needed", () -> AppScreens.texts(dialog).contains("You need a party of at least 2 people"));
        // Refusing writes nothing under the user's promotions.
        assertEquals(null, AppScreens.value("users/" + uid + "/promotions"));
    }

    @Test
    public void aPartyOfTwoRedeemsThePromotionAfterConfirming() throws Exception {
        AppScreens.signUp("Partyhost");
        // The host creates the party; after the guest signs up and joins, the party has two
        // members and the guest is the current user.
        Map<?, ?> party = (Map<?, ?>) AppScreens.call("createParty", Collections.emptyMap());
        String uid = AppScreens.signUp("Partyguest");
        // joinParty takes the partyId returned by createParty.
        AppScreens.call("joinParty", Collections.singletonMap("partyId", party.get("partyId")));
        LocationDetailActivity_ detail = cafeRewards();
        RecyclerView rewards = rewardsList(detail);
        // Reads the fragment's private mCurrentPartySize by reflection. Waiting for 2 makes sure
        // the fragment knows the party before the tap, else the tap would meet the refusal.
        until("the party's size", () -> AppScreens.field(rewardsFragment(detail), "mCurrentPartySize").equals(2));

        row(rewards, "Party happy hour").findViewById(R.id.reward_view_button).performClick();
        CustomDialog confirm = AppScreens.awaitDialog(detail, null);
        // The right button confirms the redemption.
        confirm.getView().findViewById(R.id.right_button).performClick();
        // Redemption stores true under promotions/CAFE/promo-happy-hour.
        until("redeemed", () -> Boolean.TRUE.equals(AppScreens.value("users/" + uid + "/promotions/" + CAFE + "/promo-happy-hour")));
        until("shown as used", () -> row(rewards, "Party happy hour").findViewById(R.id.reward_view_used).getVisibility() == View.VISIBLE);
    }
}

package nl.zalnefen.livelife.media;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * News feed: the discover posts getNewsFeeds builds from the events, polls and promotions near the user; an event
 * post opens its detail, a poll post takes an answer, a promotion post is redeemed in range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsFeedPostsTest {

    private static final String CAFE = "loc-cafe-grachtzicht";

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    private static Object call(String name, Map<String, Object> data) throws Exception {
        return AppScreens.await(FirebaseFunctions.getInstance().getHttpsCallable(name).call(data)).getData();
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** No Play services here: the position goes to the callback the app's UserLocationUtils registered. */
    private static void deliverPosition(Object utils, double latitude, double longitude) throws Exception {
        Waits.until("a location request", () -> field(utils, "updateLocationCallback") != null);
        android.location.Location position = new android.location.Location("fused");
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        ((LocationCallback) field(utils, "updateLocationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(position)));
    }

    private static void clickText(View root, String text) {
        View view = AppScreens.find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void discoverPostsOpenAnEventTakeAPollAnswerAndRedeemAPromotion() throws Exception {
        // the promotion asks for a party of two
        AppScreens.signUp("feedhost");
        String partyId = (String) ((Map<String, Object>) call("createParty", new HashMap<>())).get("partyId");
        FirebaseAuth.getInstance().signOut();
        String uid = AppScreens.signUp("feed");
        Map<String, Object> join = new HashMap<>();
        join.put("partyId", partyId);
        call("joinParty", join);

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Waits.until("the locations list", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocationsListFragment);
        LocationsListFragment list = (LocationsListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        deliverPosition(field(list.getPresenter(), "userLocationUtils"), 52.37455, 4.88387);

        main.handleMenuOptionClick(1, null);
        Waits.until("the news feed", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFeedFragment);
        NewsFeedFragment feed = (NewsFeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        deliverPosition(field(feed.getPresenter(), "mUserLocationUtils"), 52.37455, 4.88387);
        RecyclerView posts = feed.requireView().findViewById(R.id.news_feed_discover_recycler);
        Waits.until("the discover posts", () -> posts.getAdapter() != null && posts.getChildCount() == 3);
        String shown = AppScreens.texts(posts);
        assertTrue(shown, shown.contains("Jazz night"));
        assertTrue(shown, shown.contains("Which snack should be on the menu this summer?"));
        assertTrue(shown, shown.contains("Party happy hour"));

        posts.findViewById(R.id.parent).performClick();
        Intent detail = AppScreens.nextStarted(main, EventDetailActivity_.class);
        assertEquals("evt-jazz-night", detail.getStringExtra("eventId"));
        assertEquals(CAFE, detail.getStringExtra("locationId"));

        clickText(posts, "Nachos");
        String answer = "locations/" + CAFE + "/polls/poll-summer-snack/options/2/answers/" + uid;
        Waits.until("the poll answer", () -> Boolean.TRUE.equals(AppScreens.value(answer)));

        posts.findViewById(R.id.reward_view_button).performClick();
        AppScreens.clickInDialog(main, "Yes");
        Waits.until("the redeemed promotion", () ->
                Boolean.TRUE.equals(AppScreens.value("users/" + uid + "/promotions/" + CAFE + "/promo-happy-hour")));
        Waits.until("the post marked used", () -> posts.findViewById(R.id.reward_view_used).getVisibility() == View.VISIBLE);
    }
}

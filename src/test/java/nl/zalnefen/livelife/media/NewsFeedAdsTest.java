/*
 * Robolectric test of how native ads are placed in the news feed. It sets
 * newsfeedSettings/adFrequency to 1, opens the feed in the main activity and reads each adapter
 * position's view type. With three posts it expects five rows, with the ad type 3 at positions 1
 * and 3 and the post types 0, 1 and 2 once each in any order. After both ad rows are laid out it
 * expects two ad requests to have been answered with failure, and it waits until both rows hide
 * their ad_container.
 */
package nl.zalnefen.livelife.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowAdLoader;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverAdapter;

import static org.junit.Assert.assertEquals;

/**
 * News feed: a native ad goes in after every newsfeedSettings/adFrequency posts, no post is left out; the ads
 * service can't be had here (ShadowAdLoader answers as an unreachable service) and the failed ad row hides its ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsFeedAdsTest {

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        // Location is granted before any activity starts, because the feed is made of posts near
        // the user.
        AppScreens.allowLocation();
    }

    @Test
    public void anAdGoesInAfterEveryPostAndAFailedAdHides() throws Exception {
        AppScreens.signUp("feedads");
        // A frequency of 1 places an ad after every post but the last one: with three posts the
        // sequence is post, ad, post, ad, post, which gives five items.
        FirebaseDatabase.getInstance().getReference("newsfeedSettings/adFrequency").setValue(1);

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        RecyclerView posts = AppScreens.openNewsFeed(main);
        Waits.until("the discover posts", () -> posts.getAdapter() instanceof DiscoverAdapter);

        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
            types.add(posts.getAdapter().getItemViewType(i));
        }
        // The list's text is the failure message, so a wrong count shows the actual sequence of
        // types.
        assertEquals(types.toString(), 5, types.size());
        // post, ad, post, ad, post: the event, the poll and the promotion all stay
        assertEquals(Arrays.asList(3, 3), Arrays.asList(types.remove(3), types.remove(1)));
        // The feed's post order isn't asserted, so the types are sorted first. The sorted list
        // must hold exactly one each of types 0, 1 and 2.
        Collections.sort(types);
        assertEquals(Arrays.asList(0, 1, 2), types);
        // The rows must be laid out as children before any ad is failed, so that both ad rows have
        // made their requests.
        Waits.until("the ad rows", () -> posts.getChildCount() == 5);
        assertEquals(2, ShadowAdLoader.failRequests());
        Waits.until("the failed ads hidden", () -> {
            int hidden = 0;
            for (int i = 0; i < posts.getChildCount(); i++) {
                View ad = posts.getChildAt(i).findViewById(R.id.ad_container);
                // Post rows have no ad_container and return null here, so only ad rows can add to
                // the count.
                hidden += ad != null && ad.getVisibility() == View.GONE ? 1 : 0;
            }
            return hidden == 2;
        });
    }
}

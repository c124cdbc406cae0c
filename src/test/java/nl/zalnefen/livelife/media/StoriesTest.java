/*
 * Robolectric test of stories. It writes three recent stories and one 30-hour-old story for the
 * signed-up user. It opens the news feed, expects a stories row with one entry and taps it. Before
 * building the stories activity it installs a TestScheduler as RxJava's computation scheduler, so
 * story timing advances only when the test moves the clock. The test checks for three segments, an
 * advance after 5 s of scheduler time and another after a tap on the right side. It then checks
 * the location link's name and target, and that the close button finishes the activity. tearDown
 * removes the scheduler handler.
 */
package nl.zalnefen.livelife.media;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.host.ShadowIoBridge;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.stories.StoriesActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** News feed: the stories row from getStories; a story opens full screen, advances on time and by tap, links its location, closes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIoBridge.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoriesTest {

    /**
     * Virtual clock that the stories activity's computation-scheduler timers run on once the
     * handler is installed.
     */
    private final TestScheduler mClock = new TestScheduler();

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        // Resetting the handler in @After runs even when the test fails, so later tests get
        // RxJava's real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * The method writes a story record directly to the database under stories/uid/id. Each story
     * points to a fresh temporary JPEG and the café room, with the given timestamp in
     * milliseconds.
     */
    private static void addStory(String uid, String id, long timestamp) throws Exception {
        Map<String, Object> story = new HashMap<>();
        story.put("uid", uid);
        story.put("fileUrl", SendPhotoTest.galleryPhoto().toString());
        story.put("fileType", "image/jpeg");
        story.put("timestamp", timestamp);
        story.put("roomId", "loc-cafe-grachtzicht");
        FirebaseDatabase.getInstance().getReference("stories/" + uid + "/" + id).setValue(story);
    }

    @Test
    public void storyFromTheFeedPlaysAdvancesAndCloses() throws Exception {
        String uid = AppScreens.signUp("stories");
        long now = System.currentTimeMillis();
        addStory(uid, "s1", now - 3000);
        addStory(uid, "s2", now - 2000);
        addStory(uid, "s3", now - 1000);
        // This story is 30 hours old, and the pager below is expected to hold only the three
        // recent stories.
        addStory(uid, "old", now - TimeUnit.HOURS.toMillis(30));

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // The test selects menu option 1, which the following wait expects to show the stories
        // row.
        main.handleMenuOptionClick(1, null);
        Waits.until("the stories row", () -> {
            RecyclerView row = main.findViewById(R.id.news_feed_stories_recycler);
            // The row shows one entry because all four stories belong to the same user.
            return row != null && row.getAdapter() != null && row.getAdapter().getItemCount() == 1 && row.getChildCount() == 1;
        });
        ((RecyclerView) main.findViewById(R.id.news_feed_stories_recycler)).getChildAt(0).performClick();
        Intent open = AppScreens.nextStarted(main, StoriesActivity_.class);

        // The handler is installed just before the stories activity is built, so that activity's
        // timers use the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mClock);
        StoriesActivity_ stories = Robolectric.buildActivity(StoriesActivity_.class, open).setup().get();
        ViewPager pager = stories.findViewById(R.id.stories_view_pager);
        // The pager must hold three pages, one for each recent story.
        Waits.until("the first segment", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        Waits.until("the user's name", () -> ((TextView) stories.findViewById(R.id.stories_username)).getText().length() > 0);
        assertEquals(0, pager.getCurrentItem());

        // Moving the virtual clock forward by 5 s is expected to move from the first segment to
        // the second.
        mClock.advanceTimeBy(5, TimeUnit.SECONDS);
        Waits.until("the second segment after 5 s", () -> pager.getCurrentItem() == 1);

        long t = SystemClock.uptimeMillis();
        // x is set at three quarters of the root view's width, which puts the tap on the right
        // side.
        float right = pager.getRootView().getWidth() * 0.75f;
        // a tap as the pager sees it above its page (a tap is taken in onInterceptTouchEvent)
        pager.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, 100, 0));
        pager.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, right, 100, 0));
        Waits.until("the third segment after a tap on the right", () -> pager.getCurrentItem() == 2);

        Waits.until("the location name", () ->
                "Café Grachtzicht".contentEquals(((TextView) stories.findViewById(R.id.stories_location_name)).getText()));
        stories.findViewById(R.id.stories_location_click).performClick();
        // Opening the location must start LocationDetailActivity, and the next check shows that
        // the stories screen stays open.
        AppScreens.nextStarted(stories, LocationDetailActivity_.class);

        assertFalse(stories.isFinishing());
        stories.findViewById(R.id.stories_close_button).performClick();
        assertTrue(stories.isFinishing());
    }
}

/*
 * Robolectric tests of app start from the launcher intent. Each test launches the launcher
 * activity and then uses follow, which waits for the screen an activity starts, checks its class
 * and opens it from that intent. The routes covered are a new user paging or skipping through the
 * tutorial to the start screen, a signed-in user with a profile reaching the main screen, and one
 * without a username sent back to the start screen. Two more cover an offline splash that retries
 * on a test clock until the network returns, and a text edited in the database showing on the open
 * tutorial. Screen texts are gathered from visible TextViews in the window's view tree.
 */
package nl.zalnefen.livelife.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.tutorial.TutorialActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The app's start from the manifest's launcher: splash, tutorial, start screen or main screen, and its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The offline test replaces the Rx computation scheduler with a TestScheduler; a null handler
     * restores the default for later tests in the same process.
     */
    @After
    public void restoreSchedulers() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void newUserPagesThroughTheTutorialToTheStartScreenAndNextTimeGoesStraightThere() throws Exception {
        Activity tutorial = follow(launch(), TutorialActivity_.class);
        assertTrue(texts(tutorial).contains("Discover the places around you and see who is there."));
        assertNotNull(((ImageView) tutorial.findViewById(R.id.tutorial_page_image)).getDrawable());
        TextView button = tutorial.findViewById(R.id.tutorial_button);
        assertEquals("Next", button.getText().toString());
        // Four clicks move from the first page to the fifth, where the button reads Start and the
        // skip view is invisible.
        for (int page = 1; page < 5; page++) {
            button.performClick();
            Waits.settle();
        }
        assertEquals("Start", button.getText().toString());
        assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.tutorial_skip).getVisibility());
        button.performClick();

        Activity start = follow(tutorial, SocialLoginActivity_.class);
        Waits.until("the start screen's texts", () -> texts(start).contains("Sign up"));
        assertTrue(texts(start).contains("Log in"));

        // Finishing the tutorial stored its flag, so a second launch goes straight to the start
        // screen.
        follow(launch(), SocialLoginActivity_.class);
    }

    @Test
    public void skipLeavesTheTutorialForTheStartScreen() throws Exception {
        Activity tutorial = follow(launch(), TutorialActivity_.class);
        tutorial.findViewById(R.id.tutorial_skip).performClick();
        follow(tutorial, SocialLoginActivity_.class);
        // Skipping stores the same tutorial flag as finishing does.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(tutorial).getBoolean("tutorial", false));
    }

    @Test
    public void signedInUserWithAProfileGoesToTheMainScreen() throws Exception {
        String uid = signedInUserWithProfile();
        Activity main = follow(launch(), MainActivity_.class);
        Object username = AppScreens.value("users/" + uid + "/username");
        TextView menuName = main.findViewById(R.id.menu_name);
        // The menu name is polled until it equals the username read from the database, since the
        // menu fills it in after the screen opens.
        Waits.until("the user's name in the menu", () -> username.equals(menuName.getText().toString()));
        assertTrue(texts(main).contains("Locations"));
        // Sign-in also records the last sign-in time, stored as a Long under the user's metadata.
        assertTrue(AppScreens.value("users/" + uid + "/metadata/lastSignInTime") instanceof Long);
    }

    @Test
    public void signedInUserWhoseProfileHasNoNameGoesToTheStartScreen() throws Exception {
        String uid = signedInUserWithProfile();
        // With the username removed from an existing profile, the launch sends the user to the
        // start screen instead of the main one.
        FirebaseDatabase.getInstance().getReference("users/" + uid + "/username").removeValue();
        follow(launch(), SocialLoginActivity_.class);
    }

    @Test
    public void offlineSplashWaitsAndGoesOnOnceTheNetworkIsBack() throws Exception {
        // With the TestScheduler installed, computation-scheduler timers fire only when the clock
        // is advanced, so each 3-second advance gives the splash one retry under the test's
        // control.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        Activity splash = launch();
        // Two retries while disconnected: the splash starts no screen and keeps its loading circle
        // visible.
        for (int retry = 0; retry < 2; retry++) {
            Waits.settle();
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            Waits.settle();
            assertNull(shadowOf(splash).peekNextStartedActivity());
            assertEquals(View.VISIBLE, splash.findViewById(R.id.loading_circle).getVisibility());
        }

        // Once connected, one more 3-second advance lets the splash go on; a new user without the
        // tutorial flag goes to the tutorial.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        follow(splash, TutorialActivity_.class);
    }

    @Test
    public void aTextChangedInTheDatabaseShowsOnTheOpenScreen() throws Exception {
        Activity tutorial = follow(launch(), TutorialActivity_.class);
        // The finally block writes back the value read before the change, even if the wait fails,
        // so later tests see the original text.
        String key = "languages/en/100tutorialLocations";
        Object before = AppScreens.value(key);
        try {
            FirebaseDatabase.getInstance().getReference(key).setValue("Find the places near you.");
            Waits.until("the new text on the tutorial page", () -> texts(tutorial).contains("Find the places near you."));
        } finally {
            FirebaseDatabase.getInstance().getReference(key).setValue(before);
        }
    }

    /** An account made as a user signs up (the backend then writes users/{uid}), with the tutorial already seen. */
    private static String signedInUserWithProfile() throws Exception {
        // A random address gives every run a fresh account; createUserWithEmailAndPassword also
        // signs that account in on success.
        String email = "start-" + UUID.randomUUID() + "@example.com";
        Task<AuthResult> signUp = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        Waits.until("the account", signUp::isComplete);
        String uid = signUp.getResult().getUser().getUid();
        // The profile is written by the backend after sign-up, so the wait polls until its
        // username exists.
        Waits.until("the profile users/" + uid, () -> AppScreens.value("users/" + uid + "/username") != null);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("tutorial", true).apply();
        return uid;
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    private static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the intent for the activity the manifest declares as
        // the launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return AppScreens.open(launcher);
    }

    /** Waits for the screen the activity starts, checks it is the expected one and starts it with the app's intent. */
    private static Activity follow(Activity from, Class<? extends Activity> expected) throws Exception {
        // peek leaves the intent queued while waiting; getNextStartedActivity then takes it off
        // the queue.
        Waits.until("the next screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppScreens.open(next);
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children, so texts under a
        // hidden parent are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

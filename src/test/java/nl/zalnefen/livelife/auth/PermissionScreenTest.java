/*
 * Drives the screen that follows login through Robolectric. Each test starts signed out, creates a
 * fresh account and logs in through the login screen with loggedIn, then works on the services
 * screen that opens. The first test asks for location through askForLocation and answers
 * onRequestPermissionsResult first with a denial, then with a grant. It checks that Continue
 * appears only after the grant and that only its click starts the main screen, as startedMain
 * reports. The second test checks that Back closes the screen and signs the user out.
 */
package nl.zalnefen.livelife.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The permission screen after logging in: location permission, Continue, Back. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {

    /**
     * Used both as the permissions array passed to onRequestPermissionsResult and as the set
     * granted on the application shadow; askForLocation compares its first entry with what the
     * screen requested.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void signedOut() {
        // Starts each test with no signed-in user, so the user present afterwards comes from this
        // test's login and the null user in backLogsOut comes from the Back click.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void deniedThenGrantedLocationLetsTheUserContinueToTheMainScreen() throws Exception {
        FragmentActivity services = loggedIn("permission");
        // Before any permission answer arrives, Continue is hidden.
        assertEquals(View.GONE, services.findViewById(R.id.services_continue).getVisibility());

        askForLocation(services);
        // The denial is delivered directly to the activity with request code 1; it must toast the
        // missing-permission text and leave Continue hidden.
        services.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("This needs a permission that was not granted.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, services.findViewById(R.id.services_continue).getVisibility());

        askForLocation(services);
        // The grant is set on the application shadow before the result is delivered, so any
        // permission check the screen makes while handling the result sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        services.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, services.findViewById(R.id.services_continue).getVisibility());
        // The grant alone must not move on. startedMain drains the queue of started intents, so
        // the check after the click sees only what the click started.
        assertFalse(startedMain(services));
        services.findViewById(R.id.services_continue).performClick();
        assertTrue(startedMain(services));
    }

    @Test
    public void backLogsOut() throws Exception {
        FragmentActivity services = loggedIn("back");
        services.findViewById(R.id.back).performClick();
        // Waits rather than checking at once, because closing the screen is only observed through
        // isFinishing turning true.
        Waits.until("the screen closed", services::isFinishing);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The loading spinner must not be left showing after the logout.
        assertFalse(services.findViewById(R.id.loading_circle).isShown());
    }

    /** Whether the screen has started the main screen (the system's permission question aside). */
    private static boolean startedMain(Activity services) {
        // Pops queued intents until the shadow returns null, skipping any without a component.
        // Because the loop consumes the queue, a second call sees only activities started after
        // the first. It returns as soon as MainActivity_ is found, leaving any later intents
        // queued.
        for (Intent next; (next = shadowOf(services).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity_.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Logged in through the login screen, which opens the permission screen. */
    private static FragmentActivity loggedIn(String name) throws Exception {
        String email = name + "-" + System.nanoTime() + "@example.org";
        AppScreens.account(email, "secret123", "Pim");
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        LoginTest.logIn(login, email, "secret123");
        // The class check fails the test if login leads anywhere other than the services screen.
        Activity services = AppScreens.next(login);
        assertEquals(ServicesActivity_.class, services.getClass());
        return (FragmentActivity) services;
    }

    /** The location row, its explanation, then the system's question. */
    private static void askForLocation(FragmentActivity services) throws Exception {
        services.findViewById(R.id.services_location).performClick();
        // The location row first shows an explanation dialog; only its OK leads to the system
        // request that the next line checks.
        AppScreens.clickInDialog(services, "OK");
        assertTrue(shadowOf(services).getLastRequestedPermission().requestedPermissions[0].equals(LOCATION[0]));
    }
}

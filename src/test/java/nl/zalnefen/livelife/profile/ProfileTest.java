/*
 * Robolectric tests of the profile screens. The header must show the user's name, and its
 * edit-name button must pass the old name to ChangeUsernameActivity_. That activity is then built
 * directly from its intent builder: a padded name is saved trimmed, a one-letter name is refused
 * with a dialog, and an unchanged name closes the screen without a change. Deleting the account
 * must remove users/<uid>, sign out, start SocialLoginActivity_ and make a later sign-in throw
 * FirebaseAuthInvalidUserException.
 */
package nl.zalnefen.livelife.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;



import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernameActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Signs out before each test so that signUp makes the new user current.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void headerShowsTheUserAndEditNameOpensChangeUsername() throws Exception {
        AppScreens.signUp("Profilia");
        MainActivity_ main = AppScreens.openMain();
        View profile = AppScreens.openSection(main, 2, ProfileFragment_.class).getView();
        // The header fills in asynchronously, so its name view is polled.
        Waits.until("the header's name", () -> "Profilia".equals(AppScreens.text(profile, R.id.name_view)));

        profile.findViewById(R.id.edit_name).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeUsernameActivity_.class.getName(), next.getComponent().getClassName());
        // The current name travels to the next screen in the mOldUsername extra.
        assertEquals("Profilia", next.getStringExtra("mOldUsername"));
    }

    @Test
    public void changeUsernameSavesThroughUpdateUser() throws Exception {
        String uid = AppScreens.signUp("Renamer");
        // The screen is built directly with the old name as its extra, without passing through the
        // profile.
        Activity screen = Robolectric.buildActivity(ChangeUsernameActivity_.class,
                ChangeUsernameActivity_.intent(RuntimeEnvironment.getApplication()).mOldUsername("Renamer").get()).setup().get();
        ((EditText) screen.findViewById(R.id.user_name_view)).setText("  Renamed Person ");
        screen.findViewById(R.id.button_save).performClick();
        Waits.until("the new name stored", () -> "Renamed Person".equals(AppScreens.value("users/" + uid + "/username")));
        // A successful save finishes the screen.
        Waits.until("the screen closed", screen::isFinishing);
    }

    @Test
    public void changeUsernameRefusesShortAndKeepsUnchangedNames() throws Exception {
        String uid = AppScreens.signUp("Keeper");
        Activity screen = Robolectric.buildActivity(ChangeUsernameActivity_.class,
                ChangeUsernameActivity_.intent(RuntimeEnvironment.getApplication()).mOldUsername("Keeper").get()).setup().get();
        EditText name = screen.findViewById(R.id.user_name_view);
        // " a " must be refused: an error dialog shows and the screen stays open.
        name.setText(" a ");
        screen.findViewById(R.id.button_save).performClick();
        Waits.settle();
        assertNotNull("an error dialog", ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());

        // The name equal to the old one closes the screen, and the stored username stays "Keeper".
        name.setText("Keeper");
        screen.findViewById(R.id.button_save).performClick();
        Waits.settle();
        assertTrue("an unchanged name closes the screen", screen.isFinishing());
        assertEquals("Keeper", AppScreens.value("users/" + uid + "/username"));
    }

    @Test
    public void deleteAccountRemovesProfileAndAccountAndOpensStart() throws Exception {
        String uid = AppScreens.signUp("Leaver");
        MainActivity_ main = AppScreens.openMain();
        View profile = AppScreens.openSection(main, 2, ProfileFragment_.class).getView();
        profile.findViewById(R.id.delete_account).performClick();
        Waits.settle();
        // Accepts the deletion confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();

        Waits.until("users/{uid} removed", () -> AppScreens.value("users/" + uid) == null);
        Waits.until("the start screen", () -> {
            // peekNextStartedActivity leaves the intent queued, so repeated polls keep seeing it,
            // whereas getNextStartedActivity would consume it.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && SocialLoginActivity_.class.getName().equals(next.getComponent().getClassName());
        });
        // After deletion no user is signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The sign-in must throw FirebaseAuthInvalidUserException. If it returns normally, the
        // AssertionError fails the test, and any other exception also propagates and fails it.
        try {
            AppScreens.signIn("Leaver");
            throw new AssertionError("the deleted account still signs in");
        } catch (com.google.firebase.auth.FirebaseAuthInvalidUserException expected) {
            // the account is gone
        }
    }
}

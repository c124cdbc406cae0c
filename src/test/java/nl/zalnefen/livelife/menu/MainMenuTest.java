package nl.zalnefen.livelife.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.about.AboutFragment_;
import nl.zalnefen.livelife.ui.menu.forum_status.ForumStatusFragment_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.menu.settings.SettingsFragment_;
import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        MainScreen.allowLocation();
    }

    @Test
    public void headerShowsNameStarsAndCurrentLocationFromTheProfile() throws Exception {
        String uid = MainScreen.signUp("HeaderHanna");
        MainScreen.write("users/" + uid + "/creationTime", System.currentTimeMillis() - YEAR);
        MainScreen.write("users/" + uid + "/metadata/creationTime", System.currentTimeMillis() - YEAR);
        MainScreen.write("users/" + uid + "/roomId", "loc-dam-square");

        MainActivity_ main = MainScreen.launchMain();

        TextView name = main.findViewById(R.id.menu_name);
        TextView location = main.findViewById(R.id.menu_current_location);
        Waits.until("the header", () -> "HeaderHanna".equals(name.getText().toString())
                && location.getVisibility() == View.VISIBLE);
        assertEquals("Current location: Dam Square", location.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.seek_bar).getVisibility());
        assertTrue(MainScreen.shown(main) instanceof LocationsListFragment_);

        // A change of the profile reaches the open header.
        MainScreen.write("users/" + uid + "/username", "Hanna2");
        Waits.until("the new name", () -> "Hanna2".equals(name.getText().toString()));
    }

    @Test
    public void eachMenuRowOpensItsSection() throws Exception {
        MainScreen.signUp("RowRuben");
        MainActivity_ main = MainScreen.launchMain();
        String menu = MainScreen.menuTexts(main);
        for (String row : new String[]{"Locations", "News feed", "My profile", "My party", "Forum status",
                "High scores", "Settings", "Feedback", "About", "Share this app"}) {
            assertTrue(row + " in\n" + menu, menu.contains(row));
        }

        Class<?>[] sections = {LocationsListFragment_.class, NewsFeedFragment_.class, ProfileFragment_.class,
                MyPartyFragment_.class, ForumStatusFragment_.class, HighScoreFragment_.class, SettingsFragment_.class};
        for (int position = sections.length - 1; position >= 0; position--) {
            MainScreen.clickMenu(main, position);
            assertEquals(sections[position], MainScreen.shown(main).getClass());
        }
        MainScreen.clickMenu(main, 8);
        assertEquals(AboutFragment_.class, MainScreen.shown(main).getClass());

        // Feedback: a mail to the app's feedback address.
        MainScreen.clickMenu(main, 7);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertNotNull(mail);
        Intent inner = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        String mailText = String.valueOf(inner == null ? mail.getData() : inner.getData());
        assertTrue(mailText, mailText.startsWith("mailto:")
                && mailText.contains(main.getString(R.string.about_livelife_feedback_mail).replace("@", "%40")));

        // Share this app: the link made by the Dynamic Links stand-in in a share chooser.
        MainScreen.clickMenu(main, 9);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
    }

    @Test
    public void logoutAfterConfirmationShowsTheStartScreenAndANewStartNoLongerSignsIn() throws Exception {
        MainScreen.signUp("LogoutLars");
        MainActivity_ main = MainScreen.launchMain();

        main.findViewById(R.id.logout_button).performClick();
        CustomDialog dialog = MainScreen.dialog(main);
        dialog.getView().findViewById(R.id.left_button).performClick();
        Waits.settle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        main.findViewById(R.id.logout_button).performClick();
        MainScreen.dialog(main).getView().findViewById(R.id.right_button).performClick();
        ShadowActivity shadow = shadowOf(main);
        Waits.until("the start screen", () -> shadow.peekNextStartedActivity() != null);
        assertEquals(SocialLoginActivity_.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        Activity next = MainScreen.launch();
        assertEquals(SocialLoginActivity_.class, next.getClass());
    }

    @Test
    public void aboutLinksAndForumStatusExplanation() throws Exception {
        MainScreen.signUp("AboutAida");
        MainActivity_ main = MainScreen.launchMain();

        MainScreen.clickMenu(main, 4);
        View forumStatus = MainScreen.shown(main).getView();
        assertTrue(MainScreen.texts(forumStatus), MainScreen.texts(forumStatus).length() > 40);

        MainScreen.clickMenu(main, 8);
        View about = MainScreen.shown(main).getView();
        about.findViewById(R.id.feedback_email).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertNotNull(mail);

        about.findViewById(R.id.web_link).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://" + ((TextView) about.findViewById(R.id.web_link)).getText(), web.getDataString());

        about.findViewById(R.id.bottom_privacy_view).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyTermsActivity_.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("shouldShowPrivacy", false));
        about.findViewById(R.id.bottom_terms_view).performClick();
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("shouldShowPrivacy", true));
    }

    @Test
    public void partyInvitationNamesTheLeaderAndAcceptingJoinsTheParty() throws Exception {
        String leader = MainScreen.signUp("LeaderLotte");
        Map<String, Object> result = partyOf(MainScreen.call("createParty", new HashMap<>()).getResult());
        String partyId = (String) result.get("partyId");
        assertNotNull(partyId);

        String guest = MainScreen.signUp("GuestGijs");
        MainActivity_ main = MainScreen.launchMain();
        // The list hands a stored invitation on once the device's location setting check (Google
        // Play services' SettingsClient, absent here) and a first position come back: the test
        // starts at that hand-on.
        ((LocationsListFragment) MainScreen.shown(main)).handlePartyInvite(partyId);

        CustomDialog dialog = MainScreen.dialog(main);
        assertTrue(MainScreen.texts(dialog.getView()), MainScreen.texts(dialog.getView()).contains("LeaderLotte"));
        dialog.getView().findViewById(R.id.right_button).performClick();

        Waits.until("the membership", () -> Boolean.TRUE.equals(MainScreen.read("parties/" + partyId + "/members/" + guest)));
        assertEquals(partyId, MainScreen.read("users/" + guest + "/party"));
        Waits.until("my party", () -> MainScreen.shown(main) instanceof MyPartyFragment_);
        assertEquals(leader, MainScreen.read("parties/" + partyId + "/leader"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> partyOf(Object result) throws Exception {
        Object data = result.getClass().getMethod("getData").invoke(result);
        return data instanceof Map ? (Map<String, Object>) data : Collections.emptyMap();
    }
}

/*
 * Checks the main screen's navigation drawer and its header against the app's database. The tests
 * cover a header that follows the profile's name and room, each menu row opening its fragment or
 * outside intent, and logout with confirmation. They also cover the About and Forum status
 * sections and accepting a party invitation. Each test signs up a fresh user after the @Before
 * sign-out, writes any needed profile values with AppScreens.set, launches MainActivity_ and
 * drives it by clicking drawer rows by position. Results are read from views, from intents
 * captured by the Robolectric activity shadow, and from stored values.
 */
package nl.zalnefen.livelife.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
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

    /**
     * Milliseconds in a 365-day year: 365 × 24 × 60 × 60 × 1000 = 31,536,000,000. The L on 365
     * makes the whole product long, since in int it would overflow.
     */
    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    @Test
    public void headerShowsNameStarsAndCurrentLocationFromTheProfile() throws Exception {
        String uid = AppScreens.signUp("HeaderHanna");
        // Both creation-time fields, at the user root and under metadata, are moved a year back
        // before launch, so the header is built from a year-old account.
        AppScreens.set("users/" + uid + "/creationTime", System.currentTimeMillis() - YEAR);
        AppScreens.set("users/" + uid + "/metadata/creationTime", System.currentTimeMillis() - YEAR);
        // roomId holds a location id; the header shows that location's name, "Dam Square", rather
        // than the id.
        AppScreens.set("users/" + uid + "/roomId", "loc-dam-square");

        MainActivity_ main = AppScreens.launchMain();

        TextView name = main.findViewById(R.id.menu_name);
        TextView location = main.findViewById(R.id.menu_current_location);
        // Both the name and the location view's visibility are awaited, because the header fills
        // in once the profile has loaded and not at launch.
        Waits.until("the header", () -> "HeaderHanna".equals(name.getText().toString())
                && location.getVisibility() == View.VISIBLE);
        assertEquals("Current location: Dam Square", location.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.seek_bar).getVisibility());
        // Locations is the section shown right after launch.
        assertTrue(AppScreens.shown(main) instanceof LocationsListFragment_);

        // A change of the profile reaches the open header.
        AppScreens.set("users/" + uid + "/username", "Hanna2");
        // The rename is picked up without a relaunch, so the header follows profile changes
        // instead of reading the profile once.
        Waits.until("the new name", () -> "Hanna2".equals(name.getText().toString()));
    }

    @Test
    public void eachMenuRowOpensItsSection() throws Exception {
        AppScreens.signUp("RowRuben");
        MainActivity_ main = AppScreens.launchMain();
        // All drawer text as one string; it also serves as the failure message, showing what the
        // menu did contain.
        String menu = AppScreens.menuTexts(main);
        for (String row : new String[]{"Locations", "News feed", "My profile", "My party", "Forum status",
                "High scores", "Settings", "Feedback", "About", "Share this app"}) {
            assertTrue(row + " in\n" + menu, menu.contains(row));
        }
        // A row the list hands back when scrolling shows the title of the position it is reused for.
        ListView options = AppScreens.all(main.findViewById(R.id.drawer), ListView.class).get(0);
        // Row 0's view is built and then passed as convertView for position 9. The assert checks
        // that the adapter rewrites the reused view with row 9's title instead of keeping row 0's.
        View recycled = options.getAdapter().getView(0, null, options);
        assertEquals("Share this app", AppScreens.texts(options.getAdapter().getView(9, recycled, options)).trim());

        // Fragments for rows 0 to 6 in menu order; row 7 is Feedback, 8 About and 9 Share this
        // app, which are checked separately.
        Class<?>[] sections = {LocationsListFragment_.class, NewsFeedFragment_.class, ProfileFragment_.class,
                MyPartyFragment_.class, ForumStatusFragment_.class, HighScoreFragment_.class, SettingsFragment_.class};
        // Walking from row 6 down to 0 makes the first click move off the Locations section shown
        // at launch, and the last one return to it.
        for (int position = sections.length - 1; position >= 0; position--) {
            AppScreens.clickMenu(main, position);
            assertEquals(sections[position], AppScreens.shown(main).getClass());
        }
        AppScreens.clickMenu(main, 8);
        assertEquals(AboutFragment_.class, AppScreens.shown(main).getClass());

        // Feedback: a mail to the app's feedback address.
        AppScreens.clickMenu(main, 7);
        // Feedback starts an activity instead of swapping the shown fragment.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertNotNull(mail);
        // The mail intent may be wrapped in a chooser, so the mailto data comes from EXTRA_INTENT
        // when present and from the intent itself otherwise.
        Intent inner = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        String mailText = String.valueOf(inner == null ? mail.getData() : inner.getData());
        // The feedback address is compared with '@' written as %40, its percent-encoded form
        // inside the mailto URI.
        assertTrue(mailText, mailText.startsWith("mailto:")
                && mailText.contains(main.getString(R.string.about_livelife_feedback_mail).replace("@", "%40")));

        // Share this app: the link made by the Dynamic Links stand-in in a share chooser.
        AppScreens.clickMenu(main, 9);
        // Share this app starts an ACTION_CHOOSER whose EXTRA_INTENT is an ACTION_SEND carrying
        // text that contains a link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
    }

    @Test
    public void logoutAfterConfirmationShowsTheStartScreenAndANewStartNoLongerSignsIn() throws Exception {
        AppScreens.signUp("LogoutLars");
        MainActivity_ main = AppScreens.launchMain();

        main.findViewById(R.id.logout_button).performClick();
        // The left button on the confirmation dialog is the cancel path.
        AppScreens.dialog(main).findViewById(R.id.left_button).performClick();
        Waits.settle();
        // After the queued work settles, the user is still signed in.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        main.findViewById(R.id.logout_button).performClick();
        // The right button confirms the logout.
        AppScreens.dialog(main).findViewById(R.id.right_button).performClick();
        ShadowActivity shadow = shadowOf(main);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity on the
        // next line can still read it.
        Waits.until("the start screen", () -> shadow.peekNextStartedActivity() != null);
        assertEquals(SocialLoginActivity_.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // With no user signed in, a fresh launch stops at the social login screen instead of the
        // main screen.
        Activity next = AppScreens.launch();
        assertEquals(SocialLoginActivity_.class, next.getClass());
    }

    @Test
    public void aboutLinksAndForumStatusExplanation() throws Exception {
        AppScreens.signUp("AboutAida");
        MainActivity_ main = AppScreens.launchMain();

        AppScreens.clickMenu(main, 4);
        View forumStatus = AppScreens.shown(main).getView();
        // Only the length of the explanation is checked (over 40 characters), not its wording.
        assertTrue(AppScreens.texts(forumStatus), AppScreens.texts(forumStatus).length() > 40);

        AppScreens.clickMenu(main, 8);
        View about = AppScreens.shown(main).getView();
        // The feedback address inside About starts an activity of its own, separate from the
        // drawer's Feedback row.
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
        // Privacy and terms open the same PrivacyTermsActivity_, and shouldShowPrivacy picks the
        // page. The defaults given, false here and true below, make each assert fail if the extra
        // is missing.
        assertTrue(privacy.getBooleanExtra("shouldShowPrivacy", false));
        about.findViewById(R.id.bottom_terms_view).performClick();
        assertFalse(shadowOf(main).getNextStartedActivity().getBooleanExtra("shouldShowPrivacy", true));
    }

    @Test
    public void partyInvitationNamesTheLeaderAndAcceptingJoinsTheParty() throws Exception {
        String leader = AppScreens.signUp("LeaderLotte");
        // The leader creates the party with no arguments; partyOf turns any non-map result into an
        // empty map, so a missing partyId fails assertNotNull instead of a cast.
        Map<String, Object> result = partyOf(AppScreens.call("createParty", new HashMap<>()));
        String partyId = (String) result.get("partyId");
        assertNotNull(partyId);

        // Signing up the guest makes the guest the current user, so the main screen launched next
        // belongs to the guest.
        String guest = AppScreens.signUp("GuestGijs");
        MainActivity_ main = AppScreens.launchMain();
        // The list hands a stored invitation on once the device's location setting check (Google
        // Play services' SettingsClient, absent here) and a first position come back: the test
        // starts at that hand-on.
        ((LocationsListFragment) AppScreens.shown(main)).handlePartyInvite(partyId);

        // The invitation dialog names the leader.
        View dialog = AppScreens.dialog(main);
        assertTrue(AppScreens.texts(dialog), AppScreens.texts(dialog).contains("LeaderLotte"));
        dialog.findViewById(R.id.right_button).performClick();

        // Accepting stores true under parties/partyId/members/guestUid; the user's party field
        // then points back to the party and the main screen switches to My party.
        Waits.until("the membership", () -> Boolean.TRUE.equals(AppScreens.value("parties/" + partyId + "/members/" + guest)));
        assertEquals(partyId, AppScreens.value("users/" + guest + "/party"));
        Waits.until("my party", () -> AppScreens.shown(main) instanceof MyPartyFragment_);
        // Accepting leaves the leader unchanged as the creator.
        assertEquals(leader, AppScreens.value("parties/" + partyId + "/leader"));
    }

    /**
     * The callable's result is untyped, so the Map cast is unchecked; anything that is not a Map
     * gives an empty immutable map.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> partyOf(Object data) {
        return data instanceof Map ? (Map<String, Object>) data : Collections.emptyMap();
    }
}

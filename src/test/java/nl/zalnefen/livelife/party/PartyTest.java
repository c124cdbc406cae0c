/*
 * Robolectric tests of the party flows. They cover starting a party, a leader removing a member
 * and sharing an invite link that a new user opens to join, a leader turning off invites and
 * disbanding, and a member leaving. Parties are built by partyOf through the createParty and
 * joinParty backend calls, made as two signed-up users. Each test checks both the screens and the
 * database paths parties/<id> and users/<uid>/party. Screens opened by an intent are built by
 * next, and each confirmation dialog is accepted through its right_button after Waits.settle.
 */
package nl.zalnefen.livelife.party;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.suke.widget.SwitchButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;
import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyActivity_;
import nl.zalnefen.livelife.ui.my_party.party_options.PartyOptionsActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartyTest {

    /**
     * Signs out before each test so that the sign-ups inside the test set the current user.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** A party led by leader with the member in it; the leader is signed in after. Returns the party id. */
    static String partyOf(String leader, String member) throws Exception {
        AppScreens.signUp(member);
        AppScreens.signUp(leader);
        String partyId = (String) ((Map<?, ?>) AppScreens.call("createParty", Collections.emptyMap())).get("partyId");
        AppScreens.signIn(member);
        AppScreens.call("joinParty", Collections.singletonMap("partyId", partyId));
        AppScreens.signIn(leader);
        return partyId;
    }

    private static View openMyParty(MainActivity_ main) throws Exception {
        // The party screen is section index 3 of the main activity.
        return AppScreens.openSection(main, 3, MyPartyFragment_.class).getView();
    }

    /**
     * Asserts that the next intent started from `from` targets the expected class. It then builds
     * that activity from the same intent with setup, which runs it through create, start and
     * resume so its views can be clicked.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void startPartyMakesTheUserLeaderOfANewParty() throws Exception {
        String uid = AppScreens.signUp("Starter");
        MainActivity_ main = AppScreens.openMain();
        View myParty = openMyParty(main);
        // The start button must be both shown and enabled before the click can take effect.
        Waits.until("the start button", () -> myParty.findViewById(R.id.start_party_button).isShown()
                && myParty.findViewById(R.id.start_party_button).isEnabled());
        myParty.findViewById(R.id.start_party_button).performClick();
        Waits.settle();
        // Accepts the confirmation dialog through its right button.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();

        // The video ad comes first; AdMob serves no ad here, so the ad is closed as its close button does.
        Waits.until("the video ad", () -> adFragment(main) != null);
        // The close listener is invoked only while no party is stored for the user. If the party
        // already exists, the ad step is left as it is.
        if (AppScreens.value("users/" + uid + "/party") == null) {
            adFragment(main).getAdClosedListener().invoke();
        }
        Waits.until("the user's party", () -> AppScreens.value("users/" + uid + "/party") != null);
        String partyId = (String) AppScreens.value("users/" + uid + "/party");
        // The new party's leader must be the user who started it.
        assertEquals(uid, AppScreens.value("parties/" + partyId + "/leader"));
        // The screen switches to the invited layout, and the leader name field shows the starter's
        // name.
        Waits.until("the party screen with its leader", () -> myParty.findViewById(R.id.my_party_invited_layout).isShown()
                && "Starter".equals(((TextView) myParty.findViewById(R.id.leader_name)).getText().toString()));
    }

    /**
     * Returns the first FullScreenVideoAdFragment_ among the activity's fragments, or null while
     * it is not yet added.
     */
    private static FullScreenVideoAdFragment_ adFragment(MainActivity_ main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FullScreenVideoAdFragment_) {
                return (FullScreenVideoAdFragment_) fragment;
            }
        }
        return null;
    }

    @Test
    public void leaderRemovesAMemberAndInvitesWithThePartyLink() throws Exception {
        String partyId = partyOf("Leadra", "Membra");
        // The member uid is read from the party's members map, leaving out the signed-in leader.
        String member = memberUid(partyId);
        MainActivity_ main = AppScreens.openMain();
        View myParty = openMyParty(main);
        RecyclerView members = myParty.findViewById(R.id.members_recycler_view);
        // The list has exactly one row, and that row is Membra's.
        Waits.until("the member's row", () -> members.getChildCount() == 1
                && "Membra".equals(((TextView) members.getChildAt(0).findViewById(R.id.member_name)).getText().toString()));

        myParty.findViewById(R.id.invite_friends_button).performClick();
        Activity invite = next(main, InviteFriendsToPartyActivity_.class);
        invite.findViewById(R.id.share_link_button).performClick();
        // Sharing starts a chooser, and the actual send intent is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = (String) AppScreens.value("parties/" + partyId + "/shareLink");
        assertNotNull(link);
        // The shared text only has to end with the stored shareLink, so text may come before the
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        members.getChildAt(0).findViewById(R.id.remove_member_button).performClick();
        Waits.settle();
        // Accepts the removal confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        // Removal clears both the member's entry in the party and the member's own party pointer.
        Waits.until("the member removed", () -> AppScreens.value("parties/" + partyId + "/members/" + member) == null);
        assertNull(AppScreens.value("users/" + member + "/party"));

        // A friend opens the shared link; once the device's position is known, the invitation to join shows.
        String friend = AppScreens.signUp("Frienda");
        AppScreens.allowLocation();
        AppScreens.locationsAt(AppScreens.launchMain(), 52.3731, 4.8932, "Dam Square");
        AppScreens.next(AppScreens.openLink(link));
        // Waits until a dialog exists, is showing, and has text containing the leader's name.
        Waits.until("the invitation from Leadra", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && AppScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Leadra"));
        // Accepting the invitation through the right button makes the friend join.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.right_button).performClick();
        // The join is complete when the friend's party pointer equals the shared party's id.
        Waits.until("joined", () -> partyId.equals(AppScreens.value("users/" + friend + "/party")));
    }

    /**
     * Returns the first key of parties/<id>/members that differs from the signed-in uid. If there
     * is no such key, it throws an AssertionError.
     */
    private static String memberUid(String partyId) {
        for (Object uid : ((Map<?, ?>) AppScreens.value("parties/" + partyId + "/members")).keySet()) {
            if (!uid.equals(FirebaseAuth.getInstance().getUid())) {
                return (String) uid;
            }
        }
        throw new AssertionError("no member");
    }

    @Test
    public void leaderSwitchesTheInviteLinkAndDisbands() throws Exception {
        String partyId = partyOf("Leadro", "Membro");
        MainActivity_ main = AppScreens.openMain();
        View myParty = openMyParty(main);
        Waits.until("the settings icon", () -> myParty.findViewById(R.id.my_party_settings).isShown());
        myParty.findViewById(R.id.my_party_settings).performClick();
        Activity options = next(main, PartyOptionsActivity_.class);

        SwitchButton invites = options.findViewById(R.id.allow_invite_switch);
        // Invites start enabled on a new party.
        assertTrue(invites.isChecked());
        invites.setChecked(false);
        // Switching off must write isJoinable false. Boolean.FALSE.equals stays false while the
        // value is still null or true, so the poll keeps waiting.
        Waits.until("isJoinable off", () -> Boolean.FALSE.equals(AppScreens.value("parties/" + partyId + "/isJoinable")));

        options.findViewById(R.id.disband_party).performClick();
        Waits.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        // Disbanding removes the whole party node, not only its members.
        Waits.until("the party gone", () -> AppScreens.value("parties/" + partyId) == null);
        // The options screen finishes once the party is gone.
        Waits.until("the options closed", options::isFinishing);
    }

    @Test
    public void memberLeavesThroughTheOptions() throws Exception {
        String partyId = partyOf("Leadri", "Membri");
        // partyOf leaves the leader signed in, so the test switches to the member before reading
        // the uid and opening the screens.
        AppScreens.signIn("Membri");
        String member = FirebaseAuth.getInstance().getUid();
        MainActivity_ main = AppScreens.openMain();
        View myParty = openMyParty(main);
        Waits.until("the settings icon", () -> myParty.findViewById(R.id.my_party_settings).isShown());
        myParty.findViewById(R.id.my_party_settings).performClick();
        Activity options = next(main, PartyOptionsActivity_.class);
        // A member's options offer the leave action.
        assertTrue(options.findViewById(R.id.leave_party).isShown());

        options.findViewById(R.id.leave_party).performClick();
        Waits.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        Waits.until("the member gone", () -> AppScreens.value("parties/" + partyId + "/members/" + member) == null);
        assertNull(AppScreens.value("users/" + member + "/party"));
        // A member leaving keeps the party and its leader.
        assertNotNull("the party stays", AppScreens.value("parties/" + partyId + "/leader"));
    }
}

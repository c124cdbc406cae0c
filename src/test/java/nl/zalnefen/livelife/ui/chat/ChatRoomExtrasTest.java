package nl.zalnefen.livelife.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.location_search.LocationSearchActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat room's profiles dialog, rewards on entry, and losing access to a private room while inside. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomExtrasTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Two users who joined one after the other share one "joined" note; tapping it opens the profiles dialog
     * listing both (the chat's only caller of MultipleProfilesInfoDialog; messages' likes show a count, no avatars).
     */
    @Test
    public void aJoinNoteOfTwoUsersOpensTheProfilesDialogListingBoth() throws Exception {
        String room = "loc-oosterdok-library";
        AppScreens.signUp("Ines");
        Map<String, Object> enter = new HashMap<>();
        enter.put("roomId", room);
        AppScreens.call("updateUser", enter);
        AppScreens.signUp("Joost");
        ChatActivity activity = AppScreens.openChat(room).get();
        // the note's users are a map: their order is the ids' order
        Waits.until("the joint note", () -> AppScreens.row(activity, "Ines and Joost joined the chat") != null
                || AppScreens.row(activity, "Joost and Ines joined the chat") != null);

        // the note ignores taps in the first 667 ms of the (fake) uptime clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppScreens.row(activity, " joined the chat").findViewById(R.id.infoMessageText).performClick();
        Waits.until("the profiles dialog listing both", () -> {
            View list = profilesList(activity);
            if (list == null) {
                return false;
            }
            String texts = AppScreens.texts(list);
            return texts.contains("Ines") && texts.contains("Joost");
        });
        assertEquals(2, ((RecyclerView) profilesList(activity)).getAdapter().getItemCount());
    }

    /**
     * A visit that meets the café's reward rule (1 visit) shows the reward dialog; its button opens the reward's detail;
     * once seen there, the reward is not offered again.
     */
    @Test
    public void aRewardEarnedOnEntryShowsItsDialogAndOpensTheDetail() throws Exception {
        String uid = AppScreens.signUp("Rita");
        String visits = "users/" + uid + "/forumStatus/visitCount/" + AppScreens.CAFE;
        // the first entry records the visit (updateUser); the reward check may have read the count before that
        ActivityController<ChatActivity_> first = AppScreens.openChat(AppScreens.CAFE);
        Waits.until("the visit counted", () -> Long.valueOf(1).equals(AppScreens.value(visits)));
        first.pause().stop().destroy();

        ChatActivity activity = AppScreens.openChat(AppScreens.CAFE).get();
        Waits.until("the reward dialog", () -> AppScreens.dialogOf(activity) != null
                && AppScreens.dialogTexts(activity).contains("You earned 1 voucher(s) because Café Grachtzicht."));
        CustomDialog dialog = AppScreens.dialogOf(activity);
        assertTrue(AppScreens.dialogTexts(activity).contains("Congratulations!"));
        AppScreens.all(dialog.getDialog().getWindow().getDecorView(), DialogButtonFullWidth.class).get(0)
                .findViewById(R.id.dialog_button).performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals("rwd-free-coffee", ((RewardViewModel) detail.getSerializableExtra("mReward")).getRewardId());
        RewardDetailActivity_ screen = Robolectric.buildActivity(RewardDetailActivity_.class, detail).setup().get();
        Waits.until("the reward's title", () -> ((TextView) screen.findViewById(R.id.reward_detail_title)).getText().toString().startsWith("Free coffee"));
        assertEquals("A free coffee or tea on your next visit.", ((TextView) screen.findViewById(R.id.description)).getText().toString());

        // a reward once seen in its detail is not offered again on the next entry
        ChatActivity again = AppScreens.openChat(AppScreens.CAFE).get();
        Waits.until("the room's messages", () -> AppScreens.row(again, "Rita joined the chat") != null);
        Waits.settle();
        assertEquals(null, AppScreens.dialogOf(again));
    }

    /**
     * A guest let into the private hotel chat (host's PIN, validatePrivateRequest) joins it from the search
     * screen; the host takes the guest off the whitelist: the chat closes and the search screen asks again for access.
     */
    @Test
    public void losingTheWhitelistWhileInsideClosesTheChatAndTheCallerAsksForAccess() throws Exception {
        String room = "loc-hotel-keizersgracht";
        String settings = "room-metadata/" + room + "/privateChatSettings/";
        String uid = AppScreens.signUp("Vera");
        FirebaseDatabase.getInstance().getReference(settings + "whitelistSecrets/" + uid).setValue("5150");
        Map<String, Object> pin = new HashMap<>();
        pin.put("roomId", room);
        pin.put("secret", "5150");
        AppScreens.call("validatePrivateRequest", pin);
        Map<String, Object> enter = new HashMap<>();
        enter.put("roomId", room);
        AppScreens.call("updateUser", enter);

        // the search screen as the locations list opens it, with the hotel's row (the user is in its room)
        Location hotel = (Location) AppScreens.chatIntent(room).getSerializableExtra("location");
        LocationViewModel row = new LocationViewModel(hotel, null);
        row.setIsUserInRoom(true);
        Intent searchIntent = LocationSearchActivity_.intent(org.robolectric.RuntimeEnvironment.getApplication())
                .mLocations(new ArrayList<>(Collections.singletonList(row)))
                .mLastKnownLocation(new LatLng(hotel.getLatitude(), hotel.getLongitude()))
                .mTransitionNames(new String[]{"search"}).get();
        LocationSearchActivity_ search = Robolectric.buildActivity(LocationSearchActivity_.class, searchIntent).setup().get();
        RecyclerView rows = search.findViewById(R.id.locations_search_recycler);
        Waits.until("the hotel's row", () -> rowButton(rows) != null);
        rowButton(rows).performClick();
        Waits.until("the chat started", () -> shadowOf(search).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ChatActivity_.class.getName(), started.intent.getComponent().getClassName());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity_.class, started.intent).setup().get();
        Waits.until("the user in the room", () -> Boolean.TRUE.equals(AppScreens.value("room-users/" + room + "/" + uid + "/isActive")));
        Map<String, Object> revoke = new HashMap<>();
        revoke.put(settings + "whitelist/" + uid, null);
        revoke.put(settings + "whitelistSecrets/" + uid, null);
        FirebaseDatabase.getInstance().getReference().updateChildren(revoke);
        Waits.until("the chat closed", chat::isFinishing);
        Intent result = shadowOf(chat).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        assertTrue(result.getBooleanExtra("isNotWhiteListed", false));

        shadowOf(search).receiveResult(started.intent, shadowOf(chat).getResultCode(), result);
        Waits.until("the access dialog", () -> AppScreens.dialogOf(search) != null
                && AppScreens.dialogTexts(search).contains("This chat is private. Ask the host for access."));
        assertTrue(AppScreens.dialogTexts(search).contains("Private chat"));
    }

    private static View rowButton(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildCount() == 0 ? null : rows.getChildAt(0).findViewById(R.id.location_view_button);
    }

    private static View profilesList(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MultipleProfilesInfoDialog_ && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.profilesRecycler);
            }
        }
        return null;
    }
}

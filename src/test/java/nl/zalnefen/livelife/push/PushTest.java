/*
 * Robolectric tests of the push message service. Each data map is delivered straight to
 * onMessageReceived, and the posted notifications are read through the notification manager's
 * shadow. deliver clears all notifications first and demands exactly one. tap reads the content
 * intent, which must target the splash screen. The tests then check the extras that intent carries
 * or follow it through the splash into the main screen. Other tests check that bad pushes post
 * nothing, that a party push shows a dialog on an open main screen, and that a new token is stored
 * only once the main screen runs. setUp builds a fresh service and looks up the manager before
 * each test, with the user signed out.
 */
package nl.zalnefen.livelife.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.push.LivelifeFirebaseMessagingService;
import nl.zalnefen.livelife.data.push.NotificationUtils;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_;
import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;
import nl.zalnefen.livelife.ui.splash.SplashActivity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Built by setupService in setUp, so the service has been created before any message reaches
     * it.
     */
    private LivelifeFirebaseMessagingService mService;
    private NotificationManager mNotifications;

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        mService = Robolectric.setupService(LivelifeFirebaseMessagingService.class);
        mNotifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Pairs consecutive arguments as key and value: push("a", "1", "b", "2") gives {a=1, b=2}. An
     * odd count throws ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static Map<String, String> push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    /** Delivers the push as FCM does and returns the one notification it posts. */
    private Notification deliver(Map<String, String> data) {
        // Clearing first means the count covers only this push, not notifications left by earlier
        // deliveries in the same test.
        mNotifications.cancelAll();
        mService.onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf(mNotifications).getAllNotifications();
        assertEquals("notifications for " + data, 1, posted.size());
        return posted.get(0);
    }

    /** The intent a tap on the notification starts. */
    private static Intent tap(Notification notification) {
        // The saved intent is the one the PendingIntent was built from, so its extras can be
        // checked without starting anything.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity_.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachPushTypeBecomesItsNotificationLeadingToTheSplash() {
        Intent like = tap(deliver(push("type", "like", "title", "Anna liked", "message", "Cheers", "username", "Anna",
                "roomId", "loc-dam-square", "roomName", "Dam Square")));
        // Like and message pushes lead to destination 0, a story to 1, and a friend push to none;
        // -1 is the default for an absent extra.
        assertEquals(0, like.getIntExtra("notificationClickDestination", -1));
        assertEquals("loc-dam-square", like.getStringExtra("messageRoomId"));

        Intent message = tap(deliver(push("type", "message", "title", "Bram", "message", "Hello", "username", "Bram",
                "roomId", "loc-cafe-grachtzicht", "roomName", "Cafe Grachtzicht")));
        assertEquals(0, message.getIntExtra("notificationClickDestination", -1));
        assertEquals("loc-cafe-grachtzicht", message.getStringExtra("messageRoomId"));

        // A push without a type key still posts and carries its room id, like a message push.
        Intent untyped = tap(deliver(push("title", "Bram", "message", "Hi again", "username", "Bram",
                "roomId", "loc-jordaan-kitchen", "roomName", "Jordaan Kitchen")));
        assertEquals("loc-jordaan-kitchen", untyped.getStringExtra("messageRoomId"));

        Intent story = tap(deliver(push("type", "story", "title", "New story", "message", "Anna posted a story", "username", "Anna")));
        assertEquals(1, story.getIntExtra("notificationClickDestination", -1));

        // A friend push carries its text in body and its place in locationId; the place arrives on
        // the tap intent as messageRoomId.
        Notification joined = deliver(push("type", "friendJoined", "title", "Friend here", "body", "Anna is at Dam Square",
                "username", "Anna", "locationId", "loc-dam-square"));
        assertEquals("Anna is at Dam Square", body(joined));
        Intent friend = tap(joined);
        assertEquals("loc-dam-square", friend.getStringExtra("messageRoomId"));
        // Passes when the destination extra is absent or holds -1.
        assertFalse(friend.hasExtra("notificationClickDestination") && friend.getIntExtra("notificationClickDestination", -1) != -1);

        // A party push shares the friends' notification (and its tap, while that is pending); its own tap is
        // followed in tappingAPartyNotificationOpensMyParty...
        Notification party = deliver(push("type", "party", "title", "Party over", "body", "The party ended",
                "username", "Anna", "partyName", "Anna's party"));
        // The party notification is posted on the channel whose id equals the friends notification
        // constant.
        assertEquals(NotificationUtils.FRIENDS_NOTIFICATION_ID, party.getChannelId());
        assertEquals("The party ended", body(party));
    }

    /**
     * Reads the text of the first message in the notification's MessagingStyle; a notification
     * without that style makes the extract return null.
     */
    private static String body(Notification notification) {
        return NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
                .getMessages().get(0).getText().toString();
    }

    @Test
    public void unknownTypeOrMissingFieldsPostNothing() {
        // Three pushes: an unknown type, a message push without roomId and roomName, and a party
        // push with only a title. None of them may post.
        mNotifications.cancelAll();
        mService.onMessageReceived(new RemoteMessage(push("type", "poll", "title", "x", "message", "y")));
        mService.onMessageReceived(new RemoteMessage(push("type", "message", "title", "Bram", "message", "no room name",
                "username", "Bram")));
        mService.onMessageReceived(new RemoteMessage(push("type", "party", "title", "Party over")));
        assertTrue(shadowOf(mNotifications).getAllNotifications().isEmpty());
    }

    private static Activity followSplash(Intent tapped) throws Exception {
        // Marking the tutorial as seen keeps the splash from leading to the tutorial, so the next
        // screen is the main one.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("tutorial", true).apply();
        Activity splash = Robolectric.buildActivity(SplashActivity_.class, tapped).setup().get();
        Intent[] next = new Intent[1];
        Waits.until("the screen after the splash", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity_.class.getName(), next[0].getComponent().getClassName());
        // The main screen is built from the intent the splash started, so what the splash passed
        // on from the tap reaches it.
        return Robolectric.buildActivity(MainActivity_.class, next[0]).setup().get();
    }

    @Test
    public void tappingAPartyNotificationOpensMyPartyAndAStoryOneTheNewsFeed() throws Exception {
        AppScreens.signUp("Pushed");
        MainActivity_ main = (MainActivity_) followSplash(tap(deliver(push("type", "party", "title", "Party over",
                "body", "The party ended", "username", "Anna", "partyName", "Anna's party"))));
        // Fragments are looked up by the tag equal to their class name; the wait polls until the
        // party screen's fragment is added.
        Waits.until("my party", () -> main.getSupportFragmentManager().findFragmentByTag(MyPartyFragment_.class.getName()) != null);

        MainActivity_ feed = (MainActivity_) followSplash(tap(deliver(push("type", "story", "title", "New story",
                "message", "Anna posted a story", "username", "Anna"))));
        Waits.until("the news feed", () -> feed.getSupportFragmentManager().findFragmentByTag(NewsFeedFragment_.class.getName()) != null);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the given substring.
     * Unlike a visibility-aware walk, it also matches hidden views. DeepLinkTest uses it for its
     * invitation dialog too.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aPartyPushShowsTheRemovedDialogOnTheOpenScreen() throws Exception {
        AppScreens.signUp("Removed");
        // The main screen is open and settled before the push arrives, so the push is handled as a
        // dialog on it rather than only as a notification.
        MainActivity_ main = AppScreens.openMain();
        Waits.settle();
        mService.onMessageReceived(new RemoteMessage(push("type", "party", "title", "Removed", "body", "You were removed",
                "username", "Anna", "partyName", "Anna's party")));
        Waits.until("the removed-from-party dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Anna's party"));
        assertNotNull(main);
    }

    @Test
    public void aNewTokenIsUploadedByTheMainScreen() throws Exception {
        String uid = AppScreens.signUp("Tokened");
        // The null check right after this call shows onNewToken alone stores nothing under the
        // user; the token is written, keyed by itself, once the main screen opens.
        mService.onNewToken("token-for-tokened");
        assertNull(AppScreens.value("users/" + uid + "/deviceTokens"));
        AppScreens.openMain();
        Waits.until("the token stored", () -> AppScreens.value("users/" + uid + "/deviceTokens/token-for-tokened") != null);
    }
}

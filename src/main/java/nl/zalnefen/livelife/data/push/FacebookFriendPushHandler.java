/*
 * Turns a push whose data carries a username, title and body into a one-message notification on
 * the friends channel. The message is recorded through the helper loaded from
 * SharedPreferencesManager, and the int that putFacebookFriendMessage returns serves as both the
 * PendingIntent request code and the id passed to notify. The helper is written back before the
 * notification is built. The friends channel is created just before posting, so it exists on
 * Android O and above.
 */
package nl.zalnefen.livelife.data.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import nl.zalnefen.livelife.data.models.CustomNotificationMessage;
import nl.zalnefen.livelife.ui.splash.SplashActivity_;
import nl.zalnefen.livelife.ui.utils.NotificationMessagesHelper;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public class FacebookFriendPushHandler implements PushHandler {

    private static final String TAG = FacebookFriendPushHandler.class.getSimpleName();

    private static final String USERNAME_KEY = "username";
    private static final String TITLE_ID = "title";
    private static final String BODY_ID = "body";
    private static final String LOCATION_ID = "locationId";

    @Override
    public void handle(RemoteMessage message, Context context) {
        Map<String, String> payload = message.getData();

        if (payload == null) {
            Log.e(TAG, "Missing data for facebook friends push handler");
            return;
        }

        // locationId is not checked and goes to messageRoomId as read, so it may be null.
        String username = payload.get(USERNAME_KEY);
        String title = payload.get(TITLE_ID);
        String body = payload.get(BODY_ID);
        String locationId = payload.get(LOCATION_ID);

        // If any of these three fields is missing, only a log entry is made: nothing is recorded
        // and nothing is shown.
        if (username == null || title == null || body == null) {
            Log.e(TAG, "Missing data for facebook friends push handler");
            return;
        }

        Person person = new Person.Builder()
            .setName(username)
            .build();

        NotificationMessagesHelper helper = SharedPreferencesManager.getNotificationMessages();

        CustomNotificationMessage notificationMessage = new CustomNotificationMessage(
            title, username, body);

        // One id serves both the tap intent and the posted notification. A new id adds a separate
        // notification, while a repeated id replaces the one already shown under it.
        int id = helper.putFacebookFriendMessage(notificationMessage);

        // FLAG_ONE_SHOT lets this intent be sent only once. The request code keeps intents for
        // different ids apart, because extras alone do not make PendingIntents distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context, id,
            SplashActivity_.intent(context)
                .messageRoomId(locationId)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .get(),
            PendingIntent.FLAG_ONE_SHOT
        );

        // Saved after putFacebookFriendMessage, so the helper that later pushes load from
        // SharedPreferencesManager includes this message.
        SharedPreferencesManager.putNotificationMessages(helper);

        NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(
            person).setConversationTitle(title
        );

        // The same Person is both the style's user and the sender. The timestamp comes from the
        // message object, not from the push.
        messagingStyle.addMessage(
            new NotificationCompat.MessagingStyle.Message(
                notificationMessage.getMessage(),
                notificationMessage.getTimestamp(),
                person
            )
        );

        Notification notification = NotificationUtils.buildNotifications(
            context,
            NotificationUtils.FRIENDS_NOTIFICATION_ID,
            messagingStyle,
            title,
            pendingIntent
        );

        NotificationUtils.createFriendsChannel(context);
        NotificationUtils.sendMessage(context, notification, id);
    }
}

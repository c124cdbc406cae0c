/*
 * Handles party pushes in two steps. First it shows a one-message notification on the friends
 * channel, built the same way as friend-joined pushes. Then it sends a local broadcast
 * "nl.zalnefen.livelife.NOTIFICATION" with messageId set to DISBANDED and the party name under
 * "leaderName". Only partyName and username are required, while title and body are used as read.
 * The order is: record the message and get its id, save the helper, build the notification, create
 * the channel, post, then broadcast.
 */
package nl.zalnefen.livelife.data.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import nl.zalnefen.livelife.data.models.CustomNotificationMessage;
import nl.zalnefen.livelife.ui.splash.SplashActivity_;
import nl.zalnefen.livelife.ui.utils.NotificationMessagesHelper;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public class PartyPushHandler implements PushHandler {

    private static final String TAG = PartyPushHandler.class.getSimpleName();

    /**
     * Public so that receivers of the local broadcast can compare it with the "messageId" extra.
     */
    public static final String DISBANDED = "partyDisbanded";

    private static final String TITLE_ID = "title";
    private static final String BODY_ID = "body";

    @Override
    public void handle(RemoteMessage message, Context context) {
        Map<String, String> payload = message.getData();

        if (payload == null) {
            Log.e(TAG, "Missing data for party push handler");
            return;
        }

        String partyName = payload.get("partyName");
        String username = payload.get("username");
        String title = payload.get(TITLE_ID);
        String body = payload.get(BODY_ID);

        // Only these two fields stop the push. If one is missing, neither the notification nor the
        // broadcast is sent.
        if (username == null || partyName == null) {
            Log.e(TAG, "Missing data for party push handler");
            return;
        }

        Person person = new Person.Builder()
            .setName(username)
            .build();

        NotificationMessagesHelper helper = SharedPreferencesManager.getNotificationMessages();

        CustomNotificationMessage notificationMessage = new CustomNotificationMessage(
            title, username, body);

        // Uses the same helper method as friend-joined pushes. Its returned id is the request code
        // and the notify id.
        int id = helper.putFacebookFriendMessage(notificationMessage);

        // Unlike friend-joined pushes, the tap intent passes destination 3 and no room id.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context, id,
            SplashActivity_.intent(context)
                .notificationClickDestination(Integer.valueOf(3))
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .get(),
            PendingIntent.FLAG_ONE_SHOT
        );

        SharedPreferencesManager.putNotificationMessages(helper);

        NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(
            person).setConversationTitle(title
        );

        messagingStyle.addMessage(
            new NotificationCompat.MessagingStyle.Message(
                notificationMessage.getMessage(),
                notificationMessage.getTimestamp(),
                person
            )
        );

        // Posted on the friends channel, so it follows that channel's user settings.
        Notification notification = NotificationUtils.buildNotifications(
            context,
            NotificationUtils.FRIENDS_NOTIFICATION_ID,
            messagingStyle,
            title,
            pendingIntent
        );

        NotificationUtils.createFriendsChannel(context);
        NotificationUtils.sendMessage(context, notification, id);

        // Sent only after the system notification has been posted.
        Intent notificationIntent = new Intent("nl.zalnefen.livelife.NOTIFICATION");
        notificationIntent.putExtra("messageId", PartyPushHandler.DISBANDED);
        notificationIntent.putExtra("leaderName", partyName);
        sendInAppNotification(notificationIntent, context);
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered through it within this app
     * process.
     */
    private void sendInAppNotification(Intent intent, Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

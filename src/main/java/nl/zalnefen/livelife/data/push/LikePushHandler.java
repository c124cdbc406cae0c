/*
 * Builds a per-room conversation notification on the likes channel from a push that must carry
 * title, message, username, roomId and roomName. Each push appends a timestamped message to the
 * room's history in the helper from SharedPreferencesManager. Every message that
 * getMessagesForRoom returns is then replayed into a MessagingStyle, so earlier messages appear
 * alongside the new one. The room's notification id is both the PendingIntent request code and the
 * notify id. The helper is saved before the style is built.
 */
package nl.zalnefen.livelife.data.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.CustomNotificationMessage;
import nl.zalnefen.livelife.ui.splash.SplashActivity_;
import nl.zalnefen.livelife.ui.utils.NotificationMessagesHelper;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public class LikePushHandler implements PushHandler {

    private static final String TAG = LikePushHandler.class.getSimpleName();

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_ROOM_NAME = "roomName";

    @Override public void handle(RemoteMessage message, Context context) {
        Map<String, String> payload = message.getData();

        if (payload == null) {
            Log.e(TAG, "Notification payload data is null");
            return;
        }

        String leaderName = payload.get(KEY_USERNAME);
        String leaderMessage = payload.get(KEY_MESSAGE);
        String title = payload.get(KEY_TITLE);
        String locationName = payload.get(KEY_ROOM_NAME);
        String roomId = payload.get(KEY_ROOM_ID);

        // All five fields are required. If one is missing, the push is logged and dropped before
        // the room history is touched.
        if (leaderName == null || leaderMessage == null || title == null || locationName == null
            || roomId == null) {
            Log.e(TAG,
                "Notification payload is either null or has no \"roomId\" or \"roomName\" or "
                    + "\"username\" field!"
            );
            return;
        }

        // The style's own user is named after the push title, not the sender.
        Person leaderSelf = new Person.Builder()
            .setName(title)
            .build();

        NotificationMessagesHelper helper = SharedPreferencesManager.getNotificationMessages();

        // The timestamp is taken on receipt, so messages are ordered by arrival on this device.
        CustomNotificationMessage item = new CustomNotificationMessage(
            title,
            leaderName,
            leaderMessage,
            System.currentTimeMillis()
        );

        // Runs before the id and history are read, so both reflect this push.
        helper.addRoomMessage(roomId, item);

        // Unboxed to int where it is used as the request code and as the notify id.
        Integer id = helper.getRoomNotificationId(roomId);

        Intent notificationIntent = SplashActivity_.intent(context)
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .notificationClickDestination(0)
            .messageRoomId(payload.get(KEY_ROOM_ID))
            .get();

        PendingIntent pendingIntent = PendingIntent.getActivity(
            context,
            id,
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT
        );

        // Read while the helper still holds this push's message. It is saved right after.
        List<CustomNotificationMessage> msgs = helper.getMessagesForRoom(roomId);

        SharedPreferencesManager.putNotificationMessages(helper);
        NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(
            leaderSelf).setConversationTitle(locationName);
        // Each stored message becomes one entry, in the order the helper returns them.
        for (CustomNotificationMessage msg : msgs) {
            Person msgAuthor;
            // On Android P and above the sender is named by username, and below P by the message
            // title. In both cases the key is the username's hash code as text: "a" gives key
            // "97". Messages from the same username therefore share one Person key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                msgAuthor = new Person.Builder()
                    .setName(msg.getUsername())
                    .setKey(msg.getUsername().hashCode() + "")
                    .build();
            } else {
                msgAuthor = new Person.Builder()
                    .setName(msg.getTitle())
                    .setKey(msg.getUsername().hashCode() + "")
                    .build();
            }

            messagingStyle.addMessage(
                new NotificationCompat.MessagingStyle.Message(
                    msg.getMessage(),
                    msg.getTimestamp(),
                    msgAuthor
                )
            );
        }

        Notification notification = NotificationUtils.buildNotifications(
            context,
            NotificationUtils.LIKES_NOTIFICATION_ID,
            messagingStyle,
            locationName,
            pendingIntent
        );

        // Created before notify, because on Android O and above a notification posted to a channel
        // that does not exist is not shown.
        NotificationUtils.createLikeChannel(context);
        NotificationUtils.sendMessage(context, notification, id);
    }
}

/*
 * Builds the per-room chat notification on the messages channel. The push's title, message,
 * username and roomName must all be present. Each push appends a timestamped message to the room's
 * history in the helper from SharedPreferencesManager, and the whole history is replayed into a
 * MessagingStyle. The room's notification id is the PendingIntent request code and the notify id,
 * so later pushes posted under the same id replace the earlier notification. The helper is saved
 * before the style is built, and the messages channel is created just before posting.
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

public class MessagePushHandler implements PushHandler {

    private static final String TAG = MessagePushHandler.class.getSimpleName();

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ROOM_ID = "roomId";

    @Override public void handle(RemoteMessage message, Context context) {
        Map<String, String> payload = message.getData();
        if (payload == null) {
            return;
        }

        // The payload's "title" becomes the stored message title and "username" its sender.
        String leaderName = payload.get(KEY_TITLE);
        String leaderMessage = payload.get(KEY_MESSAGE);

        String userName = payload.get("username");
        String locationName = payload.get("roomName");
        String roomId = payload.get("roomId");

        if (leaderName == null || leaderMessage == null || userName == null
            || locationName == null) {
            Log.e(TAG,
                "Notification payload is either null or has no \"title\" or \"message\" or "
                    + "\"roomId\" field!"
            );
            return;
        }

        // The style's own user is named after the room. The room name is also the conversation
        // title and, through buildNotifications, the content title.
        Person leaderSelf = new Person.Builder()
            .setName(locationName)
            .build();

        NotificationMessagesHelper helper = SharedPreferencesManager.getNotificationMessages();

        CustomNotificationMessage item = new CustomNotificationMessage(
            leaderName,
            userName,
            leaderMessage,
            System.currentTimeMillis()
        );

        // Runs before the id and history are read, so both include this push.
        helper.addRoomMessage(roomId, item);

        Integer id = helper.getRoomNotificationId(roomId);

        Intent notificationIntent = SplashActivity_.intent(context)
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .notificationClickDestination(0)
            .messageRoomId(payload.get(KEY_ROOM_ID))
            .get();

        // FLAG_ONE_SHOT lets the tap intent be sent once. Distinct request codes keep intents for
        // different rooms apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context,
            id,
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT
        );

        List<CustomNotificationMessage> msgs = helper.getMessagesForRoom(roomId);

        // Saved after adding the message, so the next push loads a history that contains it.
        SharedPreferencesManager.putNotificationMessages(helper);
        NotificationCompat.MessagingStyle messagingStyle =
            new NotificationCompat.MessagingStyle(leaderSelf)
                .setConversationTitle(locationName);
        // Each stored message becomes one style entry, in the order the helper returns them.
        for (CustomNotificationMessage msg : msgs) {
            Person msgAuthor;
            // On Android P and above the sender is named by username, and below P by the stored
            // title. The key is always the username's hash as text: "a" gives "97".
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
            NotificationUtils.MESSAGE_NOTIFICATION_ID,
            messagingStyle,
            locationName,
            pendingIntent
        );

        // Must precede notify, because on Android O and above a post to a missing channel is not
        // shown.
        NotificationUtils.createMessageChannel(context);
        NotificationUtils.sendMessage(context, notification, id);
    }
}

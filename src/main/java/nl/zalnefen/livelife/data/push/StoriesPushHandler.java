/*
 * Shows the stories notification on the stories channel. The push must carry username, title and
 * message. The message is stored with setStoriesMessage, and the id it returns is both the
 * PendingIntent request code and the notify id. The style has no conversation title, and the push
 * title is the content title. The helper is saved before the style is built, and the channel is
 * created just before posting.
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

public class StoriesPushHandler implements PushHandler {

    private static final String TAG = StoriesPushHandler.class.getSimpleName();

    private static final String TITLE_KEY = "title";
    private static final String MESSAGE_KEY = "message";
    private static final String USERNAME_KEY = "username";
    private static final String STORIES_MESSAGE_ID = "all_stories";


    @Override
    public void handle(RemoteMessage message, Context context) {
        Map<String, String> payload = message.getData();

        if (payload == null) {
            Log.e(TAG, "Data was null");
            return;
        }

        String username = payload.get(USERNAME_KEY);
        String title = payload.get(TITLE_KEY);
        String storyInformation = payload.get(MESSAGE_KEY);

        // If any of the three fields is missing, the push is logged and dropped before anything is
        // stored.
        if (username == null || storyInformation == null || title == null) {
            Log.e(TAG, "Missing data for stories push handler");
            return;
        }


        // The key is the username's hash code as text: "a" gives "97". Equal usernames therefore
        // give equal keys.
        Person person = new Person.Builder()
            .setName(username)
            .setKey(username.hashCode() + "")
            .build();

        NotificationMessagesHelper helper = SharedPreferencesManager.getNotificationMessages();

        CustomNotificationMessage notificationMessage = new CustomNotificationMessage(
            title, username, storyInformation
        );

        // The returned id drives both the tap intent and the posted notification. Posting again
        // under an equal id replaces the shown one.
        int id = helper.setStoriesMessage(notificationMessage);

        // FLAG_ONE_SHOT lets the intent be sent once. The intent passes destination 1 and no room
        // id.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context, id,
            SplashActivity_.intent(context)
                .notificationClickDestination(Integer.valueOf(1))
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .get(),
            PendingIntent.FLAG_ONE_SHOT
        );

        SharedPreferencesManager.putNotificationMessages(helper);

        // No conversation title is set here, so only buildNotifications supplies a title.
        NotificationCompat.MessagingStyle messagingStyle =
            new NotificationCompat.MessagingStyle(person);

        messagingStyle.addMessage(
            new NotificationCompat.MessagingStyle.Message(
                notificationMessage.getMessage(),
                notificationMessage.getTimestamp(),
                person
            )
        );

        Notification notification = NotificationUtils.buildNotifications(
            context,
            NotificationUtils.STORIES_NOTIFICATION_ID,
            messagingStyle,
            title,
            pendingIntent
        );

        // Created before notify, because on Android O and above a post to a missing channel is not
        // shown.
        NotificationUtils.createStoriesChannel(context);
        NotificationUtils.sendMessage(context, notification, id);
    }
}

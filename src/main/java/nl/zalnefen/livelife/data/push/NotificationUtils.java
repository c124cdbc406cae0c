/*
 * Defines the app's four notification channel ids, creates the matching channels and posts
 * notifications. Each create method acts only on Android O and above, where every channel gets the
 * same setup: high importance, pink light, the shared vibration pattern and private lockscreen
 * visibility. Handlers pass their Style, channel id, title and tap intent to buildNotifications,
 * create the channel, then call sendMessage with their own id.
 */
package nl.zalnefen.livelife.data.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import nl.zalnefen.livelife.R;

/**
 * This class is for building a general notification. Notifications can be build and send by
 * creating an {@link androidx.core.app.NotificationCompat.Style}, then it's passed through this
 * class to manipulate the notifications behaviour.
 */

public abstract class NotificationUtils {

    /**
     * With the class abstract and the constructor private, the class cannot be instantiated from
     * outside, so only its static members are used.
     */
    private NotificationUtils() {
    }

    /**
     * The system stores each channel and its user settings under these ids. A changed id creates a
     * new channel rather than renaming the old one.
     */
    public static final String MESSAGE_NOTIFICATION_ID =
        "nl.zalnefen.livelife_notifications_channel_messages";

    public static final String LIKES_NOTIFICATION_ID =
        "nl.zalnefen.livelife_notifications_channel_likes";

    public static final String STORIES_NOTIFICATION_ID =
        "nl.zalnefen.livelife_notifications_channel_stories";

    public static final String FRIENDS_NOTIFICATION_ID =
        "nl.zalnefen.livelife_notifications_channel_friends";

    public static void createMessageChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(MESSAGE_NOTIFICATION_ID, R.string.notificationsChats, context);
        }
    }

    public static void createLikeChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(LIKES_NOTIFICATION_ID, R.string.notificationsLikes, context);
        }
    }

    public static void createStoriesChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(STORIES_NOTIFICATION_ID, R.string.notificationsStories, context);
        }
    }

    public static void createFriendsChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(FRIENDS_NOTIFICATION_ID, R.string.notificationsFriends, context);
        }
    }

    /**
     * Below Android O each call does nothing. Calling again does not reset settings the user
     * changed, because the system keeps the existing channel's behaviour.
     */
    public static void createChannels(Context context) {
        createMessageChannel(context);
        createLikeChannel(context);
        createStoriesChannel(context);
        createFriendsChannel(context);
    }

    /**
     * Uses the O-only NotificationChannel. Each caller in this class checks the SDK version before
     * calling.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createChannel(
        String channelId,
        @StringRes int resourceId,
        Context context
    ) {

        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O on, the channel's importance decides how prominently the notification
        // appears. Before O, the builder's PRIORITY_HIGH does that job.
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel;


        notificationChannel = new NotificationChannel(
            channelId,
            context.getString(resourceId),
            importance
        );

        // Configure the notification channel.
        notificationChannel.enableLights(true);
        // The colour is read when the channel is created. Once a channel exists, the system keeps
        // its light and vibration settings.
        notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.pink));
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(VIBRATION_PATTERN);
        // On a secure lockscreen this shows that a notification exists but hides its content.
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Deletes the notification channel with the given id.
     *
     * @param oldChannelId the old channel id.
     */
    public static void deleteOldChannel(
        Context context,
        String oldChannelId
    ) {
        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Deleting channels exists only from Android O on. Below O the method does nothing
        // further.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(oldChannelId);
        }
    }

    /**
     * Durations in milliseconds: wait 210, then vibrate 400. The channel setup and the builder
     * both use this array.
     */
    public static final long[] VIBRATION_PATTERN = new long[] { 210, 400 };

    public static Notification buildNotifications(
        Context context,
        String channelId,
        NotificationCompat.Style style,
        String contentTitle,
        PendingIntent pendingIntent
    ) {

        // The builder's sound, vibration and lights apply before Android O. From O on, the
        // channel's settings are used instead.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(context, channelId)
                .setVibrate(VIBRATION_PATTERN)
                .setChannelId(channelId)
                .setSmallIcon(R.mipmap.icon_notification)
                .setAutoCancel(true)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(soundUri)
                .setColor(ContextCompat.getColor(context, R.color.pink))
                .setStyle(style)
                .setLights(ContextCompat.getColor(context, R.color.pink), 100, 100);

        // A null title or null intent skips its setter. Without an intent, tapping opens nothing.
        if (contentTitle != null) {
            notificationBuilder.setContentTitle(contentTitle);
        }

        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent);
        }

        return notificationBuilder.build();
    }

    public static void sendMessage(Context context, Notification notification, int id) {

        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Posting under an id already shown replaces that notification, while new ids add
            // separate entries.
            notificationManager.notify(id, notification);
        }
    }
}

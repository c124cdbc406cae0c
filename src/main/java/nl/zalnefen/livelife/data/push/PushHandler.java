/*
 * The one method each push type implements to process one received message.
 */
package nl.zalnefen.livelife.data.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public interface PushHandler {
    void handle(RemoteMessage message, Context context);
}

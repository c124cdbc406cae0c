/*
 * Picks the PushHandler class from the payload's "type" value. A new handler is created on each
 * call.
 */
package nl.zalnefen.livelife.data.push;

import android.util.Log;

import java.util.Map;

public class PushHandlerFactory {

    private static final String KEY_TYPE = "type";

    private PushHandlerFactory() {
    }

    public static PushHandler getHandler(Map<String, String> payload) {
        // A null payload or one without "type" falls back to MessagePushHandler, so an untyped
        // push is shown as a chat message.
        if (payload == null || !payload.containsKey(KEY_TYPE)) {
            Log.e("Message push", "Unknown message type!!");
            return new MessagePushHandler();
        }

        switch (payload.get(KEY_TYPE)) {
            case "like":
                return new LikePushHandler();
            case "message":
                return new MessagePushHandler();
            case "story":
                return new StoriesPushHandler();
            case "friendJoined":
                return new FacebookFriendPushHandler();
            case "party":
                return new PartyPushHandler();
            // An unrecognised type returns null, and the caller then drops the push.
            default:
                return null;
        }
    }
}

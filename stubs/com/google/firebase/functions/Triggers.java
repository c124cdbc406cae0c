// Stand-in for Cloud Functions for Firebase (not served here): the app's backend reacting to new accounts and uploads.
package com.google.firebase.functions;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Called by the Auth and Storage stand-ins; the work runs on the functions thread, after the call that caused it,
 * as the service's background functions do.
 */
public final class Triggers {

    private Triggers() {
    }

    /** A new account gets its profile at users/{uid}; the name is the account's, else a generated "User12345". */
    public static void onUserCreated(String uid, String email, String displayName) {
        run(() -> {
            Map<String, Object> changes = new HashMap<>();
            String username = Db.blank(displayName) ? UserFunctions.generatedUsername(uid) : displayName.trim();
            UserFunctions.createProfile(uid, email, username, changes);
            Db.update(changes);
        });
    }

    /**
     * An uploaded file. attachment/{messageId}/{name} with metadata mId, rId, uId (isStory "true"): the message gets
     * fileUrl (and fileType when it has none), the room's upload quota an entry {timestamp, bytesUploaded}, and a
     * story stories/{uId}/{storyId} is kept when asked. avatar/{uid}/{name} with uId: the profile's fileUrl.
     */
    public static void onObjectFinalized(String path, String contentType, Map<String, String> metadata, String url, long size) {
        Map<String, String> custom = metadata == null ? new HashMap<>() : new HashMap<>(metadata);
        run(() -> {
            String messageId = custom.get("mId");
            String roomId = custom.get("rId");
            String uid = custom.get("uId");
            Map<String, Object> changes = new HashMap<>();
            long now = Db.now();
            if (path.startsWith("attachment/") && messageId != null && roomId != null) {
                String message = "room-messages/" + roomId + "/" + messageId;
                Map<String, Object> node = Db.readMap(message);
                if (node.isEmpty()) {
                    return;
                }
                String fileType = node.get("fileType") != null ? Db.str(node.get("fileType")) : contentType;
                changes.put(message + "/fileUrl", url);
                changes.put(message + "/fileType", fileType);
                changes.put("room-metadata/" + roomId + "/uploadQuota/" + Db.pushId("room-metadata/" + roomId + "/uploadQuota"),
                        Db.of("timestamp", now, "bytesUploaded", size));
                if ("true".equals(custom.get("isStory")) && uid != null) {
                    changes.put("stories/" + uid + "/" + Db.pushId("stories/" + uid), Db.of("uid", uid, "fileUrl", url,
                            "fileType", fileType, "timestamp", now, "roomId", roomId, "messageId", messageId));
                }
            } else if (path.startsWith("avatar/") && uid != null) {
                changes.put("users/" + uid + "/fileUrl", url);
                if (contentType != null) {
                    changes.put("users/" + uid + "/fileType", contentType);
                }
            }
            Db.update(changes);
        });
    }

    private static void run(Runnable work) {
        FirebaseFunctions.getInstance().mServer.execute(() -> {
            try {
                work.run();
            } catch (RuntimeException e) {
                Log.e("Triggers", "A background function failed", e);
            }
        });
    }
}

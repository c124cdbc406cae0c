// Stand-in for Cloud Functions for Firebase (not served here): the app's backend for chat messages, likes, flags and chat polls.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Messages live at room-messages/{roomId}/{messageId} with the fields MessageData reads. A like also counts for the
 * author: room-metadata/{roomId}/likes/{author} {id, likeCount}, room-users/{roomId}/{author}/likeCount,
 * users/{author}/forumStatus/likeCount and highscores/{author}.
 */
final class ChatFunctions {

    /** How long a chat poll stays open; the app sends no end date. */
    static final long CHAT_POLL_OPEN_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final String[] REPLY_KEYS = {"senderId", "sender", "messageText", "fileUrl", "id"};

    private ChatFunctions() {
    }

    static void register(Map<String, Callable> handlers) {
        handlers.put("addMessage", ChatFunctions::addMessage);
        handlers.put("likeMessage", (data, uid) -> like(Db.required(data, "messageId"), null, Db.signedIn(uid), true));
        handlers.put("unlikeMessage", (data, uid) ->
                like(Db.required(data, "messageId"), Db.param(data, "locationId"), Db.signedIn(uid), false));
        handlers.put("retractMessage", ChatFunctions::retractMessage);
        handlers.put("flagMessage", ChatFunctions::flagMessage);
        handlers.put("createChatPoll", ChatFunctions::createChatPoll);
        handlers.put("sendChatPollAnswer", (data, uid) -> LocationFunctions.answerPoll(Db.required(data, "locationId"),
                Db.required(data, "pollId"), data, Db.signedIn(uid)));
    }

    /** Writes the message and answers it in the shape of the app's Message class (read through Gson). */
    private static Object addMessage(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String roomId = Db.required(data, "roomId");
        String body = Db.param(data, "message");
        String fileType = Db.param(data, "fileType");
        if (Db.blank(body) && fileType == null) {
            throw Db.error("INVALID_ARGUMENT", "A message needs text or a file.");
        }
        LocationFunctions.checkRoomAccess(roomId, uid);
        Map<String, Object> user = Db.readMap("users/" + uid);
        boolean promoted = Db.num(user.get("userAccessLevel"), 0) == 1;
        Map<String, Object> reply = null;
        Map<String, Object> replyingTo = Db.map(Db.map(data).get("replyingTo"));
        if (!replyingTo.isEmpty()) {
            reply = new HashMap<>();
            for (String key : REPLY_KEYS) {
                reply.put(key, Db.str(replyingTo.get(key)));
            }
        }
        String id = Db.pushId("room-messages/" + roomId);
        long now = Db.now();
        Map<String, Object> message = Db.of("id", id, "userId", uid, "message", body, "type", fileType == null ? "message" : "media",
                "timestamp", now, "fileType", fileType, "replyingTo", reply, "promoted", promoted, "isRemoved", false,
                "isImageFiltered", false);
        Map<String, Object> changes = new HashMap<>();
        changes.put("room-messages/" + roomId + "/" + id, message);
        Map<String, Object> forumStatus = Db.map(user.get("forumStatus"));
        changes.put("users/" + uid + "/forumStatus/messageCount", Db.num(forumStatus.get("messageCount"), 0) + 1);
        Db.update(changes);

        Map<String, Object> replyData = reply == null ? null : Db.of("userId", reply.get("senderId"),
                "messageId", reply.get("id"), "senderName", reply.get("sender"), "messageText", reply.get("messageText"));
        return Db.of("id", id, "userId", uid, "isPromoted", promoted, "body", body == null ? "" : body,
                "attachmentType", fileType, "attachmentId", null, "liked", new HashMap<>(), "replyData", replyData,
                "isRemoved", false, "time", now, "isFiltered", false, "chatPollId", null);
    }

    /** Likes or unlikes once per user; the author's counts follow. Answers the message's like count. */
    private static Object like(String messageId, String roomId, String uid, boolean like) throws FirebaseException {
        if (roomId == null) {
            roomId = roomOfMessage(messageId, uid);
        }
        String path = "room-messages/" + roomId + "/" + messageId;
        Map<String, Object> message = Db.readMap(path);
        if (message.isEmpty()) {
            throw Db.error("NOT_FOUND", "No message " + messageId + " in room " + roomId + ".");
        }
        String author = Db.str(message.get("userId"));
        Map<String, Object> likes = Db.map(message.get("likes"));
        if (like && uid.equals(author)) {
            throw Db.error("FAILED_PRECONDITION", "Users can't like their own messages.");
        }
        if (like == Db.bool(likes.get(uid)) || author == null) {
            return Db.of("likeCount", (long) likes.size());
        }
        long delta = like ? 1 : -1;
        Map<String, Object> changes = new HashMap<>();
        changes.put(path + "/likes/" + uid, like ? true : null);
        String roomLike = "room-metadata/" + roomId + "/likes/" + author;
        long roomCount = Math.max(0, Db.num(Db.read(roomLike + "/likeCount"), 0) + delta);
        changes.put(roomLike, Db.of("id", author, "likeCount", roomCount));
        if (Db.exists("room-users/" + roomId + "/" + author)) {
            changes.put("room-users/" + roomId + "/" + author + "/likeCount", roomCount);
        }
        if (Db.exists("users/" + author)) {
            String total = "users/" + author + "/forumStatus/likeCount";
            changes.put(total, Math.max(0, Db.num(Db.read(total), 0) + delta));
        }
        changes.put("highscores/" + author, Math.max(0, Db.num(Db.read("highscores/" + author), 0) + delta));
        Db.update(changes);
        return Db.of("likeCount", (long) likes.size() + delta);
    }

    /** The author (or an admin) takes a message back: it stays as removed, without its content. */
    private static Object retractMessage(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String messageId = Db.required(data, "messageId");
        String roomId = Db.param(data, "locationId");
        if (roomId == null) {
            roomId = roomOfMessage(messageId, uid);
        }
        String path = "room-messages/" + roomId + "/" + messageId;
        Map<String, Object> message = Db.readMap(path);
        if (message.isEmpty()) {
            throw Db.error("NOT_FOUND", "No message " + messageId + " in room " + roomId + ".");
        }
        if (!uid.equals(message.get("userId")) && Db.num(Db.read("users/" + uid + "/userAccessLevel"), 0) != 1) {
            throw Db.error("PERMISSION_DENIED", "Only the author can take a message back.");
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put(path + "/isRemoved", true);
        for (String key : new String[]{"message", "fileUrl", "fileType", "replyingTo", "poll"}) {
            changes.put(path + "/" + key, null);
        }
        Db.update(changes);
        return null;
    }

    /** The caller's flag on the message: room-metadata/{roomId}/flagged/{messageId}/{uid} = the chosen words, or true. */
    private static Object flagMessage(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String messageId = Db.required(data, "messageId");
        String roomId = roomOfMessage(messageId, uid);
        List<?> words = Db.list(Db.map(data).get("flaggedWords"));
        Db.set("room-metadata/" + roomId + "/flagged/" + messageId + "/" + uid, words.isEmpty() ? true : words);
        return null;
    }

    /** A poll under locations/{locationId}/polls/{pollId}, shown in the chat by a message carrying its id. */
    private static Object createChatPoll(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String roomId = Db.required(data, "locationId");
        String question = Db.required(data, "question");
        List<Map<String, Object>> options = new ArrayList<>();
        for (Object option : Db.list(Db.map(data).get("options"))) {
            String text = Db.str(Db.map(option).get("option"));
            if (!Db.blank(text)) {
                options.add(Db.of("option", text));
            }
        }
        if (options.size() < 2) {
            throw Db.error("INVALID_ARGUMENT", "A poll needs at least two options.");
        }
        LocationFunctions.checkRoomAccess(roomId, uid);
        long now = Db.now();
        String pollId = Db.pushId("locations/" + roomId + "/polls");
        String messageId = Db.pushId("room-messages/" + roomId);
        Map<String, Object> changes = new HashMap<>();
        changes.put("locations/" + roomId + "/polls/" + pollId,
                Db.of("id", pollId, "question", question, "endDate", now + CHAT_POLL_OPEN_MILLIS, "options", options));
        changes.put("room-messages/" + roomId + "/" + messageId, Db.of("id", messageId, "userId", uid, "type", "poll",
                "poll", pollId, "timestamp", now, "isRemoved", false,
                "promoted", Db.num(Db.read("users/" + uid + "/userAccessLevel"), 0) == 1));
        Db.update(changes);
        return Db.of("pollId", pollId, "messageId", messageId);
    }

    /** The room of a message: the caller's current room when it holds the message, else the room that does. */
    static String roomOfMessage(String messageId, String uid) throws FirebaseException {
        String current = Db.str(Db.read("users/" + uid + "/roomId"));
        if (current != null && Db.exists("room-messages/" + current + "/" + messageId)) {
            return current;
        }
        for (String roomId : Db.keys("room-messages")) {
            if (Db.exists("room-messages/" + roomId + "/" + messageId)) {
                return roomId;
            }
        }
        throw Db.error("NOT_FOUND", "No message " + messageId + ".");
    }
}

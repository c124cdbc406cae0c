// Stand-in for Cloud Functions for Firebase (not served here): the app's backend for locations and their rooms.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A location's room: room-metadata/{roomId} {type "normal"|"public"|"private" (else the location's chatType),
 * blocked {uid: until}, privateChatSettings {requests, whitelistSecrets, whitelist}}, its members in
 * room-users/{roomId}/{uid} {username, likeCount, isActive}, join and leave notes as "systemInfo" messages.
 * Events, gallery, rewards, promotions and polls are under locations/{locationId}.
 */
final class LocationFunctions {

    private LocationFunctions() {
    }

    static void register(Map<String, Callable> handlers) {
        handlers.put("leaveLocation", LocationFunctions::leaveLocation);
        handlers.put("validatePrivateRequest", LocationFunctions::validatePrivateRequest);
        handlers.put("attendanceToggle", LocationFunctions::attendanceToggle);
        handlers.put("likeGalleryImage", LocationFunctions::likeGalleryImage);
        handlers.put("redeemReward", LocationFunctions::redeemReward);
        handlers.put("redeemPromotion", LocationFunctions::redeemPromotion);
        handlers.put("sendPollAnswer", (data, uid) -> {
            String locationId = Db.required(data, "locationId");
            String pollId = Db.str(Db.read("locations/" + locationId + "/polls/active"));
            if (pollId == null) {
                throw Db.error("NOT_FOUND", "Location " + locationId + " has no active poll.");
            }
            return answerPoll(locationId, pollId, data, Db.signedIn(uid));
        });
    }

    // ---- rooms

    /** Refuses a caller blocked from the room, and one not validated for a private room. */
    static void checkRoomAccess(String roomId, String uid) throws FirebaseException {
        Map<String, Object> metadata = Db.readMap("room-metadata/" + roomId);
        Map<String, Object> location = Db.readMap("locations/" + roomId);
        if (metadata.isEmpty() && location.isEmpty()) {
            throw Db.error("NOT_FOUND", "No room " + roomId + ".");
        }
        long blockedUntil = Db.num(Db.map(metadata.get("blocked")).get(uid), 0);
        // the end of a block is read as seconds when it is too small to be milliseconds
        if (blockedUntil > 0 && (blockedUntil < 100_000_000_000L ? blockedUntil * 1000 : blockedUntil) > Db.now()) {
            throw Db.error("PERMISSION_DENIED", "The user is blocked from room " + roomId + ".");
        }
        Object type = metadata.containsKey("type") ? metadata.get("type") : location.get("chatType");
        boolean moderator = Db.num(Db.read("users/" + uid + "/userAccessLevel"), 0) == 1
                || uid.equals(location.get("createdBy")) || uid.equals(metadata.get("createdByUserId"));
        if ("private".equals(type) && !moderator) {
            Map<String, Object> whitelist = Db.map(Db.map(metadata.get("privateChatSettings")).get("whitelist"));
            if (!Db.bool(whitelist.get(uid))) {
                throw Db.error("PERMISSION_DENIED", "Room " + roomId + " is private and the user is not on its whitelist.");
            }
        }
    }

    /**
     * The caller enters the room: current room, room member, a visit (one a day per location) and, for a new member,
     * a "joined" note.
     */
    static void enterRoom(String roomId, String uid, Map<String, Object> changes) throws FirebaseException {
        checkRoomAccess(roomId, uid);
        Map<String, Object> user = Db.readMap("users/" + uid);
        String member = "room-users/" + roomId + "/" + uid;
        boolean isNew = !Db.exists(member);
        changes.put("users/" + uid + "/roomId", roomId);
        changes.put(member + "/username", Db.str(user.get("username")));
        changes.put(member + "/likeCount", Db.num(Db.read("room-metadata/" + roomId + "/likes/" + uid + "/likeCount"), 0));
        changes.put(member + "/isActive", true);
        long now = Db.now();
        Object lastVisit = Db.map(user.get("visitedLocations")).get(roomId);
        if (!(lastVisit instanceof Number) || !sameDay(((Number) lastVisit).longValue(), now)) {
            Object visits = Db.map(Db.map(user.get("forumStatus")).get("visitCount")).get(roomId);
            changes.put("users/" + uid + "/forumStatus/visitCount/" + roomId, Db.num(visits, 0) + 1);
        }
        changes.put("users/" + uid + "/visitedLocations/" + roomId, now);
        if (isNew) {
            addNote(roomId, uid, "userJoinedRoom", changes);
        }
    }

    private static Object leaveLocation(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String roomId = Db.required(data, "roomId");
        String member = "room-users/" + roomId + "/" + uid;
        if (!Db.exists(member)) {
            return null;
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put(member, null);
        if (roomId.equals(Db.read("users/" + uid + "/roomId"))) {
            changes.put("users/" + uid + "/roomId", null);
        }
        addNote(roomId, uid, "userLeftRoom", changes);
        Db.update(changes);
        return null;
    }

    /**
     * A "[userJoinedRoom]" / "[userLeftRoom]" systemInfo message; following notes of the same kind are gathered in
     * the room's last message (its userIds).
     */
    private static void addNote(String roomId, String uid, String kind, Map<String, Object> changes) {
        String messages = "room-messages/" + roomId;
        List<String> keys = Db.keys(messages);
        if (!keys.isEmpty()) {
            String lastId = keys.get(keys.size() - 1);
            Map<String, Object> last = Db.readMap(messages + "/" + lastId);
            if ("systemInfo".equals(last.get("type")) && ("[" + kind + "]").equals(last.get("message"))) {
                changes.put(messages + "/" + lastId + "/userIds/" + uid, true);
                return;
            }
        }
        String id = Db.pushId(messages);
        changes.put(messages + "/" + id, Db.of("id", id, "type", "systemInfo", "message", "[" + kind + "]",
                "userIds", Db.of(uid, true), "timestamp", Db.now()));
    }

    /** The PIN a moderator gave the user (privateChatSettings/whitelistSecrets/{uid}) puts the user on the whitelist. */
    private static Object validatePrivateRequest(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String roomId = Db.required(data, "roomId");
        String secret = Db.required(data, "secret").trim();
        String settings = "room-metadata/" + roomId + "/privateChatSettings";
        Object expected = Db.read(settings + "/whitelistSecrets/" + uid);
        if (expected == null) {
            throw Db.error("NOT_FOUND", "No PIN was given to this user for room " + roomId + ".");
        }
        if (!String.valueOf(expected).trim().equals(secret)) {
            throw Db.error("PERMISSION_DENIED", "The PIN is not correct.");
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put(settings + "/whitelist/" + uid, true);
        changes.put(settings + "/requests/" + uid, null);
        Db.update(changes);
        return null;
    }

    // ---- what a location offers

    /** Adds the caller to the event's attendees, or takes them off; answers {attending}. */
    private static Object attendanceToggle(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String event = "locations/" + Db.required(data, "locationId") + "/events/" + Db.required(data, "eventId");
        Map<String, Object> node = Db.readMap(event);
        if (node.isEmpty()) {
            throw Db.error("NOT_FOUND", "No event " + event + ".");
        }
        if (Db.bool(node.get("cancelled"))) {
            throw Db.error("FAILED_PRECONDITION", "The event is cancelled.");
        }
        boolean attending = !Db.bool(Db.map(node.get("attendees")).get(uid));
        Db.set(event + "/attendees/" + uid, attending ? true : null);
        return Db.of("attending", attending);
    }

    /** A like of a gallery image: locations/{locationId}/gallery/{imageId}/likes/{uid} = true; answers {likes}. */
    private static Object likeGalleryImage(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String image = "locations/" + Db.required(data, "locationId") + "/gallery/" + Db.required(data, "imageId");
        if (!Db.exists(image)) {
            throw Db.error("NOT_FOUND", "No gallery image " + image + ".");
        }
        Db.set(image + "/likes/" + uid, true);
        return Db.of("likes", (long) Db.readMap(image + "/likes").size());
    }

    /**
     * A reward the caller earned with visits: active, valid now, visitRule <= the caller's visits. Kept (with
     * redeemed true) at users/{uid}/rewards/{locationId}/{rewardId}, the shape the app's UserData reads.
     */
    private static Object redeemReward(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String locationId = Db.required(data, "locationId");
        String rewardId = Db.required(data, "rewardId");
        Map<String, Object> location = Db.readMap("locations/" + locationId);
        Map<String, Object> reward = new HashMap<>(Db.map(Db.map(location.get("rewards")).get(rewardId)));
        if (reward.isEmpty()) {
            throw Db.error("NOT_FOUND", "No reward " + rewardId + " at " + locationId + ".");
        }
        if (!Db.bool(location.get("rewardsEnabled"))) {
            throw Db.error("FAILED_PRECONDITION", "Location " + locationId + " gives no rewards.");
        }
        checkRedeemable(reward, locationId, uid, Db.num(reward.get("visitRule"), Long.MAX_VALUE));
        String path = "users/" + uid + "/rewards/" + locationId + "/" + rewardId;
        if (Db.exists(path)) {
            throw Db.error("ALREADY_EXISTS", "The reward was redeemed already.");
        }
        reward.put("id", rewardId);
        reward.put("locationId", locationId);
        reward.put("redeemed", true);
        Db.set(path, reward);
        return Db.of("redeemed", true);
    }

    /**
     * A promotion: active, valid now, enough party members (membersCount) and visits (visitRule, when set). Kept at
     * users/{uid}/promotions/{locationId}/{promotionId} = true.
     */
    private static Object redeemPromotion(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String locationId = Db.required(data, "locationId");
        String promotionId = Db.required(data, "promotionId");
        Map<String, Object> promotion = Db.readMap("locations/" + locationId + "/promotions/" + promotionId);
        if (promotion.isEmpty()) {
            throw Db.error("NOT_FOUND", "No promotion " + promotionId + " at " + locationId + ".");
        }
        checkRedeemable(promotion, locationId, uid, Db.num(promotion.get("visitRule"), 0));
        long needed = Db.num(promotion.get("membersCount"), 0);
        if (needed > 0) {
            String partyId = Db.str(Db.read("users/" + uid + "/party"));
            long members = partyId == null ? 0 : Db.readMap("parties/" + partyId + "/members").size();
            if (members < needed) {
                throw Db.error("FAILED_PRECONDITION", "The promotion needs a party of " + needed + ", the user's has " + members + ".");
            }
        }
        String path = "users/" + uid + "/promotions/" + locationId + "/" + promotionId;
        if (Db.exists(path)) {
            throw Db.error("ALREADY_EXISTS", "The promotion was redeemed already.");
        }
        Db.set(path, true);
        return Db.of("redeemed", true);
    }

    private static void checkRedeemable(Map<String, Object> offer, String locationId, String uid, long visitRule)
            throws FirebaseException {
        long now = Db.now();
        long expires = Db.num(offer.get("expires"), 0);
        if (!Db.bool(offer.get("active")) || Db.num(offer.get("validFrom"), 0) > now || (expires > 0 && expires < now)) {
            throw Db.error("FAILED_PRECONDITION", "It can't be redeemed now.");
        }
        long visits = Db.num(Db.read("users/" + uid + "/forumStatus/visitCount/" + locationId), 0);
        if (visits < visitRule) {
            throw Db.error("FAILED_PRECONDITION", "It needs " + visitRule + " visits, the user has " + visits + ".");
        }
    }

    /** One vote per user on an open poll: locations/{locationId}/polls/{pollId}/options/{optionId}/answers/{uid}. */
    static Object answerPoll(String locationId, String pollId, Object data, String uid) throws FirebaseException {
        String poll = "locations/" + locationId + "/polls/" + pollId;
        Map<String, Object> node = Db.readMap(poll);
        if (node.isEmpty()) {
            throw Db.error("NOT_FOUND", "No poll " + poll + ".");
        }
        Object optionId = Db.map(data).get("optionId");
        Map<String, Object> options = Db.map(node.get("options"));
        String option = optionId instanceof Number ? String.valueOf(((Number) optionId).intValue()) : Db.str(optionId);
        if (option == null || !options.containsKey(option)) {
            throw Db.error("INVALID_ARGUMENT", "Poll " + pollId + " has no option " + optionId + ".");
        }
        if (Db.num(node.get("endDate"), Long.MAX_VALUE) < Db.now()) {
            throw Db.error("FAILED_PRECONDITION", "The poll has ended.");
        }
        for (Object each : options.values()) {
            if (Db.map(Db.map(each).get("answers")).containsKey(uid)) {
                throw Db.error("ALREADY_EXISTS", "The user voted on this poll already.");
            }
        }
        Db.set(poll + "/options/" + option + "/answers/" + uid, true);
        return null;
    }

    private static boolean sameDay(long a, long b) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(a);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}

// Stand-in for Cloud Functions for Firebase (not served here): the app's backend for user accounts and profiles.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A profile is users/{uid} with the fields UserData reads (username, email, emailVerified, metadata {creationTime,
 * lastSignInTime}, forumStatus, preferences, pushNotifications, privacy, userAccessLevel, blocked, party, roomId,
 * fileUrl, facebookId) plus authMethod, lastKnownLocation and visitedLocations. userAccessLevel 1 marks an account of
 * the dashboard (a moderator).
 */
final class UserFunctions {

    /** The distance (km) of new profiles' location preferences. */
    static final long DEFAULT_DISTANCE_KM = 50;

    private UserFunctions() {
    }

    static void register(Map<String, Callable> handlers) {
        handlers.put("finishRegistration", UserFunctions::finishRegistration);
        handlers.put("updateUser", UserFunctions::updateUser);
        handlers.put("userExists", UserFunctions::userExists);
        handlers.put("deleteCurrentUser", UserFunctions::deleteCurrentUser);
        handlers.put("blockUser", (data, uid) -> {
            String blocked = Db.required(data, "userId");
            if (blocked.equals(Db.signedIn(uid))) {
                throw Db.error("INVALID_ARGUMENT", "Users can't block themselves.");
            }
            Db.set("users/" + uid + "/blocked/" + blocked, true);
            return null;
        });
        handlers.put("getUidFromFacebookId", UserFunctions::getUidFromFacebookId);
        handlers.put("updateLastKnownLocation", (data, uid) -> {
            Map<String, Object> request = Db.map(data);
            if (!(request.get("latitude") instanceof Number) || !(request.get("longitude") instanceof Number)) {
                throw Db.error("INVALID_ARGUMENT", "The request needs a numeric latitude and longitude.");
            }
            Db.set("users/" + Db.signedIn(uid) + "/lastKnownLocation",
                    Db.of("latitude", request.get("latitude"), "longitude", request.get("longitude"), "timestamp", Db.now()));
            return null;
        });
    }

    /** The profile a new account starts with (what is already there stays). */
    static void createProfile(String uid, String email, String username, Map<String, Object> changes) {
        Map<String, Object> user = Db.readMap("users/" + uid);
        String path = "users/" + uid + "/";
        long now = Db.now();
        putIfAbsent(user, changes, path, "username", username);
        putIfAbsent(user, changes, path, "email", email);
        putIfAbsent(user, changes, path, "emailVerified", false);
        putIfAbsent(user, changes, path, "userAccessLevel", 0L);
        putIfAbsent(user, changes, path, "isActive", true);
        putIfAbsent(user, changes, path, "metadata", Db.of("creationTime", now, "lastSignInTime", now));
        putIfAbsent(user, changes, path, "forumStatus", Db.of("messageCount", 0L, "likeCount", 0L));
        putIfAbsent(user, changes, path, "privacy", Db.of("location", 0L, "story", 0L));
        putIfAbsent(user, changes, path, "pushNotifications", Db.of("chat", true, "likes", true, "friendJoins", true,
                "recentStories", true, "onlyMentions", false));
        if (!user.containsKey("preferences")) {
            Map<String, Object> types = new HashMap<>();
            for (Object option : Db.list(Db.read("locationType"))) {
                String type = Db.str(Db.map(option).get("value"));
                if (type != null) {
                    types.put(type, true);
                }
            }
            Map<String, Object> prices = new HashMap<>();
            for (String range : Db.keys("priceRanges")) {
                prices.put(range, true);
            }
            changes.put(path + "preferences", Db.of("distance", DEFAULT_DISTANCE_KM, "locationTypes", types, "priceRanges", prices));
        }
    }

    private static void putIfAbsent(Map<String, Object> user, Map<String, Object> changes, String path, String key, Object value) {
        if (!user.containsKey(key) && value != null) {
            changes.put(path + key, value);
        }
    }

    /** {uid, email, username, authMethod}: the caller's profile gets these and whatever a new profile still lacks. */
    private static Object finishRegistration(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String forUid = Db.param(data, "uid");
        if (forUid != null && !forUid.equals(uid)) {
            throw Db.error("PERMISSION_DENIED", "Users can only finish their own registration.");
        }
        String username = Db.required(data, "username").trim();
        String email = Db.param(data, "email");
        Map<String, Object> changes = new HashMap<>();
        createProfile(uid, email, username, changes);
        changes.put("users/" + uid + "/username", username);
        if (!Db.blank(email)) {
            changes.put("users/" + uid + "/email", email.trim());
        }
        changes.put("users/" + uid + "/authMethod", Db.param(data, "authMethod"));
        Db.update(changes);
        return null;
    }

    /**
     * {roomId, facebookFriends}: the caller enters the room (see LocationFunctions.enterRoom). {username}: the
     * caller's new name, also in the rooms the caller is a member of.
     */
    private static Object updateUser(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        if (!Db.exists("users/" + uid)) {
            throw Db.error("NOT_FOUND", "The user has no profile.");
        }
        String forUid = Db.param(data, "uid");
        if (forUid != null && !forUid.equals(uid)) {
            throw Db.error("PERMISSION_DENIED", "Users can only change their own profile.");
        }
        Map<String, Object> changes = new HashMap<>();
        String username = Db.param(data, "username");
        if (username != null) {
            if (Db.blank(username)) {
                throw Db.error("INVALID_ARGUMENT", "A username can't be blank.");
            }
            changes.put("users/" + uid + "/username", username.trim());
            for (String roomId : Db.keys("room-users")) {
                if (Db.exists("room-users/" + roomId + "/" + uid)) {
                    changes.put("room-users/" + roomId + "/" + uid + "/username", username.trim());
                }
            }
        }
        String roomId = Db.param(data, "roomId");
        if (roomId != null) {
            LocationFunctions.enterRoom(roomId, uid, changes);
            if (username != null) {
                changes.put("room-users/" + roomId + "/" + uid + "/username", username.trim());
            }
        }
        Db.update(changes);
        return null;
    }

    /** {email} -> {exists, type ("dashboard" | "app" | null), dashboardUserExists}. */
    private static Object userExists(Object data, String uid) throws FirebaseException {
        String email = Db.required(data, "email").trim();
        boolean exists = false;
        boolean dashboard = false;
        for (Object user : Db.readMap("users").values()) {
            Map<String, Object> profile = Db.map(user);
            String userEmail = Db.str(profile.get("email"));
            if (userEmail != null && userEmail.trim().equalsIgnoreCase(email)) {
                exists = true;
                dashboard |= Db.num(profile.get("userAccessLevel"), 0) >= 1;
            }
        }
        return Db.of("exists", exists, "type", dashboard ? "dashboard" : exists ? "app" : null,
                "dashboardUserExists", dashboard);
    }

    /**
     * Removes the caller's profile and what hangs on it: room memberships and room likes, high score, stories,
     * blocks by others, party (left, or ended when the caller leads it), and the Auth account. The messages stay.
     */
    private static Object deleteCurrentUser(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        Map<String, Object> changes = new HashMap<>();
        String partyId = Db.str(Db.read("users/" + uid + "/party"));
        if (partyId != null && Db.exists("parties/" + partyId)) {
            PartyFunctions.leave(partyId, uid, changes);
            changes.remove("users/" + uid + "/party");
        }
        for (String roomId : Db.keys("room-users")) {
            if (Db.exists("room-users/" + roomId + "/" + uid)) {
                changes.put("room-users/" + roomId + "/" + uid, null);
            }
        }
        for (String roomId : Db.keys("room-metadata")) {
            if (Db.exists("room-metadata/" + roomId + "/likes/" + uid)) {
                changes.put("room-metadata/" + roomId + "/likes/" + uid, null);
            }
        }
        for (String other : Db.keys("users")) {
            if (Db.exists("users/" + other + "/blocked/" + uid)) {
                changes.put("users/" + other + "/blocked/" + uid, null);
            }
        }
        changes.put("highscores/" + uid, null);
        changes.put("stories/" + uid, null);
        changes.put("users/" + uid, null);
        Db.update(changes);
        com.google.firebase.auth.FirebaseAuth.getInstance().deleteAccount(uid);
        return null;
    }

    /** {facebookIds: [id]} -> [uid] of the profiles with those Facebook ids. */
    private static Object getUidFromFacebookId(Object data, String uid) {
        List<String> wanted = new ArrayList<>();
        for (Object id : Db.list(Db.map(data).get("facebookIds"))) {
            wanted.add(Db.str(id));
        }
        List<String> uids = new ArrayList<>();
        for (Map.Entry<String, Object> user : Db.readMap("users").entrySet()) {
            if (wanted.contains(Db.str(Db.map(user.getValue()).get("facebookId")))) {
                uids.add(user.getKey());
            }
        }
        return uids;
    }

    /** "User" and five digits taken from the uid: the name a new account has until it picks one. */
    static String generatedUsername(String uid) {
        return String.format(Locale.ROOT, "User%05d", Math.floorMod(uid.hashCode(), 100000));
    }
}

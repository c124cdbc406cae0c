// Stand-in for Cloud Functions for Firebase (not served here): the app's backend for parties.
package com.google.firebase.functions;

import android.net.Uri;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

/**
 * A party is parties/{partyId} {leader, members {uid: true}, isJoinable, shareLink}; each member has
 * users/{uid}/party = partyId. A user is in one party at most.
 */
final class PartyFunctions {

    private PartyFunctions() {
    }

    static void register(Map<String, Callable> handlers) {
        handlers.put("createParty", PartyFunctions::createParty);
        handlers.put("joinParty", PartyFunctions::joinParty);
        handlers.put("leaveParty", (data, uid) -> {
            String partyId = partyOf(Db.signedIn(uid));
            Map<String, Object> changes = new HashMap<>();
            leave(partyId, uid, changes);
            Db.update(changes);
            return null;
        });
        handlers.put("disbandParty", (data, uid) -> {
            String partyId = Db.required(data, "partyId");
            requireLeader(partyId, Db.signedIn(uid));
            Map<String, Object> changes = new HashMap<>();
            disband(partyId, changes);
            Db.update(changes);
            return null;
        });
        handlers.put("removePartyMember", (data, uid) -> {
            String partyId = Db.required(data, "partyId");
            String member = Db.required(data, "uid");
            requireLeader(partyId, Db.signedIn(uid));
            if (member.equals(uid)) {
                throw Db.error("INVALID_ARGUMENT", "The leader can't remove themselves; disband the party instead.");
            }
            if (!Db.exists("parties/" + partyId + "/members/" + member)) {
                throw Db.error("NOT_FOUND", "User " + member + " is not in party " + partyId + ".");
            }
            Map<String, Object> changes = new HashMap<>();
            leave(partyId, member, changes);
            Db.update(changes);
            return null;
        });
    }

    /** A new party led by the caller; answers {succes: true, partyId} (the app reads "succes"). */
    private static Object createParty(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        if (Db.exists("users/" + uid + "/party")) {
            throw Db.error("FAILED_PRECONDITION", "The user is in a party already.");
        }
        String partyId = Db.pushId("parties");
        Map<String, Object> party = Db.of("leader", uid, "members", Db.of(uid, true), "isJoinable", true,
                "shareLink", shareLink(partyId));
        Map<String, Object> changes = new HashMap<>();
        changes.put("parties/" + partyId, party);
        changes.put("users/" + uid + "/party", partyId);
        Db.update(changes);
        return Db.of("succes", true, "partyId", partyId);
    }

    private static Object joinParty(Object data, String uid) throws FirebaseException {
        Db.signedIn(uid);
        String partyId = Db.required(data, "partyId");
        Map<String, Object> party = Db.readMap("parties/" + partyId);
        if (party.isEmpty()) {
            throw Db.error("NOT_FOUND", "No party " + partyId + ".");
        }
        if (Db.bool(Db.map(party.get("members")).get(uid))) {
            return null;
        }
        if (!Db.bool(party.get("isJoinable"))) {
            throw Db.error("FAILED_PRECONDITION", "Party " + partyId + " can't be joined now.");
        }
        if (Db.exists("users/" + uid + "/party")) {
            throw Db.error("FAILED_PRECONDITION", "The user is in another party; leave it first.");
        }
        Map<String, Object> changes = new HashMap<>();
        changes.put("parties/" + partyId + "/members/" + uid, true);
        changes.put("users/" + uid + "/party", partyId);
        Db.update(changes);
        return null;
    }

    /** A member leaves; when the leader leaves, the party ends. */
    static void leave(String partyId, String uid, Map<String, Object> changes) {
        if (uid.equals(Db.read("parties/" + partyId + "/leader"))) {
            disband(partyId, changes);
            return;
        }
        changes.put("parties/" + partyId + "/members/" + uid, null);
        changes.put("users/" + uid + "/party", null);
    }

    private static void disband(String partyId, Map<String, Object> changes) {
        for (String member : Db.readMap("parties/" + partyId + "/members").keySet()) {
            if (partyId.equals(Db.read("users/" + member + "/party"))) {
                changes.put("users/" + member + "/party", null);
            }
        }
        changes.put("parties/" + partyId, null);
    }

    static String partyOf(String uid) throws FirebaseException {
        String partyId = Db.str(Db.read("users/" + uid + "/party"));
        if (partyId == null) {
            throw Db.error("NOT_FOUND", "The user is in no party.");
        }
        return partyId;
    }

    private static void requireLeader(String partyId, String uid) throws FirebaseException {
        Object leader = Db.read("parties/" + partyId + "/leader");
        if (leader == null) {
            throw Db.error("NOT_FOUND", "No party " + partyId + ".");
        }
        if (!uid.equals(leader)) {
            throw Db.error("PERMISSION_DENIED", "Only the party's leader can do this.");
        }
    }

    /** The app's party link (path /party, parameter "party") on the host of the share link kept at shareMessage/url. */
    private static String shareLink(String partyId) {
        String base = Db.str(Db.read("shareMessage/url"));
        Uri uri = base == null ? null : Uri.parse(base);
        if (uri == null || uri.getScheme() == null || uri.getAuthority() == null) {
            return null;
        }
        return new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority()).path("party")
                .appendQueryParameter("party", partyId).build().toString();
    }
}

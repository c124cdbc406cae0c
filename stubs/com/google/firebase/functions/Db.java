// Stand-in for Cloud Functions for Firebase (not served here): the app's backend, its shared reads, writes and errors.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the handlers share: the database stand-in read and written at once, the request's fields, errors. */
final class Db {

    private Db() {
    }

    static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** The data at path as it is now (the listener is told at once, on this thread). */
    static DataSnapshot snapshot(String path) {
        DataSnapshot[] result = new DataSnapshot[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return result[0];
    }

    /** Plain value at path: Map, List, String, Long, Double, Boolean or null. */
    static Object read(String path) {
        return snapshot(path).getValue();
    }

    /** The children at path by key (an index-keyed node read as a List is keyed "0", "1", ...); empty when none. */
    static Map<String, Object> readMap(String path) {
        return map(read(path));
    }

    static boolean exists(String path) {
        return snapshot(path).exists();
    }

    /** The keys of the children at path, without copying their data. */
    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (DataSnapshot child : snapshot(path).getChildren()) {
            keys.add(child.getKey());
        }
        return keys;
    }

    static void set(String path, Object value) {
        ref(path).setValue(value);
    }

    /** One multi-path write from the root: path -> value, null removes. */
    static void update(Map<String, Object> changes) {
        if (!changes.isEmpty()) {
            FirebaseDatabase.getInstance().getReference().updateChildren(changes);
        }
    }

    static String pushId(String path) {
        return ref(path).push().getKey();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    // ---- plain values

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        if (value instanceof List) {
            Map<String, Object> byIndex = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    byIndex.put(String.valueOf(i), list.get(i));
                }
            }
            return byIndex;
        }
        return Collections.emptyMap();
    }

    static List<?> list(Object value) {
        if (value instanceof List) {
            return (List<?>) value;
        }
        return value instanceof Map ? new ArrayList<>(((Map<?, ?>) value).values()) : Collections.emptyList();
    }

    static String str(Object value) {
        return value instanceof String ? (String) value : value == null ? null : String.valueOf(value);
    }

    static long num(Object value, long fallback) {
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }

    static double dbl(Object value, double fallback) {
        return value instanceof Number ? ((Number) value).doubleValue() : fallback;
    }

    static boolean bool(Object value) {
        return Boolean.TRUE.equals(value);
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static Map<String, Object> of(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- the request

    static String param(Object data, String key) {
        return str(map(data).get(key));
    }

    /** A non-blank string field of the request, or INVALID_ARGUMENT. */
    static String required(Object data, String key) throws FirebaseException {
        String value = param(data, key);
        if (blank(value)) {
            throw error("INVALID_ARGUMENT", "The request needs \"" + key + "\".");
        }
        return value;
    }

    static String signedIn(String uid) throws FirebaseException {
        if (uid == null) {
            throw error("UNAUTHENTICATED", "The function must be called while signed in.");
        }
        return uid;
    }

    /** The failure the caller's Task gets: "CODE: message", as the service reports its error codes. */
    static FirebaseException error(String code, String message) {
        return new FirebaseException(code + ": " + message);
    }
}

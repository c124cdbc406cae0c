// Stand-in for Firebase Realtime Database (not served here): a location in the database, to read, listen to and write.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {

    /** Push ids: 8 characters of time, then 12 random ones, all from this ASCII-ordered alphabet. */
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime = -1;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /** The location at this relative path; the path may hold several keys split by '/'. */
    public DatabaseReference child(String path) {
        return new DatabaseReference(database, Values.append(this.path, Values.parsePath(path)));
    }

    /** The last key of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** null at the root. */
    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.subList(0, path.size() - 1));
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(database, Collections.<String>emptyList());
    }

    /**
     * Replaces the data here. Objects are written through their getters and public fields; null removes the data;
     * ServerValue.TIMESTAMP becomes the current time. Listeners hear of it before this returns.
     */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> change = new LinkedHashMap<>();
        change.put(path, Values.toNode(value, System.currentTimeMillis()));
        database.store.write(change);
        return Tasks.forResult(null);
    }

    /** Writes each value at its relative path (keys may hold '/'), leaving the other children alone, as one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        long now = System.currentTimeMillis();
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            changes.put(Values.append(path, Values.parsePath(e.getKey())), Values.toNode(e.getValue(), now));
        }
        database.store.write(changes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** A new child location with a unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    /** Runs the handler on the current data, stores its result unless it aborts, then reports. */
    public void runTransaction(Transaction.Handler handler) {
        database.store.transaction(this, handler);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }

    private static synchronized String nextPushId() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            while (i >= 0 && lastRandom[i] == PUSH_CHARS.length() - 1) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        } else {
            for (int i = 0; i < lastRandom.length; i++) {
                lastRandom[i] = RANDOM.nextInt(PUSH_CHARS.length());
            }
            lastPushTime = now;
        }
        char[] id = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (time % PUSH_CHARS.length()));
            time /= PUSH_CHARS.length();
        }
        for (int i = 0; i < lastRandom.length; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    /** The path of this location, e.g. /users/abc. */
    @Override
    public String toString() {
        return Values.toPathString(path);
    }
}

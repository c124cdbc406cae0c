// Stand-in for Firebase Realtime Database (not served here): one database held in memory, filled at first use from
// the class path resource /firebase/seed.json when there is one.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final Store store;

    private FirebaseDatabase(Object seed) {
        store = new Store(seed);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(Values.loadSeed());
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Values.parsePath(path));
    }

    /** Nothing is kept on disk: accepted and ignored. */
    public void setPersistenceEnabled(boolean enabled) {
    }
}

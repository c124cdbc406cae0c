// Stand-in for Firebase Realtime Database (not served here): writes to make when the client loses its connection.
// The in-memory database is never disconnected, so they are checked and kept, never run.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {

    OnDisconnect() {
    }

    public Task<Void> setValue(Object value) {
        Values.toNode(value, System.currentTimeMillis());
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return Tasks.forResult(null);
    }
}

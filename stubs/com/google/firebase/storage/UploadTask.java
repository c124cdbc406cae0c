// Stand-in for Cloud Storage for Firebase (not served here): an upload, done by the time it is handed out.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class UploadTask {

    private final Task<TaskSnapshot> mTask;

    UploadTask(Task<TaskSnapshot> task) {
        mTask = task;
    }

    public UploadTask addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
        mTask.addOnCompleteListener(executor, listener);
        return this;
    }

    /** The state of a finished upload; nothing of it is read. */
    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}

// Stand-in for Firebase Authentication (not served here): an account kept by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String mUid;
    private final String mEmail;
    private final String mDisplayName;
    /** Null for accounts without a password; guarded by the FirebaseAuth instance. */
    String mPassword;

    FirebaseUser(String uid, String email, String displayName) {
        mUid = uid;
        mEmail = email;
        mDisplayName = displayName;
    }

    public String getUid() {
        return mUid;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /** Accounts are never removed here, so the account is always still there. */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}

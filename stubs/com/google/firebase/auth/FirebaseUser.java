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
    /** Set when the backend deletes the account. */
    volatile boolean mDeleted;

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

    /** Fails once the account has been deleted. */
    public Task<Void> reload() {
        if (mDeleted) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }
}

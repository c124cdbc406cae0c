// Stand-in for Cloud Storage for Firebase (not served here): files kept on this machine.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE =
            new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));

    /** The bucket: an object at path a/b is the file a/b under it. */
    final File mRoot;

    private FirebaseStorage(File root) {
        mRoot = root;
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}

// Stand-in for Cloud Storage for Firebase (not served here): a path in the bucket (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.Triggers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final FirebaseStorage mStorage;
    /** "" for the root, else segments joined by '/'. */
    private final String mPath;

    StorageReference(FirebaseStorage storage, String path) {
        mStorage = storage;
        mPath = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder path = new StringBuilder(mPath);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (path.length() > 0) path.append('/');
            path.append(segment);
        }
        return new StorageReference(mStorage, path.toString());
    }

    /** Null for the root. */
    public StorageReference getParent() {
        if (mPath.isEmpty()) return null;
        return new StorageReference(mStorage, mPath.substring(0, Math.max(mPath.lastIndexOf('/'), 0)));
    }

    /** A file: Uri of the kept file. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("No object at " + mPath));
        return Tasks.forResult(Uri.fromFile(file));
    }

    /** Copies the file now, then tells the app's backend (Triggers); every caller hands over a file: Uri (or a bare path). */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        try {
            if (uri.getScheme() != null && !"file".equals(uri.getScheme())) {
                throw new IOException("Only file: Uris can be uploaded here, not " + uri);
            }
            File target = file();
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(uri.getPath()); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            Triggers.onObjectFinalized(mPath, metadata == null ? null : metadata.mContentType,
                    metadata == null ? null : metadata.mCustomMetadata, Uri.fromFile(target).toString(), target.length());
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    private File file() {
        return new File(mStorage.mRoot, mPath);
    }
}

// Stand-in for Cloud Storage for Firebase (not served here): files kept on this machine.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE =
            new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));

    /** The bucket: an object at path a/b is the file a/b under it. */
    final File mRoot;

    /** Puts the seed in place: the files of the class path folder /firebase/storage (stubs/firebase/storage). */
    private FirebaseStorage(File root) {
        mRoot = root;
        try {
            Path seed = Paths.get(FirebaseStorage.class.getResource("/firebase/storage").toURI());
            try (Stream<Path> files = Files.walk(seed)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path target = root.toPath().resolve(seed.relativize(file));
                    Files.createDirectories(target.getParent());
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not put the Storage seed in place", e);
        }
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** A gs://bucket/path Url: the object at path in this bucket. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        return getReference().child(Uri.parse(fullUrl).getPath());
    }
}

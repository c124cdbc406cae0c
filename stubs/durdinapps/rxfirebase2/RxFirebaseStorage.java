// Stand-in for RxFirebase2 (JitPack only): Cloud Storage calls as RxJava 2 types.
package durdinapps.rxfirebase2;

import android.net.Uri;

import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.Single;

/** Results are passed on in the thread that completes the Task, not posted to the main thread. */
public class RxFirebaseStorage {

    public static Single<UploadTask.TaskSnapshot> putFile(StorageReference reference, Uri uri, StorageMetadata metadata) {
        return Single.create(emitter -> reference.putFile(uri, metadata)
                .addOnCompleteListener(Runnable::run, task -> {
                    if (task.isSuccessful()) {
                        emitter.onSuccess(task.getResult());
                    } else {
                        emitter.onError(task.getException());
                    }
                }));
    }
}

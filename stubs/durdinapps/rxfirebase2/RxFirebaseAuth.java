// Stand-in for RxFirebase2 (JitPack only): Firebase Authentication calls as RxJava 2 types.
package durdinapps.rxfirebase2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/** Results are passed on in the thread that completes the Task, not posted to the main thread. */
public class RxFirebaseAuth {

    public static Maybe<AuthResult> signInWithEmailAndPassword(FirebaseAuth auth, String email, String password) {
        return maybe(() -> auth.signInWithEmailAndPassword(email, password));
    }

    public static Maybe<AuthResult> createUserWithEmailAndPassword(FirebaseAuth auth, String email, String password) {
        return maybe(() -> auth.createUserWithEmailAndPassword(email, password));
    }

    public static Maybe<AuthResult> signInWithCredential(FirebaseAuth auth, AuthCredential credential) {
        return maybe(() -> auth.signInWithCredential(credential));
    }

    public static Maybe<String> verifyPasswordResetCode(FirebaseAuth auth, String code) {
        return maybe(() -> auth.verifyPasswordResetCode(code));
    }

    public static Completable confirmPasswordReset(FirebaseAuth auth, String code, String newPassword) {
        return maybe(() -> auth.confirmPasswordReset(code, newPassword)).ignoreElement();
    }

    /** The current state first, then every change, until disposed. */
    public static Observable<FirebaseAuth> observeAuthState(FirebaseAuth auth) {
        return Observable.create(emitter -> {
            FirebaseAuth.AuthStateListener listener = emitter::onNext;
            auth.addAuthStateListener(listener);
            emitter.setCancellable(() -> auth.removeAuthStateListener(listener));
        });
    }

    private static <T> Maybe<T> maybe(Callable<Task<T>> call) {
        return Maybe.create(emitter -> call.call().addOnCompleteListener(Runnable::run, task -> {
            if (!task.isSuccessful()) {
                emitter.onError(task.getException());
            } else if (task.getResult() == null) {
                emitter.onComplete();
            } else {
                emitter.onSuccess(task.getResult());
            }
        }));
    }
}

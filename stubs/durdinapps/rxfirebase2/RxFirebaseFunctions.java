// Stand-in for RxFirebase2 (JitPack only): Cloud Functions calls as RxJava 2 types.
package durdinapps.rxfirebase2;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import io.reactivex.Single;

/** Results are passed on in the main thread, where a Task's listeners run by default. */
public class RxFirebaseFunctions {

    public static Single<HttpsCallableResult> getHttpsCallable(FirebaseFunctions functions, String name) {
        return getHttpsCallable(functions, name, null);
    }

    public static Single<HttpsCallableResult> getHttpsCallable(FirebaseFunctions functions, String name, Object data) {
        return Single.create(emitter -> functions.getHttpsCallable(name).call(data)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        emitter.onSuccess(task.getResult());
                    } else {
                        emitter.onError(task.getException());
                    }
                }));
    }
}

// Stand-in for RxFirebase2 (durdinapps, not served here): the Realtime Database's listeners and writes as RxJava 2
// streams. Each stream adds its listener on subscription and removes it when disposed.
package durdinapps.rxfirebase2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.util.Map;

public final class RxFirebaseDatabase {

    private RxFirebaseDatabase() {
    }

    /** The value under the query now and after every change; cancellation ends it with an error. */
    public static Flowable<DataSnapshot> observeValueEvent(Query query) {
        return Flowable.create(emitter -> {
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    emitter.onNext(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // A cancelled listener ends the stream with the DatabaseException from
                    // DatabaseError.toException() here, and the same holds at the other
                    // onCancelled callbacks in this stub; RxFirebase2 wraps the DatabaseError in
                    // its own RxFirebaseDataException instead.
                    emitter.tryOnError(error.toException());
                }
            };
            emitter.setCancellable(() -> query.removeEventListener(listener));
            query.addValueEventListener(listener);
        }, BackpressureStrategy.BUFFER);
    }

    /** Each value mapped; a mapper that answers null ends the stream with a NullPointerException. */
    public static <T> Flowable<T> observeValueEvent(Query query, Function<? super DataSnapshot, ? extends T> mapper) {
        return observeValueEvent(query).map(mapper);
    }

    /** The value read once and mapped; empty when there is no data there or the mapper answers null. */
    public static <T> Maybe<T> observeSingleValueEvent(Query query, Function<? super DataSnapshot, ? extends T> mapper) {
        return Maybe.create(emitter -> query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    emitter.onComplete();
                    return;
                }
                T value;
                try {
                    value = mapper.apply(snapshot);
                } catch (Exception e) {
                    emitter.tryOnError(e);
                    return;
                }
                if (value == null) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess(value);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                emitter.tryOnError(error.toException());
            }
        }));
    }

    public static Completable setValue(DatabaseReference ref, Object value) {
        return Completable.create(emitter -> complete(ref.setValue(value), emitter));
    }

    public static Completable updateChildren(DatabaseReference ref, Map<String, Object> updateData) {
        return Completable.create(emitter -> complete(ref.updateChildren(updateData), emitter));
    }

    /** Each child event under the query: the existing children first, as ADDED. */
    public static Flowable<RxFirebaseChildEvent<DataSnapshot>> observeChildEvent(Query query) {
        return Flowable.create(emitter -> {
            ChildEventListener listener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot, previousChildName,
                            RxFirebaseChildEvent.EventType.ADDED));
                }

                @Override
                public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot, previousChildName,
                            RxFirebaseChildEvent.EventType.CHANGED));
                }

                @Override
                public void onChildRemoved(DataSnapshot snapshot) {
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot, null,
                            RxFirebaseChildEvent.EventType.REMOVED));
                }

                @Override
                public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                    emitter.onNext(new RxFirebaseChildEvent<>(snapshot.getKey(), snapshot, previousChildName,
                            RxFirebaseChildEvent.EventType.MOVED));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.tryOnError(error.toException());
                }
            };
            emitter.setCancellable(() -> query.removeEventListener(listener));
            query.addChildEventListener(listener);
        }, BackpressureStrategy.BUFFER);
    }

    /** Completes on the thread that finishes the task (at once for a finished one). */
    private static void complete(Task<Void> task, CompletableEmitter emitter) {
        task.addOnCompleteListener(Runnable::run, done -> {
            if (done.isSuccessful()) {
                emitter.onComplete();
            } else {
                Exception e = done.getException();
                emitter.tryOnError(e != null ? e : new IllegalStateException("The write failed"));
            }
        });
    }
}

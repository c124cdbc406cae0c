// Stand-in for room-rxjava2 (not served here): a Flowable that runs a query again whenever one of its tables changes.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public class RxRoom {

    private RxRoom() {
    }

    /**
     * Emits the query's result at once and after every change of the tables; a null result
     * emits nothing.
     */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
                                                 String[] tableNames, Callable<T> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        return changes.concatMapMaybe(change -> io.reactivex.Maybe.fromCallable(() -> {
            if (!inTransaction) {
                return callable.call();
            }
            database.beginTransaction();
            try {
                T result = callable.call();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        }));
    }
}

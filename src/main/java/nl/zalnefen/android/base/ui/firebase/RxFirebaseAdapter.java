package nl.zalnefen.android.base.ui.firebase;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import durdinapps.rxfirebase2.RxFirebaseChildEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

/**
 * A RecyclerView.Adapter that uses Rx to connect to Firebase.
 *
 * @param <T>             object model that the mObservable observes
 * @param <V>             RecyclerView.ViewHolder
 */
public abstract class RxFirebaseAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements LifecycleObserver {

    /**
     * mKeys and mValues are parallel lists: index i in one belongs to index i in the other, so
     * every change must touch both.
     */
    private List<String> mKeys = new LinkedList<>();
    private List<T> mValues = new LinkedList<>();

    @NonNull
    private final Observable<RxFirebaseChildEvent<T>> mObservable;

    private Disposable mDisposable;
    private Consumer<? super Throwable> mOnErrorListener = Throwable::printStackTrace;

    /**
     * Set on disconnect so the first event after reconnecting wipes the old rows, and items
     * delivered again by the new subscription are not duplicated.
     */
    private boolean mFirstAfterSubscribe;

    /**
     * Constructor for observing the mObservable to retrieve a list of Entity objects.
     *
     * @param observable the RxFirebaseChildEvent mObservable obtained with RxFirebaseDatabase.observeChildEvent().
     */
    protected RxFirebaseAdapter(@NonNull Observable<RxFirebaseChildEvent<T>> observable) {
        mObservable = observable;
    }

    /**
     * Subscribe to the mObservable and immediately start observing. The previous subscription is disposed.
     */
    private void handleObservable() {
        // Only one subscription may feed the lists at a time.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // The lists and notify calls are touched only on the main thread.
        mDisposable = mObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleEventType, mOnErrorListener);
    }


    /**
     * Overrides the default error listener with a custom one which can post an error message to the Activity, for instance.
     *
     * @param onErrorListener a method or function which is called when a something is wrong retrieving items from Firebase.
     */
    public void setOnErrorListener(Consumer<? super Throwable> onErrorListener) {
        mOnErrorListener = onErrorListener;
        // Resubscribing makes the new listener take effect; a null listener is stored but the
        // current subscription keeps the old one.
        if (onErrorListener != null) {
            disconnectListener();
            connectListener();
        }
    }

    /**
     * Handles the onChildEvent and calls the corresponding methods.
     */
    private void handleEventType(RxFirebaseChildEvent<T> event) {
        // Clearing waits for the first new event, so old rows stay visible while paused. The count
        // is taken before clearing: 5 rows give notifyItemRangeRemoved(0, 5).
        if (mFirstAfterSubscribe) {
            mFirstAfterSubscribe = false;
            int itemCount = getItemCount();
            mKeys.clear();
            mValues.clear();
            notifyItemRangeRemoved(0, itemCount);
        }

        switch (event.getEventType()) {
            case ADDED:
                addItem(event);
                break;
            case MOVED:
                moveItem(event);
                break;
            case CHANGED:
                updateItem(event);
                break;
            case REMOVED:
                removeItem(event);
            default:
        }
    }

    private void addItem(RxFirebaseChildEvent<T> event) {
        mKeys.add(event.getKey());
        mValues.add(event.getValue());

        // Added children are always appended at the end.
        notifyItemInserted(mKeys.size() - 1);
    }

    private void updateItem(RxFirebaseChildEvent<T> event) {
        // Events for unknown keys are ignored.
        int position = mKeys.indexOf(event.getKey());
        if (position != -1) {
            mValues.set(position, event.getValue());
            notifyItemChanged(position);
        }
    }

    private void moveItem(RxFirebaseChildEvent<T> event) {
        int oldPosition = mKeys.indexOf(event.getKey());
        mKeys.remove(oldPosition);
        mValues.remove(oldPosition);

        int newPosition;
        if (event.getPreviousChildName() == null) {
            newPosition = 0;
        } else {
            // Looked up after removal, so the index ignores the moved item. Keys [a,b,c], a moved
            // after c: [b,c], c is at 1, a goes to 2.
            newPosition = mKeys.indexOf(event.getPreviousChildName()) + 1;
        }
        mKeys.add(newPosition, event.getKey());
        mValues.add(newPosition, event.getValue());
        notifyItemMoved(oldPosition, newPosition);
    }

    private void removeItem(RxFirebaseChildEvent<T> event) {
        int position = mKeys.indexOf(event.getKey());
        if (position != -1) {
            mKeys.remove(position);
            mValues.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return mKeys.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<T> getItems() {
        return mValues;
    }

    /**
     * Retrieves the item at the specified position.
     *
     * @param position The position of the requested item
     * @return The Entity object at the specified position
     */
    public T getItemAt(int position) {
        return mValues.get(position);
    }

    /**
     * Connects the listener if the lifecycle is at least created.
     *
     * @param lifecycle The lifecycle to check.
     */
    public void observeLifecycle(Lifecycle lifecycle) {
        // Does not register this adapter with the lifecycle; the caller must do that for the
        // resume and pause hooks.
        if(lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            connectListener();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void connectListener() {
        handleObservable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void disconnectListener() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mFirstAfterSubscribe = true;
    }
}

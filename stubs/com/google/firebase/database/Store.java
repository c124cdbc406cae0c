// Stand-in for Firebase Realtime Database (not served here): the tree in memory and its listeners.
package com.google.firebase.database;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every read, write and listener change takes one lock. Listeners are called on the thread that made the change or
 * added the listener, while it holds the lock: events go into a queue that is emptied in order before that call
 * returns, so a listener may write or remove listeners, and every listener sees the changes in the order they were made.
 */
final class Store {

    private final ReentrantLock lock = new ReentrantLock();
    private final List<Registration> registrations = new ArrayList<>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean dispatching;
    private Object root;

    private static final class Registration {
        final Query query;
        final Object listener;
        boolean active = true;
        Object lastValue;
        List<Map.Entry<String, Object>> lastChildren = Collections.emptyList();

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    Store(Object root) {
        this.root = root;
    }

    /** Applies the writes (path to node, null removes) as one change, then tells the listeners it concerns. */
    void write(Map<List<String>, Object> changes) {
        lock.lock();
        try {
            for (Map.Entry<List<String>, Object> e : changes.entrySet()) {
                root = Values.replace(root, e.getKey(), 0, e.getValue());
            }
            for (Registration r : new ArrayList<>(registrations)) {
                for (List<String> path : changes.keySet()) {
                    if (Values.related(path, r.query.path)) {
                        if (r.listener instanceof ValueEventListener) {
                            // Firebase delivers listener events later, on the Android main thread;
                            // this stub runs them on the writing thread before write returns, and
                            // it never calls onCancelled.
                            refreshValue(r, false);
                        } else {
                            refreshChildren(r);
                        }
                        break;
                    }
                }
            }
            drain();
        } finally {
            lock.unlock();
        }
    }

    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        lock.lock();
        try {
            Registration r = new Registration(query, listener);
            if (!once) {
                registrations.add(r);
            }
            refreshValue(r, true);
            drain();
        } finally {
            lock.unlock();
        }
    }

    void addChildListener(Query query, ChildEventListener listener) {
        lock.lock();
        try {
            Registration r = new Registration(query, listener);
            registrations.add(r);
            refreshChildren(r);
            drain();
        } finally {
            lock.unlock();
        }
    }

    /** Removes the listener from every registration of it on an equal query. */
    void removeListener(Query query, Object listener) {
        lock.lock();
        try {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.listener == listener && r.query.sameQuery(query)) {
                    r.active = false;
                    registrations.remove(i);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    void transaction(DatabaseReference ref, Transaction.Handler handler) {
        lock.lock();
        try {
            MutableData data = new MutableData(new MutableData.Holder(Values.childOf(root, ref.path)), ref.getKey(),
                    Collections.<String>emptyList());
            DatabaseError error = null;
            boolean committed = false;
            try {
                // This stub calls the handler exactly once, on the caller's thread, against the
                // current stored value. Firebase may call doTransaction several times, retrying
                // when the data changes underneath it.
                Transaction.Result result = handler.doTransaction(data);
                if (result != null && result.isSuccess()) {
                    Map<List<String>, Object> change = new LinkedHashMap<>();
                    change.put(ref.path, result.getNode());
                    write(change);
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError(-11, "The transaction handler threw " + e);
            }
            DatabaseError finalError = error;
            boolean finalCommitted = committed;
            DataSnapshot current = new DataSnapshot(ref, Values.childOf(root, ref.path));
            // Firebase reports a transaction's completion asynchronously; this stub calls
            // onComplete before runTransaction returns, after the write's own listener events in
            // the queue.
            pending.add(() -> handler.onComplete(finalError, finalCommitted, current));
            drain();
        } finally {
            lock.unlock();
        }
    }

    private void refreshValue(Registration r, boolean initial) {
        Object value = r.query.view(Values.childOf(root, r.query.path));
        if (!initial && Objects.equals(value, r.lastValue)) {
            return;
        }
        r.lastValue = value;
        DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), value);
        ValueEventListener listener = (ValueEventListener) r.listener;
        pending.add(() -> {
            if (r.active) {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Compares the children with those last seen and queues removed, added, changed and moved events. */
    private void refreshChildren(Registration r) {
        List<Map.Entry<String, Object>> now = r.query.children(Values.childOf(root, r.query.path));
        List<Map.Entry<String, Object>> before = r.lastChildren;
        r.lastChildren = now;
        Map<String, Object> beforeMap = toMap(before);
        Map<String, Object> nowMap = toMap(now);
        ChildEventListener listener = (ChildEventListener) r.listener;
        DatabaseReference ref = r.query.getRef();

        // the predecessor of each remaining child among the remaining children, before the change
        Map<String, String> predecessorBefore = new HashMap<>();
        String previous = null;
        for (Map.Entry<String, Object> e : before) {
            if (nowMap.containsKey(e.getKey())) {
                predecessorBefore.put(e.getKey(), previous);
                previous = e.getKey();
            } else {
                DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                pending.add(() -> {
                    if (r.active) {
                        listener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previousKey = null;
        String previousRemaining = null;
        for (Map.Entry<String, Object> e : now) {
            String key = e.getKey();
            DataSnapshot snapshot = new DataSnapshot(ref.child(key), e.getValue());
            String previousName = previousKey;
            if (!beforeMap.containsKey(key)) {
                pending.add(() -> {
                    if (r.active) {
                        listener.onChildAdded(snapshot, previousName);
                    }
                });
            } else {
                if (!Objects.equals(beforeMap.get(key), e.getValue())) {
                    pending.add(() -> {
                        if (r.active) {
                            listener.onChildChanged(snapshot, previousName);
                        }
                    });
                }
                if (!Objects.equals(predecessorBefore.get(key), previousRemaining)) {
                    pending.add(() -> {
                        if (r.active) {
                            listener.onChildMoved(snapshot, previousName);
                        }
                    });
                }
                previousRemaining = key;
            }
            previousKey = key;
        }
    }

    private static Map<String, Object> toMap(List<Map.Entry<String, Object>> entries) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : entries) {
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    /** Runs the queued events; a call made from inside a listener leaves them to the outer call. */
    private void drain() {
        if (dispatching) {
            return;
        }
        dispatching = true;
        try {
            Runnable event;
            while ((event = pending.poll()) != null) {
                event.run();
            }
        } finally {
            dispatching = false;
        }
    }
}

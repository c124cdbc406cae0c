// Stand-in for Firebase Realtime Database (not served here): a location, or its children ordered and limited, to listen to.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    private static final int BY_KEY = 0;
    private static final int BY_CHILD = 1;
    private static final int BY_VALUE = 2;

    final FirebaseDatabase database;
    final List<String> path;
    private final int orderBy;
    private final List<String> orderChild;
    /** 0: no limit. */
    private final int limitLast;

    Query(FirebaseDatabase database, List<String> path, int orderBy, List<String> orderChild, int limitLast) {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
        this.orderBy = orderBy;
        this.orderChild = orderChild;
        this.limitLast = limitLast;
    }

    Query(FirebaseDatabase database, List<String> path) {
        this(database, path, BY_KEY, Collections.<String>emptyList(), 0);
    }

    /** Children ordered by the value at this path below each of them. */
    public Query orderByChild(String path) {
        return new Query(database, this.path, BY_CHILD, Values.parsePath(path), limitLast);
    }

    /** Children ordered by their own values. */
    public Query orderByValue() {
        return new Query(database, path, BY_VALUE, Collections.<String>emptyList(), limitLast);
    }

    /** Only the last limit children in this query's order. */
    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("limitToLast needs a limit above 0, got " + limit);
        }
        return new Query(database, path, orderBy, orderChild, limit);
    }

    /** The data is in memory already: accepted and ignored. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** The listener gets the current value at once, then again on every change, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.store.addValueListener(this, listener, false);
        return listener;
    }

    /** The listener gets the current value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.store.addValueListener(this, listener, true);
    }

    /** The listener gets every existing child as added at once, then each change to the children, until removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.store.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.store.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.store.removeListener(this, listener);
    }

    // ---- used by the store

    boolean ordersOrLimits() {
        return orderBy != BY_KEY || limitLast > 0;
    }

    /** The children of the node at this query's path in the query's order, limited. */
    List<Map.Entry<String, Object>> children(Object node) {
        List<Map.Entry<String, Object>> children = Values.entries(node);
        if (orderBy != BY_KEY) {
            children.sort((a, b) -> {
                int c = Values.compare(sortValue(a.getValue()), sortValue(b.getValue()));
                return c != 0 ? c : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
            });
        }
        if (limitLast > 0 && children.size() > limitLast) {
            children = new ArrayList<>(children.subList(children.size() - limitLast, children.size()));
        }
        return children;
    }

    /** What a value listener on this query sees: the node, or for an ordered or limited query its children in order. */
    Object view(Object node) {
        if (!ordersOrLimits() || !(node instanceof Map)) {
            return node;
        }
        Map<String, Object> ordered = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children(node)) {
            ordered.put(e.getKey(), e.getValue());
        }
        return ordered.isEmpty() ? null : ordered;
    }

    private Object sortValue(Object child) {
        return orderBy == BY_VALUE ? child : Values.childOf(child, orderChild);
    }

    boolean sameQuery(Query other) {
        return path.equals(other.path) && orderBy == other.orderBy && orderChild.equals(other.orderChild)
                && limitLast == other.limitLast;
    }
}

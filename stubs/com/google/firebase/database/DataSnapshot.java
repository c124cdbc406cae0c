// Stand-in for Firebase Realtime Database (not served here): the data at a location (or under a query) at one moment.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    /** A stored node; for a query, a map of its children in the query's order. */
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    /** Plain values: Map, List, String, Long, Double or Boolean; null when absent. */
    public Object getValue() {
        return Values.plain(node);
    }

    /** The value read as the given class, its properties found by @PropertyName, getters, setters and public fields. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Beans.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        List<String> segments = Values.parsePath(path);
        return new DataSnapshot(ref.child(path), Values.childOf(node, segments));
    }

    public boolean hasChild(String path) {
        return Values.childOf(node, Values.parsePath(path)) != null;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in the order of the query that produced this snapshot (key order otherwise). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : Values.entries(node)) {
            children.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}

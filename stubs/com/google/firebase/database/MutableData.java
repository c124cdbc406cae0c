// Stand-in for Firebase Realtime Database (not served here): the data a transaction works on.
package com.google.firebase.database;

import java.util.List;

public class MutableData {

    /** The transaction's working copy of its location, shared by this object and its children. */
    static final class Holder {
        Object node;

        Holder(Object node) {
            this.node = node;
        }
    }

    private final Holder holder;
    private final String rootKey;
    private final List<String> path;

    MutableData(Holder holder, String rootKey, List<String> path) {
        this.holder = holder;
        this.rootKey = rootKey;
        this.path = path;
    }

    Object getNode() {
        return Values.childOf(holder.node, path);
    }

    public String getKey() {
        return path.isEmpty() ? rootKey : path.get(path.size() - 1);
    }

    public Object getValue() {
        return Values.plain(getNode());
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Beans.convert(getNode(), valueType);
    }

    public void setValue(Object value) {
        holder.node = Values.replace(holder.node, path, 0, Values.toNode(value, System.currentTimeMillis()));
    }

    public MutableData child(String path) {
        return new MutableData(holder, rootKey, Values.append(this.path, Values.parsePath(path)));
    }

    public boolean hasChild(String path) {
        return Values.childOf(getNode(), Values.parsePath(path)) != null;
    }
}

/*
 * Holds a row view for RecyclerView and returns it with its own type, so adapters need no cast.
 */
package nl.zalnefen.livelife.ui.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {
    private V view;

    ViewWrapper(V v) {
        super(v);
        view = v;
    }

    public V getView() {
        return view;
    }
}

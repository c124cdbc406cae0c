/*
 * Keeps a list of items for a RecyclerView and wraps each row view the subclass builds in a
 * ViewWrapper. After every list edit it sends the matching change notification, so the view stays
 * in step with the list. Binding here only sets the row's layout size.
 */
package nl.zalnefen.livelife.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A base recyclerview adapter to bind a list of items to a view type
 * T is the type of the list of items
 * V is the type of view the items are bound to
 */
public abstract class BaseRecyclerViewAdapter<T, V extends View> extends RecyclerView.Adapter<ViewWrapper<V>> {
    /**
     * getData hands out this same list, so edits made through it skip the notifications that the
     * add and remove methods send.
     */
    protected List<T> items;

    public BaseRecyclerViewAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public final ViewWrapper<V> onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewWrapper<>(onCreateItemView(parent, i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's list. Pass false
     * to hold back the redraw.
     */
    public void setItems(List<T> items, boolean shouldNotify) {
        this.items.clear();
        this.items.addAll(items);
        if (shouldNotify) {
            notifyDataSetChanged();
        }
    }

    public void setItems(List<T> items) {
        setItems(items, true);
    }

    public void addItem(T item) {
        this.items.add(item);
        notifyItemInserted(this.items.size() - 1);
    }

    public void addItem(int index, T item) {
        this.items.add(index, item);
        notifyItemInserted(index);
    }

    public void removeItem(int index) {
        this.items.remove(index);
        notifyItemRemoved(index);
        // Rows after the removed one move down by one position, so they are rebound. For example,
        // with 5 items, removing index 1 leaves 4 and refreshes the range starting at 1 with
        // length 3.
        notifyItemRangeChanged(index, getItemCount() - index);
    }

    public void removeItem(T item) {
        // Matches with equals and removes only the first equal item. An item that is not in the
        // list is ignored.
        int index = this.items.indexOf(item);
        if (index != -1) {
            removeItem(index);
        }
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int position) {
        // Out-of-range positions, such as -1 or the list size, return null instead of throwing.
        return (position > -1 && position < items.size()) ? items.get(position) : null;
    }

    public int indexOf(T object) {
        return items.indexOf(object);
    }

    protected abstract V onCreateItemView(ViewGroup parent, int i);

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<V> holder, int position) {
        V view = holder.getView();

        // Every row becomes full width and as tall as its content, replacing any layout params the
        // created view carried.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
    }

}

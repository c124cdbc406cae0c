/*
 * Base RecyclerView adapter for a fixed list of menu items with at most one selected position.
 * Each bind passes the item and whether it is the selection to the subclass. setSelection redraws
 * the old and new rows, and subclasses reach the click listener through getListener to report
 * taps.
 */
package nl.zalnefen.android.base.ui.menu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseMenuAdapter<TMenuItem extends MenuItem, TViewHolder extends BaseMenuAdapter.BaseMenuItemViewHolder> extends RecyclerView.Adapter<TViewHolder> {

    public interface OnMenuItemClickListener<T> {
        void onMenuItemClicked(T menuItem);
    }

    public static abstract class BaseMenuItemViewHolder extends RecyclerView.ViewHolder {
        protected BaseMenuItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final List<TMenuItem> mItems;
    private final OnMenuItemClickListener<TMenuItem> mListener;
    /**
     * -1 means no row is selected.
     */
    private int mSelection = -1;

    public BaseMenuAdapter(Collection<TMenuItem> items, @NonNull OnMenuItemClickListener<TMenuItem> listener) {
        // The items are copied into a new list, so later changes to the caller's collection do not
        // reach the adapter.
        mItems = new LinkedList<>(items);
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TViewHolder holder, int position) {
        onBindViewHolder(holder, position, mItems.get(position), position == mSelection);
    }

    protected abstract void onBindViewHolder(@NonNull TViewHolder holder, int position, TMenuItem item, boolean selected);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    protected OnMenuItemClickListener<TMenuItem> getListener() {
        return mListener;
    }

    public void setSelection(int position) {
        // Both the old and the new row are redrawn, so the old one loses its selected state and
        // the new one gains it.
        if (mSelection != -1) {
            notifyItemChanged(mSelection);
        }
        mSelection = position;
        if (mSelection != -1) {
            notifyItemChanged(mSelection);
        }
    }

    public void setSelection(TMenuItem menuItem) {
        // An item that is not in the list gives indexOf -1, which clears the selection.
        setSelection(mItems.indexOf(menuItem));
    }
}

/*
 * Feeds GalleryItem views from a list of GalleryItemModel entries. Every bound view gets the same
 * click listener, and updateSelection marks the one model whose ID matches as selected.
 */
package nl.zalnefen.livelife.ui.location_detail.gallery;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

public class GalleryAdapter extends BaseRecyclerViewAdapter<GalleryItemModel, GalleryItem> {

    private GalleryItem.GalleryItemOnClickListener mListener;

    public void setListener(GalleryItem.GalleryItemOnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected GalleryItem onCreateItemView(ViewGroup parent, int viewType) {
        // GalleryItem_.build inflates the item layout right away, so the view is ready for bind.
        return GalleryItem_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<GalleryItem> holder, int position) {
        // The listener is set again on each bind because views are recycled; a listener set after
        // binding reaches views only on their next bind.
        holder.getView().setGalleryItemOnClickListener(mListener);
        holder.getView().bind(getItem(position), position);
    }

    //Updates the selected item
    void updateSelection(GalleryItemModel item) {
        // A null item or null ID leaves every flag as it is, but the list is still redrawn.
        // Example: for selected ID 7 and items with IDs 3, 7 and 9, only the item with ID 7 ends
        // up selected.
        for (GalleryItemModel itemModel : items) {
            if (item != null && item.getId() != null) {
                //  Check if item has the same ID as the selected item;
                itemModel.setSelected(item.getId().equals(itemModel.getId()));
            }
        }
        // The whole list is rebound so that both the old and the new selection redraw their
        // borders.
        notifyDataSetChanged();
    }

}

/*
 * Follows the same pattern as the price-range adapter, but for location types. Each bound row
 * writes its toggles into a shared type-id map. After each bind or toggle the adapter checks
 * whether every entry is true and calls the listener, which must be set before binding. updateItem
 * drops rows with the new model's type id and reinserts the model where its translated label falls
 * in alphabetical order. getCurrentSettings returns the live map after adding the ids of rows
 * never bound.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

public class LocationTypeAdapter extends BaseRecyclerViewAdapter<LocationTypeViewModel, LocationOptionItem> {
    Map<String, Boolean> mTypesSelectedData;
    AllTypesSelectedChangeListener mListener;

    @Override
    protected LocationOptionItem onCreateItemView(ViewGroup parent, int viewType) {
        LocationOptionItem view = LocationOptionItem_.build(parent.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public LocationTypeAdapter(){
        mTypesSelectedData = new HashMap<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<LocationOptionItem> holder, int position) {
        holder.getView().setListener((id, value) -> {
            mTypesSelectedData.put(id, value);
            updateAllSelectedIfNeeded();
        });
        LocationTypeViewModel data = getData().get(position);
        mTypesSelectedData.put(data.getTypeId(), data.isSelected());
        holder.getView().bind(data);
        updateAllSelectedIfNeeded();
    }

    public void updateItem(LocationTypeViewModel newItem) {
        replaceItemInList(newItem.getTypeId(), newItem);
    }

    private void replaceItemInList(String id, LocationTypeViewModel newItem) {
        for (int i = 0; i < getItemCount(); i++) {
            // Null entries are skipped here and in addUnboundTypes, so the list may hold them.
            if (getData().get(i) == null) {
                continue;
            }
            LocationTypeViewModel oldItem = getData().get(i);
            if(oldItem.getTypeId().equals(id)) {
                getData().remove(i);
            }
        }
        addItem(getSortedPositionFor(newItem.getTranslatedLabelText()), newItem);
    }

    /**
     * Uses String.compareTo, which is case-sensitive and orders by UTF-16 code units. With labels
     * Bar and Cafe and input Bistro it returns 1; when no label is greater it returns the count.
     */
    private int getSortedPositionFor(String label){
        for(int i = 0; i < getItemCount(); i++){
            LocationTypeViewModel item = getData().get(i);
            if(item.getTranslatedLabelText().compareTo(label) > 0){
                return i;
            }
        }
        return getItemCount();
    }

    private void updateAllSelectedIfNeeded(){
        addUnboundTypes();
        boolean allSelected = true;
        for(Map.Entry<String, Boolean> entry : mTypesSelectedData.entrySet()){
            if(!allSelected || !entry.getValue()){
                allSelected = false;
            }
        }
        // Called on every bind, so scrolling rows into view reports the combined state again.
        mListener.onAllSelectedChanged(allSelected);
    }

    public void setAllTypesSelected(boolean areAllSelected) {
        for(LocationTypeViewModel viewModel : getData()){
            viewModel.setSelected(areAllSelected);
            // Updating both the models and the map keeps later binds from writing back stale
            // states.
            mTypesSelectedData.put(viewModel.getTypeId(), areAllSelected);
        }
        notifyDataSetChanged();
    }

    public void setAllTypesSelectedChangeListener(AllTypesSelectedChangeListener listener) {
        mListener=listener;
    }

    public Map<String, Boolean> getCurrentSettings() {
        addUnboundTypes();
        return mTypesSelectedData;
    }

    private void addUnboundTypes() {
        for (LocationTypeViewModel item : getData()) {
            if (item != null && !mTypesSelectedData.containsKey(item.getTypeId())) {
                mTypesSelectedData.put(item.getTypeId(), item.isSelected());
            }
        }
    }

    public interface AllTypesSelectedChangeListener {
        void onAllSelectedChanged(boolean allSelected);
    }

    public interface TypeSelectedListener {
        void onTypeSelected(String data, boolean isSelected);
    }

}

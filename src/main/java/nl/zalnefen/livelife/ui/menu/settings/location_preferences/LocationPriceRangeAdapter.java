/*
 * Backs a list of price-range checkboxes. Each bound row reports its toggles through a lambda into
 * a shared map from option id to selected state. After every bind or toggle the adapter checks
 * whether all entries are true and passes the result to the registered listener. That listener
 * must be set before any row binds or toggles, because it is called without a null check.
 * updateItem reinserts a model at a spot ordered by the option's position value, and
 * getCurrentSettings adds the ids of rows never bound before returning the live map.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.data.models.PriceRangeOption;
import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

public class LocationPriceRangeAdapter extends BaseRecyclerViewAdapter<LocationPriceRangeViewModel, LocationPriceRangeOptionItem> {
    /**
     * Keyed by option id, it holds the latest state of every option seen, including rows that have
     * scrolled out of view.
     */
    Map<String, Boolean> mSelectedRangesData;
    AllPriceRangesSelectedChangeListener mListener;


    public LocationPriceRangeAdapter(){
        mSelectedRangesData = new HashMap<>();
    }

    @Override
    protected LocationPriceRangeOptionItem onCreateItemView(ViewGroup parent, int viewType) {
        LocationPriceRangeOptionItem view = LocationPriceRangeOptionItem_.build(parent.getContext());
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<LocationPriceRangeOptionItem> holder, int position) {
        // A fresh lambda is set on each bind because recycled row views are reused for other
        // positions.
        holder.getView().setListener((id, value) -> {
            mSelectedRangesData.put(id, value);
            updateAllSelectedIfNeeded();
        });
        LocationPriceRangeViewModel data = getData().get(position);
        // Recording the model's state at bind time keeps the map in step with models changed
        // through setAllPriceRangesSelected or updateItem.
        mSelectedRangesData.put(data.getPriceRangeOption().getId(), data.isSelected());
        holder.getView().bind(data);
        updateAllSelectedIfNeeded();
    }

    public void updateItem(LocationPriceRangeViewModel newItem) {
        PriceRangeOption option = newItem.getPriceRangeOption();
        for(int i = 0; i < getItemCount(); i++){
            if(getData().get(i).getPriceRangeOption().getLanguageIdentifier().equals(option.getLanguageIdentifier())){
                removeItem(i);
            }
        }
        addItem(getSortedPositionFor((int) newItem.getPriceRangeOption().getPosition()), newItem);
    }

    /**
     * Returns the index of the first item whose position is greater than the given one, so equal
     * positions go after existing ones. For positions 1, 3, 5 and input 3 it returns 2; with none
     * greater it returns the count, which appends.
     */
    private int getSortedPositionFor(int position){
        for(int i = 0; i < getItemCount(); i++){
            LocationPriceRangeViewModel item = getData().get(i);
            if(item.getPriceRangeOption().getPosition() > position){
                return i;
            }
        }
        return getItemCount();
    }

    private void updateAllSelectedIfNeeded(){
        addUnboundRanges();
        boolean allSelected = true;
        for(Map.Entry<String, Boolean> entry : mSelectedRangesData.entrySet()){
            // Once false it stays false, and an empty map leaves the result true.
            if(!allSelected || !entry.getValue()){
                allSelected = false;
            }
        }
        mListener.onAllSelectedChanged(allSelected);
    }

    /**
     * Changes the models as well as the map, so rows rebound by notifyDataSetChanged show the new
     * state.
     */
    public void setAllPriceRangesSelected(boolean areAllSelected) {
        for(LocationPriceRangeViewModel viewModel : getData()){
            viewModel.setSelected(areAllSelected);
            mSelectedRangesData.put(viewModel.getOptionId(), areAllSelected);
        }
        notifyDataSetChanged();
    }

    public void setAllPriceRangesSelectedChangeListener(AllPriceRangesSelectedChangeListener listener) {
        mListener = listener;
    }

    public Map<String, Boolean> getCurrentSettings() {
        addUnboundRanges();
        // The returned map is the adapter's own, so later toggles show through it.
        return mSelectedRangesData;
    }

    private void addUnboundRanges() {
        for (LocationPriceRangeViewModel item : getData()) {
            if (!mSelectedRangesData.containsKey(item.getOptionId())) {
                mSelectedRangesData.put(item.getOptionId(), item.isSelected());
            }
        }
    }

    public interface AllPriceRangesSelectedChangeListener {
        void onAllSelectedChanged(boolean allSelected);
    }

    public interface PriceRangeSelectedListener {
        void onPriceRangeSelected(String data, boolean isSelected);
    }
}

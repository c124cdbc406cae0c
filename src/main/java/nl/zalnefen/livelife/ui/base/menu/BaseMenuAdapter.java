package nl.zalnefen.livelife.ui.base.menu;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMenuAdapter<Model, Row extends View> extends BaseAdapter {
    private List<Model> mOptions = new ArrayList<>();
    /**
     * Keys are positions 0 to count-1 as of the last reset. setViewSelected walks only these keys.
     */
    private SparseBooleanArray mSelectedMap;

    public BaseMenuAdapter(List<Model> options) {
        reset(options);
    }

    private void reset(List<Model> options){
        // The given list is held, not copied. Items added to it later get no selection entry and
        // read as unselected.
        this.mOptions = options;
        mSelectedMap = new SparseBooleanArray();

        //init selected map
        for (int i = 0; i < getCount(); i++) mSelectedMap.put(i, false);
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Model getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the list order or size changes.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup container) {
        Model option = mOptions.get(index);
        // A row shows what createRowView built it with, so a recycled row is not reused for another
        // position: each call builds the row for this position's item.
        convertView = createRowView(option, container.getContext(), index);
        convertView.setSelected(mSelectedMap.get(index));

        return convertView;
    }

    @NonNull
    protected abstract Row createRowView(Model option, Context context, int index);

    public abstract String getName(Context context, Model option);

    /**
     * Updates the views selectivity
     * @param index of view to set selected
     */
    public void setViewSelected(int index){
        // Only existing keys are visited. Passing an index outside 0 to count-1 clears every
        // selection.
        for (int i = 0; i < mSelectedMap.size(); i++){
            int adapterIndex = mSelectedMap.keyAt(i);
            mSelectedMap.put(adapterIndex, index == adapterIndex);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<Model> options){
        reset(options);
        notifyDataSetChanged();
    }
}

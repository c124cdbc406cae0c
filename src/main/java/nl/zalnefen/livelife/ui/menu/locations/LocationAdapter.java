/*
 * Backs a list of location rows and filters it by a search string. The one-argument setItems keeps
 * the full list in unFilteredData. The Filter runs getFilteredData, which matches name or address
 * without regard to case and sorts the matches with a search comparator. publishResults then shows
 * the matches through the two-argument setItems. Each bound LocationRow gets the shared
 * translated-text map, the row-button listener and an item click that reports position, model and
 * row, and updateTranslatedText changes that map and redraws every row.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class LocationAdapter extends BaseRecyclerViewAdapter<LocationViewModel, LocationRow> implements Filterable {

    /**
     * Rows receive this same map object through setTranslatedTexts, so a put here is seen by each
     * row at its next bind.
     */
    private Map<String, String> mTranslatedTexts = new HashMap<>();

    /**
     * Holds the result of the last search.
     */
    private List<LocationViewModel> filteredData = new ArrayList<>();
    /**
     * The source every search starts from; it is replaced only by the one-argument setItems.
     */
    private List<LocationViewModel> unFilteredData = new ArrayList<>();

    private ComparatorUtils comparatorUtils = new ComparatorUtils();

    private OnLocationClickListener mOnClickListener;
    private LocationRow.LocationClickListener mOnRowClickListener;

    public void setOnClickListener(OnLocationClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public interface OnLocationClickListener {
        void onLocationClick(int position, LocationViewModel model, LocationRow row);
    }

    @Override
    protected LocationRow onCreateItemView(ViewGroup parent, int viewType) {
        // Views are bound by id before build returns.
        return LocationRow_.build(parent.getContext());
    }

    @Override
    public void addItem(LocationViewModel item) {
        if (!exists(item)) {
            items.add(item);
        } else {
            int pos = getIndexForLocation(item);
            if (pos != -1) {
                items.remove(pos);
                items.add(item);
            }
        }
    }

    /**
     * Linear search by the model's own equals; returns the first match or -1.
     */
    private int getIndexForLocation(LocationViewModel item) {
        for (int i = 0; i < items.size(); i++) {
            LocationViewModel model = items.get(i);
            if (model.equals(item)) return i;
        }
        return -1;
    }

    /**
     * Compares by location only, while getIndexForLocation compares whole models.
     */
    private boolean exists(LocationViewModel item) {
        for (LocationViewModel model : items) {
            if (model.getLocation().equals(item.getLocation())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<LocationRow> holder, int position) {
        // The row gets the map before bind, because bind reads translations through setTexts.
        super.onBindViewHolder(holder, position);

        holder.getView().setTranslatedTexts(mTranslatedTexts);
        holder.getView().bind(getData().get(position));
        // Update the passed row with the internal LocationRowClickListener
        holder.getView().setLocationRowClickListener(mOnRowClickListener);
        // The click reports the position captured at bind time together with the model now at that
        // position in getData.
        holder.itemView.setOnClickListener(view -> mOnClickListener.onLocationClick(position, getData().get(position), holder.getView()));
    }

    public void setLocationRowClickListener(LocationRow.LocationClickListener listener) {
        this.mOnRowClickListener = listener;
    }

    @Override
    public long getItemId(int position) {
        LocationViewModel item = items.get(position);
        if (item != null && item.getLocation() != null) {
            return item.getLocation().getId().hashCode();
        }
        return -1L;
    }

    /**
     * Blocks until the stream finishes. A model is kept when its location name or address contains
     * the filter ignoring case, e.g. filter "Park" keeps a location named "City park". The matches
     * are copied into a new list and sorted with a comparator built for this filter, so
     * unFilteredData itself is never reordered.
     */
    public List<LocationViewModel> getFilteredData(String filter) {
        List<LocationViewModel> mFilteredModels =
                Single.just(unFilteredData)
                        .flatMap(list -> Flowable.fromIterable(list)
                                .filter(locationViewModel ->
                                        locationViewModel.getLocation().getName().toLowerCase().contains(filter.toLowerCase()) ||
                                                locationViewModel.getLocation().getAddress().toLowerCase().contains(filter.toLowerCase())
                                ).toList())
                        .map(f -> {
                            List<LocationViewModel> unsorted = new ArrayList<>(f);
                            Collections.sort(unsorted, comparatorUtils.getLocationSearchComparator(filter));
                            return unsorted;
                        })
                        .blockingGet();

        return mFilteredModels;
    }

    @Override
    public Filter getFilter() {

        // Each call returns a new Filter; Android runs performFiltering on a worker thread, so the
        // blocking search does not stall the UI.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String filterString = constraint.toString();

                filteredData = getFilteredData(filterString);

                FilterResults results = new FilterResults();
                results.values = filteredData;
                results.count = filteredData.size();
                return results;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Uses the two-argument setItems, so unFilteredData keeps the full list and later
                // searches still start from every location.
                setItems((List<LocationViewModel>) results.values, true);
            }
        };
    }

    @Override
    public void setItems(List<LocationViewModel> items) {
        // Stores the new list as the search source before showing it through the two-argument
        // form.
        super.setItems(items);
        unFilteredData = items;
        setItems(items, true);
    }

    public void updateTranslatedText(String key, String value) {
        // The rebind triggered here makes each row read the updated map again in setTexts.
        mTranslatedTexts.put(key, value);
        notifyDataSetChanged();
    }
}

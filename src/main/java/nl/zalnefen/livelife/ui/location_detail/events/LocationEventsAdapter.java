/*
 * Recycler adapter for a location's events. Each row is a LocationEventView bound to a view model
 * pairing the event at that position with the adapter's location, and row clicks are forwarded to
 * one outside listener. getItemViewType returns the position, so every position has its own view
 * type and a row view is only reused for the same position. onCreateItemView records each new view
 * in mLayouts at its view type index, and updateLanguageStrings walks that list so every created
 * row redraws its attendee text after the shared language map changes.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

public class LocationEventsAdapter extends BaseRecyclerViewAdapter<Event, LocationEventView> implements LocationEventView.LocationEventViewListener {

    private LocationEventView.LocationEventViewListener mListener;
    private Location mLocation;
    private Map<String, String> mLanguageStrings;
    /**
     * Indexed by view type, which equals position. Gaps are filled with null, and a new view for
     * the same type replaces the old one.
     */
    private List<LocationEventView> mLayouts;

    public LocationEventsAdapter(Map<String, String> eventLanguageStrings) {
        mLanguageStrings = eventLanguageStrings;
        mLayouts = new ArrayList<>();
    }

    public void setListener(LocationEventView.LocationEventViewListener listener) {
        mListener = listener;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    @Override
    protected LocationEventView onCreateItemView(ViewGroup parent, int viewType) {
        LocationEventView locationEventView = LocationEventView_.build(parent.getContext());
        // Example: creating type 3 while the list holds one entry adds nulls at 1 and 2, then the
        // view at 3.
        if (mLayouts.size() > viewType) {
            mLayouts.set(viewType, locationEventView);
        } else {
            while (mLayouts.size() < viewType) {
                mLayouts.add(null);
            }
            mLayouts.add(locationEventView);
        }
        // Every row gets the same map instance, so later additions by the fragment reach all rows.
        locationEventView.setLanguageStrings(mLanguageStrings);
        locationEventView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return locationEventView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<LocationEventView> holder, int position) {
        holder.getView().setListener(this);
        // setLocation must have been called before rows bind, because the row reads the location's
        // name.
        holder.getView().bind(new LocationEventViewModel(getData().get(position), mLocation));
    }

    @Override
    public void onEventClicked(Event event, Location location, LocationEventView view) {
        if (mListener != null) {
            mListener.onEventClicked(event, location, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps the index into mLayouts valid.
        return position;
    }

    void updateLanguageStrings() {
        // Skips the null gap entries.
        for (LocationEventView layout : mLayouts) {
            if (layout != null) {
                layout.updateLanguageStrings();
            }
        }
    }
}

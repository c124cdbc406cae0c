/*
 * Wraps a location as a marker item for map clustering. Position and title come from the
 * constructor, and the snippet is always null. A resource id and the location's view model travel
 * with the item for the code that draws it.
 */
package nl.zalnefen.livelife.data.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

public class MapUserClusterItem implements ClusterItem {

    private final LatLng latLng;
    private final String title;
    private int mResourceId;
    private LocationViewModel mLocation;

    public MapUserClusterItem(String title, LatLng latLng, int resourceId, LocationViewModel location) {
        this.title = title;
        this.latLng = latLng;
        mResourceId = resourceId;
        mLocation = location;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public void setResourceId(int resourceId) {
        mResourceId = resourceId;
    }

    public LocationViewModel getLocationViewModel() {
        return mLocation;
    }

    public Double getLocationRadiusInMetres() {
        // Scales the location radius by 1000, e.g. 2.5 gives 2500.0; the location must be non-null
        // here or the call throws.
        return 1000.0 * mLocation.getLocationRadius();
    }
}

/*
 * Display contract for the map screen: the presenter hands one list of location view models to the
 * map and another to the adapter.
 */
package nl.zalnefen.livelife.ui.menu.map;

import java.util.List;

import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

public interface MapView extends BaseView
{
    void setMapData( List< LocationViewModel > locationViewModels );

    void setAdapterData( List< LocationViewModel > locationViewModels );
}

/*
 * Contract through which the presenter pushes the sorted visited-place list to the screen;
 * VisitedPlacesFragment implements it.
 */
package nl.zalnefen.livelife.ui.menu.profile.visited_places;

import java.util.List;

import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

public interface VisitedPlacesView extends BaseView {
    void setVisitedPlaces(List<LocationViewModel> visitedPlaceViewModels);
}

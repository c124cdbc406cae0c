/*
 * Callbacks through which a presenter drives the opening-hours screen: price range text, location
 * refresh, leave-button visibility, a feedback email to the given addresses and the loading state.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import java.util.List;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface OpeningHoursView extends BaseView {
    void onPriceRangeReceived(String priceRange);
    void updateLocation(Location location);
    void changeLeaveLocationButtonVisibility(boolean visible);
    void sendFeedbackEmail(List<String> emails);
    void setLoading(boolean showProgressBar);
}

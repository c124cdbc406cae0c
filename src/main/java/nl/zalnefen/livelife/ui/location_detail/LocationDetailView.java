/*
 * Declares the callbacks a location detail screen offers on top of BaseView: it receives location,
 * view model, visit count and friend count updates, chat invite and pin check outcomes and loading
 * toggles, and hands back its current LocationViewModel.
 */
package nl.zalnefen.livelife.ui.location_detail;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

public interface LocationDetailView extends BaseView {

    void showRequestChatInviteDialog(final User currentUser, final RoomMetadata metadata, final Location location);

    void updateLocation(Location location);

    void updateViewModel(LocationViewModel location);

    void returnLocation(Location location);

    void onVisitCountReceived(Integer userCount);

    void updateFacebookFriendCountValue(int count);

    /**
     * pinValidated and pinInvalid report the two outcomes of a pin check; only the success case
     * carries the location.
     */
    void pinValidated(final Location currentLocation);

    void pinInvalid();

    void updateScanButton(Boolean friendsVisible);

    void showLoading();

    void hideLoading();

    LocationViewModel getLocationViewModel();
}

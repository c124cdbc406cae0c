/*
 * Screen-side contract for the location list. It receives location models, reports a pin as valid
 * or invalid, starts an action for a location, sets the loading indicator's visibility, returns a
 * user with room metadata and a location, handles a party invite code, and supplies a Context.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import android.content.Context;

import java.util.List;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.utils.location.FetchLocationAction;

public interface LocationView extends BaseView {
    void deliverLocations(List<LocationViewModel> result);

    void pinValidated(Location location);

    void pinInvalid();

    void startActionForLocation(LocationViewModel locationVM, FetchLocationAction fetchLocationAction);

    void setLoadingCircleVisibility(Integer visibility);

    void returnUser(User user, RoomMetadata roomMetadata, Location location);

    void handlePartyInvite(String inviteCode);

    Context getContext();
}

package nl.zalnefen.livelife.ui.location_search;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * View interface for searching locations and entering chats. Provides the following methods:
 * - methods for returning {@link User} and {@link Location} to be used in a dialog.
 * - triggers for when an entered pin was validated or was invalid
 */
public interface LocationSearchView extends BaseView {

    /**
     * Intent to return someone's user, usually triggered by presenter
     *
     * @param user    Selected user to start a chat with
     * @param room    the room we want to return for
     */
    void returnUser(User user, RoomMetadata room, Location timeout);

    /**
     * Intent to return a location, usually triggered by a presenter
     *
     * @param location the selected location
     */
    void returnLocation(Location location);

    /**
     * Intent to keep moving in flow of entering a private chat, usually triggered by a presenter
     *
     * @param location the selected location
     */
    void pinValidated(Location location);

    /**
     * Intent for the user to fill in a pin again
     */
    void pinInvalid();
}

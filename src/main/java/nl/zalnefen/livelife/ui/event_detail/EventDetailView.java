/*
 * Callbacks that an event detail screen implements to receive results: the location's name and
 * type, the event, each attendee user by list index, a retrieval error, a failed attendance toggle
 * and an attendee list reset.
 */
package nl.zalnefen.livelife.ui.event_detail;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;

interface EventDetailView extends BaseView {

    void retrievedName(String name);

    void retrievedType(LocationType type);

    void retrievedEvent(Event newEvent);

    void retrievedAttendeeUser(User user, int index);

    void retrieveError();

    void attendanceToggleFailed();

    void clearAttendeeUsers(int unregisteredUserCount);
}

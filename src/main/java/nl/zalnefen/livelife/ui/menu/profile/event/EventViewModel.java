/*
 * Pairs an event with the id and name of its location. The location's id and name are read once,
 * when the object is built, so later use needs no location object.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;

public class EventViewModel {

    private Event mEvent;
    private String mLocationId;
    private String mLocationName;

    /**
     * A null location throws a NullPointerException here.
     */
    public EventViewModel(Event event, Location location) {
        mEvent = event;
        mLocationId = location.getId();
        mLocationName = location.getName();
    }

    public Event getEvent() {
        return mEvent;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public String getLocationName() {
        return mLocationName;
    }
}

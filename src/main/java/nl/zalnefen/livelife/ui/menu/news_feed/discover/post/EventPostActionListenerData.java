/*
 * Click payload fired by an event row. It holds the clicked event, its location and the
 * LocationEventView that was tapped, and passes 0 to the base constructor, the same value
 * EventPostViewModel returns as its type.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventView;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolderActionListenerData;

public class EventPostActionListenerData extends DiscoverViewHolderActionListenerData {

    private Event mEvent;
    private Location mLocation;
    private LocationEventView mView;

    /**
     * Protected, so only classes in this package, such as EventPostRow, or subclasses can create
     * it.
     */
    protected EventPostActionListenerData(Event event, Location location, LocationEventView view) {
        super(0);
        mEvent = event;
        mLocation = location;
        mView = view;
    }

    public Event getEvent() {
        return mEvent;
    }

    public Location getLocation() {
        return mLocation;
    }

    public LocationEventView getView() {
        return mView;
    }
}

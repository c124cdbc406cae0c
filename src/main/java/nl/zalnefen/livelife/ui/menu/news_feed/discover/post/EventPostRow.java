/*
 * Shows one event post. bind hands the item's event and location to an embedded LocationEventView,
 * registers the row as its click listener and routes two language strings to it. A tap on the
 * event is forwarded as an EventPostActionListenerData through fireEvent, carrying the event,
 * location and tapped view.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import android.content.Context;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventView;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolder;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_event_post)
public class EventPostRow extends DiscoverViewHolder<EventPostViewModel> implements LocationEventView.LocationEventViewListener {

    @ViewById(R.id.row_item)
    LocationEventView mEvent;

    public EventPostRow(Context context) {
        super(context);
    }

    @Override
    public void bind(EventPostViewModel item) {
        // A fresh LocationEventViewModel is built from the item on every bind.
        mEvent.bind(new LocationEventViewModel(item.getEvent(), item.getLocation()));
        mEvent.setListener(this);
        // Both keys are routed to the same setter on the event view.
        addLanguageFlowables(item.getLanguageFlowables(), "527peopleAttending", mEvent::setLanguageStrings);
        addLanguageFlowables(item.getLanguageFlowables(), "527peopleAttended", mEvent::setLanguageStrings);
    }

    @Override
    public void onEventClicked(Event event, Location location, LocationEventView v) {
        // The view passed in is the tapped LocationEventView, handed on so the receiver knows
        // which view was clicked.
        fireEvent(new EventPostActionListenerData(event, location, v));
    }
}

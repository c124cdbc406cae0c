/*
 * Callbacks through which the events presenter reports either a failure or the list of received
 * events.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import java.util.List;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface LocationEventsView extends BaseView {

    void onEventsReceivedError();

    void onEventsReceivedSuccess(List<Event> eventList);
}

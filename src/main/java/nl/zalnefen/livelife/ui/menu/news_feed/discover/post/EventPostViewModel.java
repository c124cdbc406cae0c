/*
 * Feed item for an event post. It holds the event and its location, which EventPostRow reads in
 * bind. Its post text is the language flowable under the key "1600postedEvent", and its type is 0.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import io.reactivex.Flowable;

import java.util.Map;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;

public class EventPostViewModel extends DiscoverViewModel {

    private Event mEvent;
    private Location mLocation;

    public EventPostViewModel(Map<String, Flowable<String>> languageFlowables) {
        super(languageFlowables);
    }

    @Override
    public Flowable<String> getPostText() {
        // Returns null when the language map has no entry for this key, as Map.get does.
        return getLanguageFlowables().get("1600postedEvent");
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public Location getLocation() {
        return mLocation;
    }

    public Event getEvent() {
        return mEvent;
    }

    public void setEvent(Event event) {
        mEvent = event;
    }

    @Override
    public int getType() {
        return 0;
    }
}

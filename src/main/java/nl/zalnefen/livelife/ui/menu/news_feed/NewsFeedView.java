/*
 * Defines the callbacks through which the news feed presenter reports back to its screen:
 * promotion range checks, discover post lists and errors, navigation to promotion and event
 * details, stories, and location updates.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import android.location.Location;

import java.util.List;

import nl.zalnefen.livelife.data.models.Promotion;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventView;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PromotionPostActionListenerData;
import nl.zalnefen.livelife.ui.stories.StoriesViewModel;

public interface NewsFeedView extends BaseView {
    void onPromotionInRange(PromotionPostActionListenerData data);

    void onPromotionNotInRange(PromotionPostActionListenerData data);

    void onDiscoverExtended(List<DiscoverViewModel> posts);

    void onDiscoverReceived(List<DiscoverViewModel> posts);

    void onDiscoverError();

    void goToPromotionDetail(PromotionPostActionListenerData data, Promotion promotion);

    void goToEventDetail(String locationId, String eventId, LocationEventView locationEvent);

    /**
     * This is the only member that returns a value. The implementer must answer synchronously with
     * a story model for the one it is given.
     */
    StoriesViewModel getUpdatedStoryViewModel(StoriesViewModel storyViewModel);

    void onStoryChanged(StoriesViewModel storyViewModel);

    void onStoriesReceived(List<StoriesViewModel> mStoryViewModels);

    /**
     * Receives an Android Location object, and the screen uses it to refresh its location-based
     * content.
     */
    void updateLocationsWithCurrentLatLng(Location location);
}

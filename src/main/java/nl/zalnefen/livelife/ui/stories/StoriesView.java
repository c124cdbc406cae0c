package nl.zalnefen.livelife.ui.stories;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import nl.zalnefen.livelife.data.models.StoryItem;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

/**
 * The interface class for the {@link StoriesActivity}.
 */
public interface StoriesView extends BaseView {

    /**
     * Updates the user's name in the stories.
     * @param userName The name to update to.
     */
    void updateUserName(String userName);

    /**
     * Updates the user's profile picture.
     * @param userPicUrl The picture's URL.
     */
    void updateUserImageUrl(String userPicUrl);

    /**
     * Updates the location's name displayed in a story.
     * @param locationName The name to update to.
     */
    void updateLocationName(String locationName);

    /**
     * Switches over to the given {@code locationViewModel}'s details screen.
     * @param locationViewModel The VM of the location to switch to.
     */
    void goToLocation(LocationViewModel locationViewModel);

    /**
     * Returns the last known location of the user, as stored in the preferences.
     * @return The user's last known location, or {@code null} if there is none.
     */
    LatLng getLastCurrentLocationFromPrefs();

    /**
     * Hands over the whole list of story items at once. StoriesPresenter itself never calls this.
     */
    void updateStories(List<StoryItem> storyItems);

}

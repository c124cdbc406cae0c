/*
 * Holds one user's stories for display: the story list plus the user's ID, name and profile image
 * URL, each set on its own through plain accessors. Instances are Serializable and sort by the
 * timestamp of their first story item, newest first, while equality and hashing use all four
 * fields.
 */
package nl.zalnefen.livelife.ui.stories;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import nl.zalnefen.livelife.data.models.StoryItem;

public class StoriesViewModel implements Serializable, Comparable<StoriesViewModel> {

    private List<StoryItem> storyItems;
    private String mUserName;
    private String mUserProfileImgUrl;
    private String mUserId;

    public List<StoryItem> getStoryItems() {
        return storyItems;
    }

    public void setStoryItems(List<StoryItem> storyItems) {
        this.storyItems = storyItems;
    }

    /**
     * Returns the item at index 0 instead of searching the timestamps, so the result depends on
     * the list's order; a null or empty list yields null.
     */
    public StoryItem getLeastRecentStoryItem() {
        if (storyItems == null || storyItems.isEmpty())
            return null;
        return storyItems.get(0);
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserProfileImgUrl() {
        return mUserProfileImgUrl;
    }

    public void setUserProfileImgUrl(String userProfileImgUrl) {
        mUserProfileImgUrl = userProfileImgUrl;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * Sorts newer first by comparing the first items' timestamps. For example, this=100 and
     * other=200 gives Long.compare(200, 100)=1, so this sorts after other. A null or empty list on
     * either side counts as equal.
     */
    @Override
    public int compareTo(StoriesViewModel storiesViewModel) {
        if (storiesViewModel.getStoryItems() == null || getStoryItems() == null
                || storiesViewModel.getStoryItems().isEmpty() || getStoryItems().isEmpty())
            return 0;
        return Long.compare(storiesViewModel.getStoryItems().get(0).getTimestamp(), getStoryItems().get(0).getTimestamp());
    }

    /**
     * Two models are equal only when the ID, name, image URL and story list all match by
     * Objects.equals, where two nulls count as equal; the classes must match exactly, so a
     * subclass instance never equals a StoriesViewModel.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoriesViewModel that = (StoriesViewModel) o;
        return Objects.equals(mUserId, that.mUserId) &&
                Objects.equals(mUserName, that.mUserName) &&
                Objects.equals(mUserProfileImgUrl, that.mUserProfileImgUrl) &&
                Objects.equals(storyItems, that.storyItems);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal models get equal hashes.
        return Objects.hash(mUserId, mUserName, mUserProfileImgUrl, storyItems);
    }
}

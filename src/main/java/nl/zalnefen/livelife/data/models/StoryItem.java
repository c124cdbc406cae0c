/*
 * Holds one story entry: a file link, its type, a timestamp and the location it belongs to.
 * Ordering and equality both depend on the timestamp alone. Two items with the same timestamp
 * therefore compare as 0 and are also equal, which keeps compareTo consistent with equals in
 * sorted and hashed collections.
 */
package nl.zalnefen.livelife.data.models;

import java.io.Serializable;
import java.util.Objects;

public class StoryItem implements Serializable, Comparable<StoryItem> {
    private String mFileUrl;
    private Long mTimestamp;
    private String mFileType;
    private String mLocationName;
    private String mLocationId;

    public StoryItem() {
    }

    public void setFileUrl(String mFileUrl) {
        this.mFileUrl = mFileUrl;
    }
   
    public String getFileUrl() {
        return mFileUrl;
    }

    public void setTimestamp(Long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    public String getFileType() {
        return mFileType;
    }

    public void setFileType(String mFileType) {
        this.mFileType = mFileType;
    }

    public void setLocationName(String mLocationName) {
        this.mLocationName = mLocationName;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public void setLocationId(String locationId) {
        this.mLocationId = locationId;
    }

    /**
     * Sorts newest first, and items with a null timestamp go last. Equal timestamps (or both
     * null) return 0. Example: 200 vs 100 gives -1, so 200 comes first.
     */
    @Override
    public int compareTo(StoryItem storyItem) {
        // A null argument sorts after an item that has a timestamp but before an item that lacks
        // one.
        if(this.mTimestamp == null) return (storyItem != null && storyItem.getTimestamp() == null) ? 0 : 1;
        else if(storyItem == null || storyItem.getTimestamp() == null) return -1;
        // The arguments are swapped relative to natural order, and that swap is what gives
        // descending timestamps.
        return Long.compare(storyItem.getTimestamp(), this.mTimestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoryItem that = (StoryItem) o;
        // URL, type and location are ignored here, so distinct files that share a timestamp
        // collapse into one entry in a HashSet or TreeSet.
        return Objects.equals(mTimestamp, that.mTimestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTimestamp);
    }
}

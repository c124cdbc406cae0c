/*
 * Serves as the Serializable base model for one discover post. It holds the location icon, name
 * and id, plus an item id, all of which default to empty strings rather than null. It also holds a
 * map of translation Flowables keyed by string. Subclasses supply the post text as a Flowable and
 * the view type code that DiscoverAdapter uses to choose a row.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.Map;

public abstract class DiscoverViewModel implements Serializable {

    private String mLocationIcon = "";
    private String mLocationName = "";
    private String mLocationId = "";
    private String mItemId = "";

    /**
     * DiscoverViewHolder reads this map to look up keys such as the advertisement label.
     * setLanguageFlowables can replace it after construction.
     */
    private Map<String, Flowable<String>> mLanguageFlowables;

    public DiscoverViewModel(Map<String, Flowable<String>> mLanguageFlowables) {
        this.mLanguageFlowables = mLanguageFlowables;
    }

    public void setLocationIcon(String mLocationIcon) {
        this.mLocationIcon = mLocationIcon;
    }

    public String getLocationIcon() {
        return mLocationIcon;
    }

    public void setLocationName(String mLocationName) {
        this.mLocationName = mLocationName;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public void setLocationId(String mLocationId) {
        this.mLocationId = mLocationId;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public void setLanguageFlowables(Map<String, Flowable<String>> languageFlowables) {
        this.mLanguageFlowables = languageFlowables;
    }

    public void setItemId(String mItemId) {
        this.mItemId = mItemId;
    }

    public String getItemId() {
        return mItemId;
    }

    public Map<String, Flowable<String>> getLanguageFlowables() {
        return mLanguageFlowables;
    }

    /**
     * This Flowable is subscribed on every bind, and each emitted value replaces the row's title
     * text.
     */
    public abstract Flowable<String> getPostText();
    /**
     * getType must return one of DiscoverAdapter's four codes, because any other value leaves
     * onCreateItemView without a row.
     */
    public abstract int getType();
}

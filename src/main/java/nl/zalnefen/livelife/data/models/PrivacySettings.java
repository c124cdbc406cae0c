/*
 * Holds two privacy status numbers, one for location and one for story, each read from the
 * property of that name.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

public class PrivacySettings implements Serializable {

    /**
     * Boxed fields with primitive setters, so each getter returns null only until its setter has
     * run.
     */
    private Long mLocation;
    private Long mStory;

    @PropertyName("location")
    public Long getLocation() { return mLocation; }

    @PropertyName("location")
    @PropertyDefault.Long(0L)
    public void setLocation(long status) { mLocation = status; }

    @PropertyName("story")
    public Long getStory() { return mStory; }

    @PropertyName("story")
    @PropertyDefault.Long(0L)
    public void setStory(long status) { mStory = status; }

}

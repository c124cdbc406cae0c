/*
 * Models an event at a location, mapped to and from the database by the property names on its
 * accessors. Most accessors read or write one field. Attendees differ: in memory they are a list
 * of user ids, but they are written and read as a map of id to true. The Map overload of
 * setAttendees is the one named for the mapper, and the List overload is excluded from it. Times
 * are longs, and getEndTimeAsDate wraps the end time in a Date.
 */
package nl.zalnefen.livelife.data.models;

import androidx.annotation.Nullable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;
import nl.zalnefen.livelife.data.utils.Identifiable;

/**
 * An event object
 */
public class Event implements Serializable, Cloneable, Identifiable {
    @Nullable
    private String mId;

    @Nullable
    private String mLocationId;

    private boolean mCancelled;

    private long mStartTime;

    private long mEndTime;

    @Nullable
    private Double mPrice;

    @Nullable
    private String mCurrency;

    @Nullable
    private String mDescription;

    @Nullable
    private String mTitle;

    @Nullable
    private String mFileUrl;

    @Nullable
    private List<String> mAttendees;

    /**
     * Joins the location id and the event id with a colon, e.g. location "L1" and id "E7" give
     * "L1:E7"; a null part appears as the text "null".
     */
    private String getPrimaryKey() {
        return getLocationId() + ":" + getId();
    }

    @Override
    @PropertyName("id")
    public void setId(@Nullable String id) {
        mId = id;
    }

    @Override
    @PropertyName("id")
    @Nullable
    public String getId() {
        return mId;
    }

    @PropertyName("locationId")
    public void setLocationId(@Nullable String locationId) {
        mLocationId = locationId;
    }

    @PropertyName("locationId")
    @Nullable
    public String getLocationId() {
        return mLocationId;
    }

    @PropertyName("cancelled")
    @PropertyDefault.Boolean(false)
    public void setCancelled(boolean isCancelled) {
        mCancelled = isCancelled;
    }

    @PropertyName("cancelled")
    public boolean isCancelled() {
        return mCancelled;
    }

    @PropertyName("startTime")
    @PropertyDefault.Long(0)
    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    @PropertyName("startTime")
    public long getStartTime() {
        return mStartTime;
    }

    @PropertyName("endTime")
    @PropertyDefault.Long(0)
    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    @PropertyName("endTime")
    @Nullable
    public Long getEndTime() {
        // Boxes the long field, so the result is never null; an end time that was never set reads
        // as 0.
        return mEndTime;
    }

    @PropertyName("currency")
    public void setCurrency(@Nullable String currency) {
        mCurrency = currency;
    }

    @PropertyName("currency")
    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    @Exclude
    public Date getEndTimeAsDate() {
        // Treats the end time as milliseconds since the epoch, as java.util.Date does, so an end
        // time that was never set gives the epoch itself.
        return new Date(mEndTime);
    }

    @PropertyName("price")
    @PropertyDefault.Double(0)
    public void setPrice(double price) {
        // Takes a primitive, so once set through here the price is never null; before any call it
        // stays null.
        mPrice = price;
    }

    @PropertyName("price")
    @Nullable
    public Double getPrice() {
        return mPrice;
    }

    /**
     * Stored as a map of user id to true, e.g. ["u1","u2"] gives {u1:true, u2:true}. An unset
     * attendee list gives an empty map.
     */
    @PropertyName("attendees")
    public Map<String, Boolean> getAttendeesFirebase() {
        Map<String, Boolean> attendeesMap = new HashMap<>();
        if (mAttendees != null) {
            for (String userId: mAttendees) {
                attendeesMap.put(userId, true);
            }
        }
        return attendeesMap;
    }

    // Overloading the setter and receiving a map instead of a list
    @PropertyName("attendees")
    @PropertyDefault.EmptyMap
    public void setAttendees(@Nullable Map<String, Boolean> attendees) {
        // A null map leaves the current attendee list as it was rather than clearing it.
        if (attendees == null) {
            return;
        }

        // Keeps only ids whose flag is true and drops false or null flags, e.g. {u1:true,
        // u2:false, u3:null} gives [u1]; the list order follows the map's iteration order.
        List<String> newAttendees = new ArrayList<>();
        for (Map.Entry<String, Boolean> attendee: attendees.entrySet()) {
            Boolean attendedFlag = attendee.getValue();
            if (attendedFlag != null && attendedFlag) {
                newAttendees.add(attendee.getKey());
            }
        }
        mAttendees = newAttendees;
    }

    @Exclude
    public void setAttendees(@Nullable List<String> attendees) {
        // Stores the given list reference itself, so later changes to that list show in this
        // event.
        mAttendees = attendees;
    }

    @Exclude
    @Nullable
    public List<String> getAttendees() {
        return mAttendees;
    }

    @PropertyName("description")
    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @PropertyName("description")
    public void setDescription(@Nullable String mDescription) {
        this.mDescription = mDescription;
    }

    @PropertyName("fileUrl")
    @Nullable
    public String getFileUrl() {
        return mFileUrl;
    }

    @PropertyName("fileUrl")
    public void setFileUrl(@Nullable String mFileUrl) {
        this.mFileUrl = mFileUrl;
    }

    @PropertyName("title")
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @PropertyName("title")
    public void setTitle(@Nullable String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone and this event share the same
        // attendee list.
        return super.clone();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Event)) {
            return false;
        }

        Event other = (Event) obj;

        // True when any scalar field differs.
        boolean primitives = mCancelled != other.mCancelled
                || !Objects.equals(mId, other.mId)
                || !Objects.equals(mLocationId, other.mLocationId)
                || !Objects.equals(mEndTime, other.mEndTime)
                || !Objects.equals(mStartTime, other.mStartTime)
                || !Objects.equals(mPrice, other.mPrice)
                || !Objects.equals(mCurrency, other.mCurrency)
                || !Objects.equals(mDescription, other.mDescription)
                || !Objects.equals(mTitle, other.mTitle)
                || !Objects.equals(mFileUrl, other.mFileUrl);

        // Attendee lists are compared element by element, so [a] does not equal [b].
        if (mAttendees != null && other.mAttendees != null) {
            return !primitives && mAttendees.equals(other.mAttendees);
        }

        // With both lists absent, equality rests on the scalar fields alone; any mix of a null and
        // a non-null list falls through to false.
        if (mAttendees == null && other.mAttendees == null) {
            return !primitives;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so two equal events always get equal hashes.
        return Objects.hash(mId, mLocationId, mEndTime, mStartTime, mPrice,
                mDescription, mTitle, mFileUrl, mAttendees);
    }
}

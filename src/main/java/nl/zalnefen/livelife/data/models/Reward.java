/*
 * Describes a reward tied to a location, mapped to and from Firebase through @PropertyName keys.
 * Expiry and start times are Long values that Joda-Time reads as epoch milliseconds.
 * isNotExpiredOrRedeemed combines the expiry with the redeemed flag to decide whether the reward
 * is still open. Numeric and boolean setters take primitives and carry PropertyDefault values for
 * the project's mapper, while the numeric getters and isActive return boxed types that stay null
 * until set.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

import org.joda.time.DateTime;

/**
 * Implementing Cloneable is what lets the clone override call Object.clone without throwing.
 */
public class Reward implements Serializable, Cloneable {
    private String mId;
    private String mLocationId;
    private String mImage;
    private String mTitle;
    private Long mExpires;
    private Long mValidFrom;
    private boolean mRedeemed;
    private Boolean mActive;
    private Long mVisitRule;
    private String mDescription;

    public Reward() {
    }

    @PropertyName("id")
    public String getId() {
        return mId;
    }

    @PropertyName("id")
    public void setId(String id) {
        this.mId = id;
    }

    @PropertyName("locationId")
    public String getLocationId() {
        return mLocationId;
    }

    @PropertyName("locationId")
    public void setLocationId(String locationId) {
        this.mLocationId = locationId;
    }

    /**
     * Joins the location and reward ids with a colon, so location L1 and id 7 give "L1:7"; a
     * missing part appears as the text null.
     */
    private String getPrimaryKey() {
        return getLocationId() + ":" + getId();
    }

    @PropertyName("image")
    public String getImage() {
        return mImage;
    }

    @PropertyName("image")
    public void setImage(String image) {
        this.mImage = image;
    }

    @PropertyName("title")
    public String getTitle() {
        return mTitle;
    }

    @PropertyName("title")
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @PropertyName("expires")
    public Long getExpires() {
        return mExpires;
    }

    @PropertyName("expires")
    @PropertyDefault.Long(0)
    public void setExpires(long expires) {
        this.mExpires = expires;
    }

    @PropertyName("validFrom")
    public Long getValidFrom() {
        return mValidFrom;
    }

    @PropertyName("validFrom")
    @PropertyDefault.Long(0)
    public void setValidFrom(long validFrom) {
        this.mValidFrom = validFrom;
    }

    @PropertyName("redeemed")
    public boolean isRedeemed() {
        return mRedeemed;
    }

    @PropertyName("redeemed")
    @PropertyDefault.Boolean(false)
    public void setRedeemed(boolean redeemed) {
        this.mRedeemed = redeemed;
    }

    /**
     * Returns the boxed field, so callers get null rather than false when active was never set.
     */
    @PropertyName("active")
    public Boolean isActive() {
        return mActive;
    }

    @PropertyName("active")
    @PropertyDefault.Boolean(false)
    public void setActive(boolean active) {
        this.mActive = active;
    }

    @PropertyName("visitRule")
    public Long getVisitRule() {
        return mVisitRule;
    }

    /**
     * The declared default is Long.MAX_VALUE, not 0 as for the two time fields.
     */
    @PropertyName("visitRule")
    @PropertyDefault.Long(Long.MAX_VALUE)
    public void setVisitRule(long visitRule) {
        this.mVisitRule = visitRule;
    }

    @PropertyName("description")
    public String getDescription() {
        return mDescription;
    }

    @PropertyName("description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * True only when the expiry instant is later than the current time and the reward is not
     * redeemed; for example, expires 5000 gives true at now 4000 and false at now 6000.
     */
    public boolean isNotExpiredOrRedeemed(){
        // A boxed Long selects Joda's Object constructor, which reads the value as milliseconds
        // since the epoch.
        DateTime expireDateTime = new DateTime(getExpires());
        return expireDateTime.isAfter(System.currentTimeMillis()) && !isRedeemed();
    }

    /**
     * Object.clone makes a shallow field-by-field copy; every field is a String, a boxed number or
     * a boolean, so the copy shares only immutable values.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

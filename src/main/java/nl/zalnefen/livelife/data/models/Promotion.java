/*
 * Holds a reward offered at a location, each field bound to a database key through PropertyName.
 * The fields are the ids, title, image, description, validity start and expiry, the redeemed and
 * active flags, a visit rule and a minimum party size. fromViewModel builds a partial promotion
 * from a RewardViewModel, and clone makes a field-by-field copy.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;
import nl.zalnefen.livelife.data.utils.Identifiable;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

public class Promotion implements Serializable, Cloneable, Identifiable {

    private String mId;
    private String mTitle;
    private String mImage;
    /**
     * Boxed fields with primitive setters: each stays null until its setter runs. The exception is
     * the minimum party size, which its getter turns into 0.
     */
    private Long mValidFrom;
    private Long mExpires;
    private String mLocationId;
    private String mDescription;
    private boolean mRedeemed;
    private Boolean mActive;
    private Long mVisitRule;
    private Long mMinPartyMembersCount;

    public Promotion() {
    }

    @Override
    @com.google.firebase.database.PropertyName("id")
    public String getId() { return mId; }

    @Override
    @com.google.firebase.database.PropertyName("id")
    public void setId(String id) { mId = id; }

    @com.google.firebase.database.PropertyName("locationId")
    public String getLocationId() { return mLocationId; }

    @com.google.firebase.database.PropertyName("locationId")
    public void setLocationId(String locationId) { mLocationId = locationId; }

    private String getPrimaryKey() { return getLocationId() + ":" + getId(); }

    /**
     * Reads and writes the key image, even though the getter and setter have different names.
     */
    @PropertyName("image")
    public String getImageUrl() { return mImage; }

    @PropertyName("image")
    public void setImage(String image) { mImage = image; }

    @PropertyName("title")
    public String getTitle() { return mTitle; }

    @PropertyName("title")
    public void setTitle(String title) { mTitle = title; }

    @PropertyName("expires")
    public Long getExpires() { return mExpires; }

    @PropertyName("expires")
    @PropertyDefault.Long(0L)
    public void setExpires(long expires) { mExpires = expires; }

    @PropertyName("validFrom")
    public Long getValidFrom() { return mValidFrom; }

    @PropertyName("validFrom")
    @PropertyDefault.Long(0L)
    public void setValidFrom(long validFrom) { mValidFrom = validFrom; }

    @PropertyName("redeemed")
    public boolean isRedeemed() { return mRedeemed; }

    @PropertyName("redeemed")
    @PropertyDefault.Boolean(false)
    public void setRedeemed(boolean redeemed) { mRedeemed = redeemed; }

    @PropertyName("active")
    public Boolean isActive() { return mActive; }

    @PropertyName("active")
    @PropertyDefault.Boolean(false)
    public void setActive(boolean active) { mActive = active; }

    @PropertyName("visitRule")
    public Long getVisitRule() { return mVisitRule; }

    /**
     * The default annotation here is Long.MAX_VALUE, while the other numeric setters use 0.
     */
    @PropertyName("visitRule")
    @PropertyDefault.Long(Long.MAX_VALUE)
    public void setVisitRule(long visitRule) { mVisitRule = visitRule; }

    /**
     * Stored under membersCount. A null value is replaced by 0 and kept in the field, so the
     * getter changes the object the first time it meets null.
     */
    @PropertyName("membersCount")
    public Long getMinPartyMembersCount() {
        if (mMinPartyMembersCount == null)
            mMinPartyMembersCount = 0L;

        return mMinPartyMembersCount;
    }

    @PropertyName("membersCount")
    @PropertyDefault.Long(0L)
    public void setMinPartyMembersCount(long minPartyMembersCount) {
        mMinPartyMembersCount = minPartyMembersCount;
    }

    @PropertyName("description")
    public String getDescription() { return mDescription; }

    @PropertyName("description")
    public void setDescription(String description) { mDescription = description; }

    /**
     * Returns null for a null model. Otherwise it copies the location id, reward id, redeemed
     * flag, title, expiry, description and image. validFrom, active and visitRule stay null, and
     * the minimum party size reads 0. It calls model.getLocation().getId(), so the model's
     * location must be set.
     */
    @Exclude
    public static Promotion fromViewModel(RewardViewModel model) {
        if (model == null)
            return null;

        Promotion promotion = new Promotion();
        promotion.setLocationId(model.getLocation().getId());
        promotion.setId(model.getRewardId());
        promotion.setRedeemed(model.isRedeemed());
        promotion.setTitle(model.getRewardTitle());
        promotion.setExpires(model.getExpiryDate());
        promotion.setDescription(model.getDescription());
        promotion.setImage(model.getImage());
        return promotion;
    }

    /**
     * Object.clone copies each field. Every field is a String, Long, Boolean or boolean, none of
     * which can be changed, so the copy shares no mutable state with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

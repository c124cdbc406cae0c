/*
 * Stores a reward as a Room row and converts it to and from the Reward model, copying the same ten
 * values field by field in both directions. The column names are public constants so that
 * LocalUserReward, which embeds this class, can name the same columns in its own primary key.
 */
package nl.zalnefen.livelife.data.rooms.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import nl.zalnefen.livelife.data.models.Reward;

/**
 * A row is identified by the pair of reward id and location id, so one reward id can appear once
 * for each location. Both key fields are marked non-null so the key columns never hold null.
 */
@Entity(primaryKeys = { LocalReward.ID_KEY, LocalReward.LOCATION_ID_KEY })
public class LocalReward {
    public static final String ID_KEY = "id";
    public static final String LOCATION_ID_KEY = "locationId";
    public static final String IMAGE_KEY = "image";
    public static final String TITLE_KEY = "title";
    public static final String DESCRIPTION_KEY = "description";
    public static final String EXPIRES_KEY = "expires";
    public static final String REDEEMED_KEY = "redeemed";
    public static final String VALID_FROM_KEY = "validFrom";
    public static final String VISIT_RULE_KEY = "visitRule";
    public static final String ACTIVE_KEY = "active";

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public void setLocationId(String locationId) {
        mLocationId = locationId;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Long getExpires() {
        return mExpires;
    }

    public void setExpires(Long expires) {
        mExpires = expires;
    }

    public Long getValidFrom() {
        return mValidFrom;
    }

    public void setValidFrom(Long validFrom) {
        mValidFrom = validFrom;
    }

    // The field is a primitive boolean, so it never holds null here and an unset reward reads as
    // false.
    public boolean isRedeemed() {
        return mRedeemed;
    }

    // Takes a Boolean but stores it into a primitive, so passing null throws a
    // NullPointerException on unboxing.
    public void setRedeemed(Boolean redeemed) {
        mRedeemed = redeemed;
    }

    // Unlike isRedeemed, this returns the wrapper type, so callers must handle null when the
    // column is empty.
    public Boolean isActive() {
        return mActive;
    }

    public void setActive(Boolean active) {
        mActive = active;
    }

    public Long getVisitRule() {
        return mVisitRule;
    }

    public void setVisitRule(Long visitRule) {
        mVisitRule = visitRule;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    @NonNull
    @ColumnInfo(name = ID_KEY)
    private String mId;

    @NonNull
    @ColumnInfo(name = LOCATION_ID_KEY)
    private String mLocationId;

    @ColumnInfo(name = IMAGE_KEY)
    private String mImage;

    @ColumnInfo(name = TITLE_KEY)
    private String mTitle;

    @ColumnInfo(name = DESCRIPTION_KEY)
    private String mDescription;

    @ColumnInfo(name = EXPIRES_KEY)
    private Long mExpires;


    @ColumnInfo(name = VALID_FROM_KEY)
    private Long mValidFrom;

    @ColumnInfo(name = REDEEMED_KEY)
    private boolean mRedeemed;

    @ColumnInfo(name = ACTIVE_KEY)
    private Boolean mActive;

    @ColumnInfo(name = VISIT_RULE_KEY)
    private Long mVisitRule;

    // Builds a new, unowned row from the model; LocalUserReward wraps the result and supplies the
    // user id.
    public static LocalReward toLocalReward(final Reward rawReward) {
        LocalReward reward = new LocalReward();
        reward.setId(rawReward.getId());
        reward.setLocationId(rawReward.getLocationId());
        reward.setImage(rawReward.getImage());
        reward.setTitle(rawReward.getTitle());
        reward.setExpires(rawReward.getExpires());
        reward.setValidFrom(rawReward.getValidFrom());
        reward.setRedeemed(rawReward.isRedeemed());
        reward.setActive(rawReward.isActive());
        reward.setVisitRule(rawReward.getVisitRule());
        reward.setDescription(rawReward.getDescription());
        return reward;
    }

    // Inverse of toLocalReward: it copies the same ten values back into a fresh Reward, so no
    // other Reward field is carried through the row.
    public static Reward toReward(final LocalReward localReward) {
        Reward reward = new Reward();
        reward.setId(localReward.getId());
        reward.setLocationId(localReward.getLocationId());
        reward.setImage(localReward.getImage());
        reward.setTitle(localReward.getTitle());
        reward.setExpires(localReward.getExpires());
        reward.setValidFrom(localReward.getValidFrom());
        reward.setRedeemed(localReward.isRedeemed());
        reward.setActive(localReward.isActive());
        reward.setVisitRule(localReward.getVisitRule());
        reward.setDescription(localReward.getDescription());
        return reward;
    }

}

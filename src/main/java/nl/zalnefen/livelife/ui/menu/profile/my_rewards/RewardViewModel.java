/*
 * Wraps either a reward or a promotion, together with its location, into one serializable list
 * item that the rewards screen can sort, compare and display. Both constructors copy the source
 * model's values into fields once. The Location object itself is kept and read when coordinates,
 * radius or location equality are needed. Validity combines the expiry time with the redeemed
 * state. Ordering puts promotions first, then valid items, then earlier expiries, then titles.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Objects;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.Promotion;
import nl.zalnefen.livelife.data.models.Reward;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class RewardViewModel implements Serializable, Comparable<RewardViewModel> {

    private final String mTitle;
    private final Long mExpires;
    private final String mImage;
    private final String mLocationToken;
    private final String mDescription;
    private final boolean mIsRedeemed;
    private final String mRewardId;
    private final int mMinMembersCount;
    private final String mLocationTitle;
    private final String mLocationAddress;
    private final String mLocationCity;
    /**
     * Kept as a reference rather than copied into separate fields, so coordinates, radius and
     * completeEquals are read from it each time they are needed.
     */
    private final Location mLocation;
    /**
     * Not final because setIsPromotion can change it; it is false after the Reward constructor and
     * true after the Promotion constructor.
     */
    private boolean mIsPromotion;

    public RewardViewModel(Reward reward, Location location) {
        mTitle = reward.getTitle();
        mExpires = reward.getExpires();
        mImage = reward.getImage();
        mLocationToken = reward.getLocationId();
        mDescription = reward.getDescription();
        mIsRedeemed = reward.isRedeemed();
        mRewardId = reward.getId();
        mLocationTitle = location.getName();
        mLocationAddress = location.getAddress();
        mLocationCity = location.getCity();
        mLocation = location;
        // Plain rewards carry no party-size requirement, so any party size of zero or more
        // satisfies it.
        mMinMembersCount = 0;
    }

    public RewardViewModel(Promotion promotion, Location location) {
        mTitle = promotion.getTitle();
        mExpires = promotion.getExpires();
        mImage = promotion.getImageUrl();
        mLocationToken = promotion.getLocationId();
        mDescription = promotion.getDescription();
        mIsRedeemed = promotion.isRedeemed();
        mRewardId = promotion.getId();
        // Converted to int; the fragment compares it against the current party size before it
        // allows a promotion to be redeemed.
        mMinMembersCount = promotion.getMinPartyMembersCount().intValue();
        mLocationTitle = location.getName();
        mLocationAddress = location.getAddress();
        mLocationCity = location.getCity();
        mLocation = location;
        mIsPromotion = true;
    }

    public LatLng getRewardLocation() {
        return new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
    }

    public String getRewardTitle() {
        return mTitle;
    }

    public Long getExpiryDate() {
        return mExpires;
    }

    public boolean isRedeemed() {
        return mIsRedeemed;
    }

    /**
     * Valid only while the expiry instant is still in the future and the item has not been
     * redeemed; an item expiring exactly now already counts as invalid here.
     */
    public boolean isValid() {
        return (new DateTime(mExpires).isAfter(System.currentTimeMillis()) && !mIsRedeemed);
    }

    public Location getLocation() {
        return mLocation;
    }

    public String getImage() {
        return mImage;
    }

    public String getLocationToken() {
        return mLocationToken;
    }

    public String getLocationTitle() {
        return mLocationTitle;
    }

    public String getLocationCity() {
        return mLocationCity;
    }

    public String getLocationAddress() {
        return mLocationAddress;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Scales the location's stored radius by 1000, e.g. a radius of 1.5 gives 1500.0; the fragment
     * passes this value into the distance text of the not-on-location dialog.
     */
    public double getLocationRadius() {
        return 1000.0 * mLocation.getRadius();
    }

    public int getMinMembersCount() {
        return mMinMembersCount;
    }

    public void setIsPromotion(boolean isPromotion) {
        mIsPromotion = isPromotion;
    }

    public boolean isPromotion() {
        return mIsPromotion;
    }

    public String getRewardId() {
        return mRewardId;
    }

    /**
     * Sorts promotions before rewards, then valid before invalid, then by expiry ascending, then
     * by title. Example: two valid promotions expiring at 2000 and 1000 put the 1000 one first,
     * and with equal expiries the titles decide. Expiry dates are unboxed, so both must be
     * non-null, and items with equal expiries also need non-null titles.
     */
    @Override
    public int compareTo(RewardViewModel o) {
        if (isPromotion() == o.isPromotion()) { // if both promotions OR rewards
            if (isValid() == o.isValid()) {
                if (getExpiryDate().equals(o.getExpiryDate())) {
                    return getRewardTitle().compareTo(o.getRewardTitle()); // alphabetical order if dates are equal
                }
                // otherwise the one expiring later comes last
                return getExpiryDate() >= o.getExpiryDate() ? 1 : -1;
            }
            else {
                // Both items are the same kind but differ in validity: the invalid one returns 1,
                // so it sorts after the valid one.
                return !isValid() ? 1 : -1;
            }
        }
        else {
            // Reached only when exactly one side is a promotion; the non-promotion returns 1, so
            // promotions come first.
            return !isPromotion() ? 1 : -1;
        }
    }

    /**
     * Two models are equal only when these all match: ids, texts, the redeemed and promotion
     * flags, the location token and title, the truncated radius, the current validity, and
     * completeEquals on the locations. A null description, title, image, location token or
     * location title on either side makes the result false, unless both references are the same
     * object.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RewardViewModel))
            return false;

        RewardViewModel other = (RewardViewModel) o;
        if (!getRewardId().equals(other.getRewardId()))
            return false;

        if (getDescription() == null || other.getDescription() == null || !getDescription().equals(other.getDescription()))
            return false;

        if (!(isRedeemed() == other.isRedeemed()))
            return false;

        if (getRewardTitle() == null || other.getRewardTitle() == null || !getRewardTitle().equals(other.getRewardTitle()))
            return false;

        if (getImage() == null || other.getImage() == null || !getImage().equals(other.getImage()))
            return false;

        if (getLocationToken() == null || other.getLocationToken() == null || !getLocationToken().equals(other.getLocationToken()))
            return false;

        if (getLocationTitle() == null || other.getLocationTitle() == null || !getLocationTitle().equals(other.getLocationTitle()))
            return false;

        // Radii are compared after truncation to int, so 1500.2 and 1500.9 count as equal.
        if (!((int) getLocationRadius() == (int) other.getLocationRadius()))
            return false;

        if (!(isPromotion() == other.isPromotion()))
            return false;

        // Validity depends on the current time, so the result for the same pair can change once
        // the expiry passes.
        if (!(isValid() == other.isValid()))
            return false;

        return getLocation().completeEquals(other.getLocation());
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so equal models share a hash code.
        return Objects.hash(mTitle, mImage, mLocationToken, mDescription, mIsRedeemed, mRewardId, mLocationTitle, mIsPromotion);
    }

    @NotNull
    @Override
    public String toString() {
        return "RewardViewModel[title: " + getLocationTitle() + ", id: " + getRewardId() + "]";
    }
}

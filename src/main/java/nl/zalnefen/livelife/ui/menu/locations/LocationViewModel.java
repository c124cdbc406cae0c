/*
 * Wraps a Location with per-user display state for the locations list: distance from the user,
 * Facebook friend count and flag, the user's last known position and room membership. Two equality
 * checks exist. equals compares the Facebook flag, the visit count, distance within a MapUtils
 * threshold, Location.completeEquals and the friend count. equalsForLocationsList uses
 * Location.equalsForLocationsList and also compares polygon data and chat access. Several getters
 * turn a null field into a default so comparisons and callers get a value.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.Exclude;

import java.io.Serializable;
import java.util.Objects;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.UserLatLng;
import nl.zalnefen.livelife.ui.utils.MapUtils;

public class LocationViewModel implements Serializable {

    private Location mLocation;

    @Deprecated private Integer visitCount;

    private Double distanceFromUser;

    private Integer mAmountOfFacebookFriends;

    private boolean mIsUserUsingFacebook;

    private UserLatLng lastUserLatLng;

    private Boolean isInRoom;

    public LocationViewModel(Location location, Integer visitCountByUsers) {
        this.mLocation = location;
        this.visitCount = visitCountByUsers;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    @Deprecated
    public Integer getVisitCount() {
        return this.visitCount;
    }

    @Deprecated
    public void setVisitCount(Integer visitCountByUsers) {
        this.visitCount = visitCountByUsers;
    }

    public Double getDistanceFromUser() {
        return this.distanceFromUser;
    }

    public void setDistanceFromUser(Double distanceFromUser) {
        this.distanceFromUser = distanceFromUser;
    }

    /**
     * Uses the last user position, which is (0.0, 0.0) when none was set, so the result then
     * depends on the location's radius as seen from that point.
     */
    public Double getLocationRadius() {
        LatLng currentLatLng = new LatLng(getLastUserLatLng().getLat(), getLastUserLatLng().getLng());
        return getLocation().getLocationRadius(currentLatLng);
    }

    public Integer getAmountOfFacebookFriends() {
        // A null count reads as 0, so equals treats a null count and 0 as the same.
        return mAmountOfFacebookFriends == null ? 0 : mAmountOfFacebookFriends;
    }

    public void setAmountOfFacebookFriends(Integer mAmountOfFacebookFriends) {
        this.mAmountOfFacebookFriends = mAmountOfFacebookFriends;
    }

    public boolean isIsUserUsingFacebook() {
        return mIsUserUsingFacebook;
    }

    public void setIsUserUsingFacebook(boolean mIsUserUsingFacebook) {
        this.mIsUserUsingFacebook = mIsUserUsingFacebook;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LocationViewModel)) return false;
        LocationViewModel other = (LocationViewModel) obj;

        // (!a) == b is true exactly when a and b differ, so this returns false when the two
        // Facebook flags differ.
        if (!mIsUserUsingFacebook == other.isIsUserUsingFacebook()) {
            return false;
        }

        // Objects.equals lets two null visit counts match here.
        if (!Objects.equals(getVisitCount(), other.getVisitCount())) {
            return false;
        }

        // Distances need not be identical; any pair that MapUtils places within its threshold
        // counts as equal.
        if (!MapUtils.Companion.isDistanceDifferenceWithinThreshold(getDistanceFromUser(), other.getDistanceFromUser())) {
            return false;
        }

        if (!getLocation().completeEquals(other.getLocation())) {
            return false;
        }

        return Objects.equals(getAmountOfFacebookFriends(), other.getAmountOfFacebookFriends());
    }

    public boolean equalsForLocationsList(@Nullable Object location) {
        if (location == null) return false;
        if (!(location instanceof LocationViewModel)) return false;

        LocationViewModel other = (LocationViewModel) location;


        if (!mIsUserUsingFacebook == other.isIsUserUsingFacebook()) {
            return false;
        }


        // Unlike equals, a null visit count or distance on this object gives false even against an
        // otherwise identical model.
        if (getVisitCount() == null || !getVisitCount().equals(other.getVisitCount())
                || getDistanceFromUser() == null || !MapUtils.Companion.isDistanceDifferenceWithinThreshold(getDistanceFromUser(), other.getDistanceFromUser())) {
            return false;
        }

        if (!getLocation().equalsForLocationsList(other.getLocation())) {
            return false;
        }

        if (getLocation().hasPolygonArea() != other.getLocation().hasPolygonArea()) return false;

        if (!getLocation().getPolygonLatLngs().equals(other.getLocation().getPolygonLatLngs())) return false;

        // Chat access is compared too, so a change in room type or room membership makes the list
        // entry differ.
        if (!(canEnterChat() == other.canEnterChat())) return false;

        return Objects.equals(getAmountOfFacebookFriends(), other.getAmountOfFacebookFriends());
    }

    public int hashCode() {
        // Distance is kept out of the hash, since equals accepts distances within a threshold
        // rather than exact matches.
        return Objects.hash(getLocation(), getAmountOfFacebookFriends(), isIsUserUsingFacebook());
    }


    @Exclude
    public void setLastUserLatLng(UserLatLng userLatLng) {
        this.lastUserLatLng = userLatLng;
    }

    @Exclude
    public UserLatLng getLastUserLatLng() {
        // When nothing was set it returns a new (0.0, 0.0) point without storing it, so each call
        // without a setter call gets a fresh object.
        return this.lastUserLatLng == null ? new UserLatLng(0.0, 0.0) : this.lastUserLatLng;
    }

    @Exclude
    public void setIsUserInRoom(Boolean isInRoom) {
        this.isInRoom = isInRoom;
    }

    @Exclude
    public Boolean isUserInRoom() {
        // A null value means the user is not counted as in the room.
        return this.isInRoom == null ? false : this.isInRoom;
    }

    public boolean canEnterChat() {
        // The chat is open when the room type is exactly "public" or when the user is in the room.
        return getLocation().getRoomType().equals("public") || isUserInRoom();
    }
}

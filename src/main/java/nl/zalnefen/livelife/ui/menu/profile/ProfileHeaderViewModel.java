package nl.zalnefen.livelife.ui.menu.profile;

import java.io.Serializable;
import java.util.Objects;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;

/**
 * Class will be responsible for holding all the data for the header of the profile.
 */
public class ProfileHeaderViewModel implements Serializable {


    /**
     * Fields are not final because every with* method changes this instance in place and returns
     * it. A chain of with* calls therefore changes the original object, not a copy.
     */
    private LocalForumStatus mLocalForumStatus;
    private User mUser;
    private long mTrophyPosition;
    private boolean mIsUserInTopTen;
    private String mLocationName;

    /**
     * Instantiates a new Profile header view model.
     *
     * @param localForumStatus the local forum status
     * @param user             the user
     * @param trophyPosition   the trophy position
     * @param userInTopTen     the user in top ten
     * @param locationName     the location name
     * @param mayor            not used
     */
    public ProfileHeaderViewModel(LocalForumStatus localForumStatus, User user, long trophyPosition, boolean userInTopTen, String locationName, boolean mayor) {
        mLocalForumStatus = localForumStatus;
        mUser = user;
        mTrophyPosition = trophyPosition;
        mIsUserInTopTen = userInTopTen;
        this.mLocationName = locationName;
    }

    /**
     * Instantiates a new Profile header view model.
     */
    public ProfileHeaderViewModel() {
        //Empty constructor
    }

    /**
     * @return the location name
     */
    public String getLocationName(){
        return mLocationName;
    }

    /**
     * Set the location name.
     * @param locationName the location name
     * @return returns the current ProfileHeaderViewModel for method chaining
     */
    public ProfileHeaderViewModel withLocationName(String locationName){
        mLocationName = locationName;
        return this;
    }

    public LocalForumStatus getLocalForumStatus() {
        return mLocalForumStatus;
    }

    /**
     * Set local forum status profile header view model.
     *
     * @param localForumStatus the local forum status
     * @return the profile header view model
     */
    public ProfileHeaderViewModel withLocalForumStatus(LocalForumStatus localForumStatus) {
        mLocalForumStatus = localForumStatus;
        return this;
    }

    public User getUser() {
        return mUser;
    }

    /**
     * Set user profile header view model.
     *
     * @param user the user
     * @return the profile header view model
     */
    public ProfileHeaderViewModel withUser(User user) {
        mUser = user;
        return this;
    }

    public long getTrophyPosition() {
        return mTrophyPosition;
    }

    /**
     * Set trophy position profile header view model.
     *
     * @param trophyPosition the trophy position
     * @return the profile header view model
     */
    public ProfileHeaderViewModel withTrophyPosition(long trophyPosition) {
        mTrophyPosition = trophyPosition;
        return this;
    }

    public boolean isIsUserInTopTen() {
        return mIsUserInTopTen;
    }

    /**
     * Set is user in top ten profile header view model.
     *
     * @param userInTopTen the user in top ten
     * @return the profile header view model
     */
    public ProfileHeaderViewModel withIsUserInTopTen(boolean userInTopTen) {
        mIsUserInTopTen = userInTopTen;
        return this;
    }

    /**
     * Compares only the fields the header shows. The user is compared with
     * User.equalsForProfileHeader rather than equals. This method does not override equals or
     * hashCode.
     */
    public boolean equalsForProfileHeader(Object o) {
        if (!(o instanceof ProfileHeaderViewModel)) {
            return false;
        }
        ProfileHeaderViewModel model = (ProfileHeaderViewModel) o;

        // The user check is skipped when this model has no user, so a null user here matches any
        // user on the other side. a.equalsForProfileHeader(b) can differ from
        // b.equalsForProfileHeader(a).
        if (mUser != null && !mUser.equalsForProfileHeader(model.mUser)) {
            return false;
        }

        if (!Objects.equals(mLocalForumStatus, model.mLocalForumStatus)) {
            return false;
        }
        // For a long or boolean, Objects.equals boxes both values and amounts to a plain ==
        // comparison.
        if (!Objects.equals(mTrophyPosition, model.mTrophyPosition)) {
            return false;
        }
        if (!Objects.equals(mIsUserInTopTen, model.mIsUserInTopTen)) {
            return false;
        }
        if (!Objects.equals(mLocationName, model.mLocationName)) {
            return false;
        }

        return true;
    }
}

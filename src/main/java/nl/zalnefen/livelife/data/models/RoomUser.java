/*
 * Represents a chat room member with an id, a username and a like count. The id comes through
 * Identifiable, while username and likeCount map to Firebase keys.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;
import nl.zalnefen.livelife.data.utils.Identifiable;
import nl.zalnefen.livelife.ui.utils.TextUtilsKt;

public class RoomUser implements Identifiable {
    private String mUserId;
    private String mUserName;
    /**
     * Stays null until setLikeCount runs.
     */
    private Long mLikeCount;

    public RoomUser() {
    }

    @PropertyName("likeCount")
    public Long getLikeCount() {
        return mLikeCount;
    }

    @PropertyName("likeCount")
    @PropertyDefault.Long(0)
    public void setLikeCount(long likeCount) {
        this.mLikeCount = likeCount;
    }

    @PropertyName("username")
    public String getUserName() {
        return mUserName;
    }

    @PropertyName("username")
    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    @Override
    public String getId() {
        return mUserId;
    }

    @Override
    public void setId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Valid only when TextUtilsKt.isBlank returns false for both the id and the username.
     */
    public boolean isValid() {
        return !TextUtilsKt.isBlank(mUserId) && !TextUtilsKt.isBlank(mUserName);
    }
}

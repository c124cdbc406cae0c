/*
 * Pairs a user id with a like count under the database names "id" and "likeCount". It matches
 * Like, but its count is a primitive that defaults to 0.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

public class LocationLike {

    private long mCount;
    private String mUserId;

    public LocationLike() {
    }

    public LocationLike(int count, String userId) {
        // The int count widens to the long field without loss.
        mCount = count;
        mUserId = userId;
    }

    @PropertyName("id")
    public String getUserId() {
        return mUserId;
    }

    @PropertyName("id")
    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    @PropertyName("likeCount")
    public long getCount() {
        return mCount;
    }

    @PropertyName("likeCount")
    @PropertyDefault.Long(0)
    public void setCount(long mCount) {
        this.mCount = mCount;
    }
}

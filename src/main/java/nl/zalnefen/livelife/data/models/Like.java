/*
 * Pairs a user id with a like count under the database names "id" and "likeCount". The count is
 * stored boxed, so it reads as null until setLikes is called.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

public class Like implements Serializable {

    private Long mCount;
    private String mId;

    @PropertyName("likeCount")
    public Long getLikes() {
        return mCount;
    }

    @PropertyName("likeCount")
    @PropertyDefault.Long(0)
    public void setLikes(long likes) {
        this.mCount = likes;
    }

    @PropertyName("id")
    public String getUserId() {
        return mId;
    }

    @PropertyName("id")
    public void setUserId(String mId) {
        this.mId = mId;
    }
}

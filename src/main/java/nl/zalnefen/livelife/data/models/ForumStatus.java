/*
 * Holds per-forum counters: a message count, a like count and a map of visit counts keyed by
 * string. It can be built empty, from a raw HashMap as read from the database, or as a copy of
 * another instance. Values from the map and from the Object-typed setters all pass through
 * CastUtils to become Integers. The int setters are excluded from mapping and serve app code,
 * while the Object setters and the annotated getters carry the database names. Equality compares
 * all three fields.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;
import nl.zalnefen.livelife.data.utils.CastUtils;

public class ForumStatus implements Serializable {
    private Integer mMessageCount;
    private Map<String, Integer> mVisitCount;
    private Integer mLikeCount;

    public ForumStatus() {
    }

    /**
     * Any other argument type, including null, leaves every field null.
     */
    public ForumStatus(Object object) {
        if (object instanceof HashMap) {
            HashMap<String, Object> map = (HashMap<String, Object>) object;
            // Each key is read only when present, so a missing key leaves its field null.
            if (map.containsKey("messageCount")) {
                mMessageCount = CastUtils.castWithBetterError(map.get("messageCount"), Integer.class, ForumStatus.class.getName(), "messageCount", null, 0);
            }

            if (map.containsKey("visitCount")) {
                Object visitCountObject = map.get("visitCount");
                // Visit counts are taken only when the stored value is itself a HashMap; any other
                // type leaves the field null.
                if (visitCountObject instanceof HashMap) {
                    mVisitCount = CastUtils.castToMapWithBetterError((HashMap) visitCountObject, Integer.class, ForumStatus.class.getName(), "visitCount", null, 0);
                }
            }

            if (map.containsKey("likeCount")) {
                mLikeCount = CastUtils.castWithBetterError(map.get("likeCount"), Integer.class, ForumStatus.class.getName(), "likeCount", null, 0);
            }

        } else if (object instanceof ForumStatus) {
            ForumStatus forumStatus = (ForumStatus) object;
            // Copies references, so both objects share one visit count map.
            mMessageCount = forumStatus.mMessageCount;
            mVisitCount = forumStatus.mVisitCount;
            mLikeCount = forumStatus.mLikeCount;
        }
    }

    @PropertyName("messageCount")
    public Object getMessageCountFireBase() {
        return mMessageCount;
    }

    public Integer getMessageCount() {
        return mMessageCount;
    }

    @Exclude
    public void setMessageCount(int messageCount) {
        mMessageCount = messageCount;
    }

    @PropertyName("messageCount")
    @PropertyDefault.Int(0)
    public void setMessageCount(Object messageCount) {
        mMessageCount = CastUtils.castWithBetterError(messageCount, Integer.class, ForumStatus.class.getName(), "messageCount", null, 0);
    }

    @PropertyName("visitCount")
    public Map<String, Integer> getVisitCount() {
        return mVisitCount;
    }

    @PropertyName("visitCount")
    public void setVisitCount(Map<String, Object> visitCount) {
        mVisitCount = CastUtils.castToMapWithBetterError(visitCount, Integer.class, ForumStatus.class.getName(), "visitCount", null, 0);
    }

    @PropertyName("likeCount")
    public Integer getLikeCount() {
        return mLikeCount;
    }

    @Exclude
    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    @PropertyName("likeCount")
    @PropertyDefault.Int(0)
    public void setLikeCount(Object likeCount) {
        mLikeCount = CastUtils.castWithBetterError(likeCount, Integer.class, ForumStatus.class.getName(), "likeCount", null, 0);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof check and gives false; otherwise the three fields
        // are compared with null-safe equality.
        if (!(obj instanceof ForumStatus)) {
            return false;
        }
        ForumStatus forumStatus = (ForumStatus) obj;

        if (!Objects.equals(mMessageCount, forumStatus.mMessageCount)) {
            return false;
        }

        if (!Objects.equals(mLikeCount, forumStatus.mLikeCount)) {
            return false;
        }

        return Objects.equals(mVisitCount, forumStatus.mVisitCount);
    }
}

/*
 * Holds one high-score entry: the user's like count, user id, creation time, an optional global
 * like count, a global ranking position and a Flowable that supplies the row's view model. Every
 * field except the position is fixed at construction, and the position is assigned afterwards
 * through its setter. equals and hashCode compare the five scalar fields and leave out the
 * Flowable, so two holders with equal numbers but different model streams count as equal. clone
 * relies on Object.clone, a shallow field copy, so a clone shares the same Flowable instance.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import androidx.annotation.Nullable;

import io.reactivex.Flowable;

import java.util.Objects;

public class FlowableHighScoreHolder implements Cloneable {
    private final int mLikeCount;
    /**
     * The only mutable field, null until setGlobalHighScorePosition is called; it takes part in
     * equals and hashCode, so changing it while the holder is a key in a hash-based collection
     * breaks lookups.
     */
    private Integer mGlobalHighScorePosition = null;
    /**
     * Null whenever the four-argument constructor is used.
     */
    private final Integer mGlobalLikeCount;
    private final String mUserId;
    private final long mCreationTime;
    /**
     * Excluded from equals and hashCode.
     */
    private final Flowable<HighScoreViewModel> mModel;

    /**
     * The FlowableHighScore holds all the needed information to show a user's highscore entry
     * @param model a Flowable of highscore View model containing the user info
     */
    public FlowableHighScoreHolder(int likeCount, String userId, long creationTime, Flowable<HighScoreViewModel> model,
                                   @Nullable Integer globalLikeCount) {
        mLikeCount = likeCount;
        mUserId = userId;
        mCreationTime = creationTime;
        mModel = model;
        mGlobalLikeCount = globalLikeCount;
    }

    /**
     * Delegates with a null global like count.
     */
    public FlowableHighScoreHolder(int likeCount, String userId, long creationTime, Flowable<HighScoreViewModel> model) {
        this(likeCount, userId, creationTime, model, null);
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public long getCreationTime() {
        return mCreationTime;
    }

    public String getUserId() {
        return mUserId;
    }

    public Flowable<HighScoreViewModel> getModel() {
        return mModel;
    }

    /**
     * Accepts null, which returns the holder to its unset state.
     */
    public void setGlobalHighScorePosition(Integer position){
        mGlobalHighScorePosition = position;
    }

    public Integer getGlobalHighScorePosition(){
        return mGlobalHighScorePosition;
    }

    @Nullable
    public Integer getGlobalLikeCount() {
        return mGlobalLikeCount;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlowableHighScoreHolder that = (FlowableHighScoreHolder) o;
        return mLikeCount == that.mLikeCount &&
                mCreationTime == that.mCreationTime &&
                Objects.equals(mUserId, that.mUserId) &&
                Objects.equals(mGlobalHighScorePosition, that.mGlobalHighScorePosition) &&
                Objects.equals(mGlobalLikeCount, that.mGlobalLikeCount);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal holders at equal hash codes.
        return Objects.hash(mLikeCount, mUserId, mCreationTime, mGlobalHighScorePosition, mGlobalLikeCount);
    }
}

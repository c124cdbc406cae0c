/*
 * Wraps a user and a like count for one high-score row, with an optional global ranking and a
 * mutable likes text. Equality and hashing use only the user id, so two models for the same user
 * match whatever their counts or rankings.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import java.util.Objects;

import nl.zalnefen.livelife.data.models.LocationLike;
import nl.zalnefen.livelife.data.models.User;

import org.jetbrains.annotations.Nullable;

public class HighScoreViewModel {
    String mLikesText = "";
    /**
     * Fixed at construction; with a LocationLike it is taken from that like's count.
     */
    private final long mLikesCount;
    private final User mUser;

    /**
     * Null means no global rank; the row then shows no start heart.
     */
    private Integer mGlobalHighScore;

    public HighScoreViewModel(long likesCount, User user) {
        mLikesCount = likesCount;
        mUser = user;
    }

    public HighScoreViewModel(LocationLike locationLike, User user) {
        this(locationLike.getCount(), user);
    }

    public String getName() {
        return mUser.getUsername();
    }

    public long getLikesCount() {
        return mLikesCount;
    }

    public String getImageUrl() {
        return mUser.getFileUrl();
    }

    public String getUserId() {
        return mUser.getId();
    }

    public User getUser() {
        return mUser;
    }

    public String getmLikesText() {
        return mLikesText;
    }

    public void setmLikesText(String mLikesText) {
        this.mLikesText = mLikesText;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof HighScoreViewModel)) {
            return false;
        }

        // Objects.equals makes two null user ids compare equal.
        return Objects.equals(((HighScoreViewModel) obj).getUserId(), getUserId());
    }

    @Override
    public int hashCode() {
        return getUserId().hashCode();
    }

    public void setGlobalHighScore(@Nullable Integer globalHighScore) {
        mGlobalHighScore = globalHighScore;
    }

    public Integer getGlobalHighscoresRanking() {
        return mGlobalHighScore;
    }
}

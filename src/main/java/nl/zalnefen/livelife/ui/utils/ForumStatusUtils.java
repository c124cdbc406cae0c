package nl.zalnefen.livelife.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.ForumStatus;

/**
 * The forum status rules that the Forum status screen explains: stars for the age of the account,
 * the star colour for the likes received, the username colour for the messages sent, and the
 * badges of the top three.
 */
public class ForumStatusUtils {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    // One star more at each of these account ages: 1 week, 2, 4, 8 and 12 months.
    private static final long[] STAR_AGES = {7 * DAY, 61 * DAY, 122 * DAY, 244 * DAY, 365 * DAY};

    private static final int LIKES_BLACK_MAX = 100;
    private static final int LIKES_PURPLE_MAX = 250;
    private static final int MESSAGES_PLAIN_MAX = 100;
    private static final int MESSAGES_PURPLE_MAX = 750;

    private ForumStatusUtils() {
        //Private constructor for a Utils class
    }

    /**
     * @param creationTime the account's creation time in millis; null gives no stars
     */
    public static int getStarCount(@Nullable Long creationTime) {
        if (creationTime == null || creationTime <= 0) {
            return 0;
        }
        long age = System.currentTimeMillis() - creationTime;
        int stars = 0;
        for (long starAge : STAR_AGES) {
            if (age >= starAge) {
                stars++;
            }
        }
        return stars;
    }

    public static Drawable getStarOutlineDrawble(@Nullable ForumStatus forumStatus, Context context) {
        return getStarOutlineDrawble(forumStatus == null ? null : forumStatus.getLikeCount(), context);
    }

    public static Drawable getStarOutlineDrawble(@Nullable Integer likeCount, Context context) {
        return ContextCompat.getDrawable(context, starDrawable(likeCount));
    }

    public static int getUserNameColor(@Nullable ForumStatus forumStatus, Context context) {
        return getUserNameColor(forumStatus == null ? null : forumStatus.getMessageCount(), context);
    }

    public static int getUserNameColor(@Nullable Integer messageCount, Context context) {
        return ContextCompat.getColor(context, userNameColor(messageCount));
    }

    /**
     * @param locationLikesRank 1 to 3 for the top three of a location; any other rank has no badge
     */
    @ColorRes
    public static int getBadgeColor(@Nullable Integer locationLikesRank) {
        if (locationLikesRank == null) {
            return R.color.transparent;
        }
        switch (locationLikesRank) {
            case 1:
                return R.color.badge_first_place;
            case 2:
                return R.color.badge_second_place;
            case 3:
                return R.color.badge_third_place;
            default:
                return R.color.transparent;
        }
    }

    /**
     * @return the heart of the all-time top three, or null for any other position
     */
    @Nullable
    public static Drawable getHeartDrawable(int generalHighScorePosition, Context context) {
        switch (generalHighScorePosition) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.icon_circle_heart_pink);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.icon_circle_heart_purple);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.icon_circle_heart_black);
            default:
                return null;
        }
    }

    /**
     * @return whether the two statuses show differently: another star colour or another username colour
     */
    public static boolean haveVisibleDifference(@Nullable ForumStatus first, @Nullable ForumStatus second) {
        Integer firstLikes = first == null ? null : first.getLikeCount();
        Integer secondLikes = second == null ? null : second.getLikeCount();
        Integer firstMessages = first == null ? null : first.getMessageCount();
        Integer secondMessages = second == null ? null : second.getMessageCount();
        return starDrawable(firstLikes) != starDrawable(secondLikes)
                || userNameColor(firstMessages) != userNameColor(secondMessages);
    }

    private static int starDrawable(@Nullable Integer likeCount) {
        int likes = likeCount == null ? 0 : likeCount;
        if (likes <= LIKES_BLACK_MAX) {
            return R.drawable.icon_star_black;
        }
        return likes <= LIKES_PURPLE_MAX ? R.drawable.icon_star_purple : R.drawable.icon_star_pink;
    }

    @ColorRes
    private static int userNameColor(@Nullable Integer messageCount) {
        int messages = messageCount == null ? 0 : messageCount;
        if (messages <= MESSAGES_PLAIN_MAX) {
            return R.color.username_plain;
        }
        return messages <= MESSAGES_PURPLE_MAX ? R.color.username_purple : R.color.username_pink;
    }
}

/*
 * Links users to the rewards they hold, with one Room row for each user, location and reward, and
 * embeds the reward's columns from LocalReward. fromUser flattens a User's nested rewards map into
 * rows, and addToUser groups rows back into that map and sets it on the user.
 */
package nl.zalnefen.livelife.data.rooms.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.Reward;
import nl.zalnefen.livelife.data.models.User;

import timber.log.Timber;

/**
 * The key adds the user id to LocalReward's own key, so two users can hold the same reward.
 * Deleting a user's LocalUser row removes that user's rewards, and changing that id carries over
 * to these rows.
 */
@Entity(primaryKeys = { LocalUserReward.USER_ID_KEY, LocalReward.LOCATION_ID_KEY, LocalReward.ID_KEY}, foreignKeys = @ForeignKey(
        childColumns = LocalUserReward.USER_ID_KEY,
        entity       = LocalUser.class,
        onDelete     = ForeignKey.CASCADE,
        onUpdate     = ForeignKey.CASCADE,
        parentColumns = "id"
))
public class LocalUserReward {

    public static final String USER_ID_KEY = "userId";

    public void setUserId(@NonNull String userId) {
        mUserId = userId;
    }

    @NonNull
    public String getUserId() {
        return mUserId;
    }

    @ColumnInfo(name = USER_ID_KEY)
    @NonNull
    private String mUserId;

    // Embedding makes LocalReward's columns part of this table, which is why the primary key can
    // name LocalReward's id and location id columns.
    @Embedded
    @NonNull public LocalReward reward;

    // Builds a new map of location id to reward id to Reward and replaces whatever rewards the
    // user had. An empty list gives an empty map, and when a location and reward id repeat, the
    // last row wins.
    public static void addToUser(User user, List<LocalUserReward> localUserRewards) {
        Map<String, Map<String, Reward>> rewards = new HashMap<>();
        for (LocalUserReward localReward : localUserRewards) {
            Map<String, Reward> userRewards = rewards.get(localReward.reward.getLocationId());
            if (userRewards == null) {
                userRewards = new HashMap<>();
                rewards.put(localReward.reward.getLocationId(), userRewards);
            }
            userRewards.put(localReward.reward.getId(), LocalReward.toReward(localReward.reward));
        }
        user.setRewards(rewards);
    }

    // A row is kept only if it has a user id, reward id and location id, since all three form the
    // primary key; entries missing any of them are dropped without a log.
    public static List<LocalUserReward> fromUser(final User user) {
        List<LocalUserReward> userRewards = new ArrayList<>();
        Map<String, Map<String, Reward>> rewards = user.getRewards();
        if (rewards != null && rewards.size() > 0) {
            for (String locationId : rewards.keySet()) {
                Map<String, Reward> locationRewards = rewards.get(locationId);
                if (locationRewards == null) {
                    continue;
                }
                for (String rewardId : locationRewards.keySet()) {
                    LocalUserReward userReward = new LocalUserReward();
                    // Generics are erased at runtime, so a value that is not a Reward can still
                    // sit in the map. Such values, and null values, are logged and skipped.
                    if (!(locationRewards.get(rewardId) instanceof Reward)) {
                        Timber.e("could not cast user reward to Reward");
                        continue;
                    }
                    userReward.reward = LocalReward.toLocalReward(locationRewards.get(rewardId));
                    userReward.setUserId(user.getId());
                    if (userReward.getUserId() != null && userReward.reward != null
                            && userReward.reward.getId() != null && userReward.reward.getLocationId() != null) {
                        userRewards.add(userReward);
                    }
                }
            }
        }
        return userRewards;
    }

}

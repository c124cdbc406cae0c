package nl.zalnefen.livelife.data.rooms.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.data.models.User;

/**
 * Local blocked user, for storing in the Room database
 */
@Entity(primaryKeys = {"userId", "blockedUserId"}, foreignKeys = {@ForeignKey(childColumns = "userId", parentColumns = "id", entity = LocalUser.class, onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)})
public class LocalBlockedUser {

    @NonNull
    @ColumnInfo
    public String userId;

    @NonNull
    @ColumnInfo
    public String blockedUserId;

    /**
     * Create LocalBlockedUsers from a User.
     *
     * @param user User
     * @return List of LocalBlockedUsers, including the id of the User. Need for relation.
     */
    public static List<LocalBlockedUser> fromUser(User user) {
        // Entries are dropped when the user id or blocked id is null. Duplicate ids give equal
        // primary keys, so REPLACE stores one row, e.g. ["a","a"] yields one stored row.
        List<LocalBlockedUser> result = new ArrayList<>();
        if (user.getBlockedUsers() == null || user.getBlockedUsers().isEmpty()) {
            return result;
        }
        LocalBlockedUser local;
        for (String id : user.getBlockedUsers()) {
            local = new LocalBlockedUser();
            local.blockedUserId = id;
            local.userId = user.getId();
            if (local.userId != null && local.blockedUserId != null) result.add(local);
        }

        return result;
    }

    /**
     * Helper function to add a list of LocalBlockedUser to a User the right way.
     * @param user User
     * @param blocked List of LocalBlockedUsers
     */
    public static void addToUser(User user, List<LocalBlockedUser> blocked) {
        if (blocked == null || user == null) {
            return;
        }

        // The list order is kept. A null user or list leaves the User untouched, while an empty
        // list sets an empty blocked list.
        List<String> blockedUserList = new ArrayList<>(blocked.size());
        for (LocalBlockedUser b : blocked) {
            blockedUserList.add(b.blockedUserId);
        }
        user.setBlockedUsers(blockedUserList);
    }
}

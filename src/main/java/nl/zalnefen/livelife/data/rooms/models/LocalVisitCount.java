/*
 * Stores how many times a user visited each location, with one Room row for each user and location
 * id. fromUser turns the visit count map inside a User's ForumStatus into rows, and addToUser
 * turns rows back into that map.
 */
package nl.zalnefen.livelife.data.rooms.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.ForumStatus;
import nl.zalnefen.livelife.data.models.User;

/**
 * Rows depend on a LocalUser with the same id; deleting that user deletes its counts, and changing
 * its id updates them.
 */
@Entity(primaryKeys = {
        "userId",
        "locationId"
}, foreignKeys = @ForeignKey(
        childColumns = "userId",
        entity       = LocalUser.class,
        onDelete     = ForeignKey.CASCADE,
        onUpdate     = ForeignKey.CASCADE,
        parentColumns = "id"))
public class LocalVisitCount {

    @ColumnInfo
    @NonNull
    public String userId;
    @ColumnInfo
    @NonNull
    public String locationId;
    @ColumnInfo
    public Integer visitCount;

    // Returns an empty list when there is no forum status or no counts. Entries with a null
    // location, user id or count are skipped, because the key columns are non-null and a null
    // count carries nothing.
    public static List<LocalVisitCount> fromUser(final User user) {
        List<LocalVisitCount> visitCounts = new ArrayList<>();
        ForumStatus forumStatus = user.getForumStatus();
        if (forumStatus != null) {
            if (forumStatus.getVisitCount() != null && !forumStatus.getVisitCount().isEmpty()) {
                Map<String, Integer> visitCount = forumStatus.getVisitCount();
                for (String locationId : visitCount.keySet()) {
                    LocalVisitCount localVisitCount = new LocalVisitCount();
                    localVisitCount.locationId = locationId;
                    localVisitCount.userId = user.getId();
                    localVisitCount.visitCount = visitCount.get(locationId);
                    if (localVisitCount.locationId != null && localVisitCount.userId != null && localVisitCount.visitCount != null) {
                        visitCounts.add(localVisitCount);
                    }
                }
            }
        }
        return visitCounts;
    }

    public static void addToUser(User user, List<LocalVisitCount> visitCounts) {
        Map<String, Object> visitCount;
        // Nothing changes for a null user, a null list or an empty list, so any counts already on
        // the user are kept.
        if (user == null || visitCounts == null || visitCounts.isEmpty()) {
            return;
        }
        // When a location id repeats, the last row wins. The new map replaces the user's existing
        // counts rather than merging with them.
        visitCount = new HashMap<>();
        for (LocalVisitCount localVisitCount : visitCounts) {
            visitCount.put(localVisitCount.locationId, localVisitCount.visitCount);
        }

        ForumStatus forumStatus = user.getForumStatus();
        // A missing ForumStatus is created and attached first, so the counts have somewhere to go.
        if (forumStatus == null) {
            forumStatus = new ForumStatus();
            user.setForumStatus(forumStatus);
        }
        forumStatus.setVisitCount(visitCount);
    }

}

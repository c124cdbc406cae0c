/*
 * Gathers a LocalUser and all its child rows into one object that Room fills from a query on
 * LocalUser, and converts between that shape and the domain User. Each @Relation list holds the
 * rows whose userId equals the LocalUser id. createUser and fromUser mirror each other: one
 * assembles a User from the parts, and the other splits a User into rows ready to insert.
 */
package nl.zalnefen.livelife.data.rooms.models;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

import nl.zalnefen.livelife.data.models.User;

public class CompleteUser {
    @Embedded
    public LocalUser user;
    @Relation(entity = LocalUserReward.class, parentColumn = "id", entityColumn = "userId")
    public List<LocalUserReward> rewards;
    @Relation(entity = LocalBlockedUser.class, parentColumn = "id", entityColumn = "userId")
    public List<LocalBlockedUser> blocked;
    @Relation(entity = LocalVisitCount.class, parentColumn = "id", entityColumn = "userId")
    public List<LocalVisitCount> visitCounts;
    @Relation(entity = LocalLocationTypePreference.class, parentColumn = "id", entityColumn = "userId")
    public List<LocalLocationTypePreference> locationTypePreferences;
    @Relation(entity = LocalPriceRangePreference.class, parentColumn = "id", entityColumn = "userId")
    public List<LocalPriceRangePreference> priceRangePreferences;

    /**
     * Create a user object from this CompleteUser
     * @param completeUser the CompleteUser
     * @return created User object
     */
    public static User createUser(CompleteUser completeUser) {
        // completeUser must be non-null. The base User is built first because each helper below
        // adds its data to it. The two preference helpers share the user's Preferences: whichever
        // finds it missing creates it, and the other reuses it.
        User user = LocalUser.createUser(completeUser.user);
        LocalUserReward.addToUser(user, completeUser.rewards);
        LocalBlockedUser.addToUser(user, completeUser.blocked);
        LocalVisitCount.addToUser(user, completeUser.visitCounts);
        LocalLocationTypePreference.addtoUser(user, completeUser.locationTypePreferences);
        LocalPriceRangePreference.addtoUser(user, completeUser.priceRangePreferences);
        return user;
    }

    /**
     * Convert User object to CompleteUser object.
     *
     * @param user the User to convert
     * @return CompleteUser
     */
    public static CompleteUser fromUser(User user) {
        CompleteUser completeUser = new CompleteUser();
        completeUser.user = LocalUser.createLocalUser(user);
        completeUser.rewards = LocalUserReward.fromUser(user);
        // This list and the two preference lists take userId from user.getId() and drop entries
        // with a null id, so a user without an id gives empty lists.
        completeUser.blocked = LocalBlockedUser.fromUser(user);
        completeUser.visitCounts = LocalVisitCount.fromUser(user);
        completeUser.locationTypePreferences = LocalLocationTypePreference.fromUser(user);
        completeUser.priceRangePreferences = LocalPriceRangePreference.fromUser(user);
        return completeUser;
    }
}

package nl.zalnefen.livelife.data.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import io.reactivex.Single;

import java.util.List;

import nl.zalnefen.livelife.data.rooms.models.CompleteUser;
import nl.zalnefen.livelife.data.rooms.models.LocalBlockedUser;
import nl.zalnefen.livelife.data.rooms.models.LocalLocationTypePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalPriceRangePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalUser;
import nl.zalnefen.livelife.data.rooms.models.LocalUserReward;
import nl.zalnefen.livelife.data.rooms.models.LocalVisitCount;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Blocked users and both preference tables reference LocalUser.id with CASCADE, so insert the user
 * before them. Deleting a user removes its rows in those tables. requestUser reads the user and
 * all its related lists in one transaction. Room's Single fails with EmptyResultSetException when
 * no user matches. The WHERE 1 IS 1 clause in deleteTableUser is always true, so it deletes every
 * user.
 */
@Dao
public interface UserDao {

    /**
     * Remove a user with the id
     *
     * @param id id of the user
     */
    @Query("DELETE FROM LocalUser WHERE id IS (:id)")
    void deleteUser(String id);

    /**
     * Request the user from the database
     *
     * @param id key
     * @return Single CompleteUser
     */
    @Transaction
    @Query("SELECT * FROM LocalUser WHERE id IS (:id)")
    Single<CompleteUser> requestUser(String id);

    /**
     * Insert a LocalUser into the database
     *
     * @param localUser LocalUser
     */
    @Insert(onConflict = REPLACE)
    void insertUser(LocalUser localUser);

    /**
     * Insert a List of LocalBlockedUsers
     *
     * @param blockedUsers List of LocalBlockedUsers
     */
    @Insert(onConflict = REPLACE)
    void insertBlockedUsers(List<LocalBlockedUser> blockedUsers);

    /**
     * Delete all user data in the database
     */
    @Query("DELETE FROM LocalUser WHERE 1 IS 1;")
    void deleteTableUser();

    /**
     * Insert a List of LocalUserRewards
     *
     * @param localUserRewards List of LocalUserRewards
     */
    @Insert(onConflict = REPLACE)
    void insertRewards(List<LocalUserReward> localUserRewards);

    /**
     * Insert a List of LocalVisitCount
     *
     * @param visitCounts List of LocalVisitCount
     */
    @Insert(onConflict = REPLACE)
    void insertVisitCount(List<LocalVisitCount> visitCounts);

    /**
     * Insert a List of LocalLocationTypePreference
     *
     * @param typePreferenceList List of LocalLocationTypePreference
     */
    @Insert(onConflict = REPLACE)
    void insertLocationTypePref(List<LocalLocationTypePreference> typePreferenceList);

    /**
     * Insert a List of LocalPriceRangePreference
     *
     * @param priceRangePreferenceList List of LocalPriceRangePreference
     */
    @Insert(onConflict = REPLACE)
    void insertPriceRangePref(List<LocalPriceRangePreference> priceRangePreferenceList);
}

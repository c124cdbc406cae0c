package nl.zalnefen.livelife.data.rooms.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.Flowable;

import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Rows are keyed by id, but getForumStatus reads only the first row returned. The two-count
 * constructor leaves id at 0, so statuses built with it replace one another on insert.
 */
@Dao
public interface ForumStatusDao {
    /**
     * Delete all data in this table
     */
    @Query("DELETE FROM LocalForumStatus")
    public void deleteTable();

    /**
     * Insert or update a LocalForumStatus to the database
     *
     * @param forumStatus LocalForumStatus
     */
    @Insert(onConflict = REPLACE)
    void insertForumStatus(LocalForumStatus forumStatus);

    /**
     * Return the stored forum status as a Flowable object.
     * When the data changes the flowable gets notified.
     *
     * @return the stored forum status, else null data
     */
    @Query("SELECT * FROM LocalForumStatus")
    public Flowable<LocalForumStatus> getForumStatus();
}

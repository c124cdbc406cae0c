package nl.zalnefen.livelife.data.rooms.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * Local model for persistently storing the status of the Forum
 */
@Entity
public class LocalForumStatus {

    @PrimaryKey
    private int id;

    @ColumnInfo(name = "likeCount")
    private int likeCount;

    @ColumnInfo(name = "messageCount")
    private int messageCount;

    public LocalForumStatus() {
    }

    /**
     * Create a local forum status, ignore note to use the other constructor for Room
     * @param likeCount The amount of likes
     * @param messageCount The amount of messages
     */
    @Ignore
    public LocalForumStatus(int likeCount, int messageCount) {
        // id stays 0, so every status built here shares primary key 0 and replaces the previous
        // one on insert.
        this.likeCount = likeCount;
        this.messageCount = messageCount;
    }

    public int getId() {
        return id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public int getMessageCount() {
        return this.messageCount;
    }

    /**
     * Two statuses are equal only when id and both counts match. Objects.equals boxes the ints,
     * which compares them by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocalForumStatus)) {
            return false;
        }
        LocalForumStatus other = (LocalForumStatus) obj;

        if (!Objects.equals(this.id, other.id)) {
            return false;
        }

        if (!Objects.equals(this.likeCount, other.likeCount)) {
            return false;
        }

        return Objects.equals(this.messageCount, other.messageCount);
    }
}

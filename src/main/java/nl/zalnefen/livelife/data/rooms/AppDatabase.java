/*
 * Declares the app's local Room database: the nine listed entity classes become its tables, and
 * three abstract accessors give callers the DAOs for reading and writing them, with Room
 * generating the implementation at build time.
 */
package nl.zalnefen.livelife.data.rooms;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import nl.zalnefen.livelife.data.rooms.dao.ForumStatusDao;
import nl.zalnefen.livelife.data.rooms.dao.LanguageDao;
import nl.zalnefen.livelife.data.rooms.dao.UserDao;
import nl.zalnefen.livelife.data.rooms.models.Language;
import nl.zalnefen.livelife.data.rooms.models.LocalBlockedUser;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;
import nl.zalnefen.livelife.data.rooms.models.LocalLocationTypePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalPriceRangePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalReward;
import nl.zalnefen.livelife.data.rooms.models.LocalUser;
import nl.zalnefen.livelife.data.rooms.models.LocalUserReward;
import nl.zalnefen.livelife.data.rooms.models.LocalVisitCount;

/**
 * With exportSchema false, no schema file is written. Changing any listed entity therefore needs a
 * higher version plus a migration or fallback, since Room checks the stored schema when opening.
 */
@Database(entities = {LocalUser.class, LocalUserReward.class, LocalReward.class, LocalBlockedUser.class,
        LocalVisitCount.class, LocalLocationTypePreference.class, LocalPriceRangePreference.class,
        LocalForumStatus.class, Language.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
    public abstract ForumStatusDao forumStatusDao();
    public abstract LanguageDao languageDao();
}

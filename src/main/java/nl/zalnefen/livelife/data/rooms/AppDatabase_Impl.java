/*
 * Creates, opens and checks the app's local SQLite schema, and hands out the data-access objects
 * that work on it. createOpenHelper wraps a RoomOpenHelper delegate that builds the nine tables on
 * first use, drops them for destructive recreation, and compares the schema found on disk against
 * the expected one after a migration. Every open turns on foreign-key enforcement, so the
 * cascading links from the per-user tables to LocalUser take effect, and starts the invalidation
 * tracker over the same nine tables. clearAllTables empties every table in one transaction, then
 * checkpoints and compacts the file. The three DAO getters each build their object once and share
 * it afterwards.
 */
package nl.zalnefen.livelife.data.rooms;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import nl.zalnefen.livelife.data.rooms.dao.ForumStatusDao;
import nl.zalnefen.livelife.data.rooms.dao.ForumStatusDao_Impl;
import nl.zalnefen.livelife.data.rooms.dao.LanguageDao;
import nl.zalnefen.livelife.data.rooms.dao.LanguageDao_Impl;
import nl.zalnefen.livelife.data.rooms.dao.UserDao;
import nl.zalnefen.livelife.data.rooms.dao.UserDao_Impl;

/**
 * Concrete database for AppDatabase; the DDL strings, the expected TableInfo definitions, the
 * invalidation-tracker table list and the DELETE list in clearAllTables all name the same nine
 * tables, so adding or changing a table means editing all four places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Made on the first userDao() call and reused after that; volatile so a thread that skips the
  // lock still sees a fully built object.
  private volatile UserDao _userDao;

  // Built lazily by forumStatusDao() under the same double-checked lock as _userDao.
  private volatile ForumStatusDao _forumStatusDao;

  // Built lazily by languageDao() under the same double-checked lock as _userDao.
  private volatile LanguageDao _languageDao;

  // Returns the helper that opens the named database file; the delegate below supplies the schema
  // steps that RoomOpenHelper runs on create, open and migrate.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; the two hash strings after the delegate let
    // RoomOpenHelper tell whether an existing file's identity hash matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, emailVerified, creationDate and userAccessLevel are NOT NULL; the other columns
        // accept null, which is how validateMigration lists them as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUser` (`id` TEXT NOT NULL, `username` TEXT, `emailVerified` INTEGER NOT NULL, `facebookId` TEXT, `messageCount` INTEGER, `likeCount` INTEGER, `creationDate` INTEGER NOT NULL, `creationTime` INTEGER, `email` TEXT, `roomId` TEXT, `fileType` TEXT, `fileUrl` TEXT, `isActive` INTEGER, `userAccessLevel` INTEGER NOT NULL, `party` TEXT, `chat` INTEGER, `likes` INTEGER, `friendJoins` INTEGER, `recentStories` INTEGER, `location` INTEGER, `story` INTEGER, `distance` INTEGER, `saveTime` INTEGER, PRIMARY KEY(`id`))");
        // Three-part key (userId, locationId, id), so the same reward id may appear once per user
        // and location; deleting or re-keying a LocalUser row cascades here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserReward` (`userId` TEXT NOT NULL, `id` TEXT NOT NULL, `locationId` TEXT NOT NULL, `title` TEXT, `expires` INTEGER, `validFrom` INTEGER, `image` TEXT, `redeemed` INTEGER NOT NULL, `visitRule` INTEGER, `active` INTEGER, `description` TEXT, PRIMARY KEY(`userId`, `locationId`, `id`), FOREIGN KEY(`userId`) REFERENCES `LocalUser`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same reward columns as LocalUserReward but without userId or a foreign key, so these
        // rows survive when users are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalReward` (`id` TEXT NOT NULL, `locationId` TEXT NOT NULL, `title` TEXT, `expires` INTEGER, `validFrom` INTEGER, `image` TEXT, `redeemed` INTEGER NOT NULL, `visitRule` INTEGER, `active` INTEGER, `description` TEXT, PRIMARY KEY(`id`, `locationId`))");
        // Each (userId, blockedUserId) pair is stored at most once; only userId is tied to
        // LocalUser, so blockedUserId can name a user that has no local row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalBlockedUser` (`userId` TEXT NOT NULL, `blockedUserId` TEXT NOT NULL, PRIMARY KEY(`userId`, `blockedUserId`), FOREIGN KEY(`userId`) REFERENCES `LocalUser`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One visit count per user and location; visitCount may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalVisitCount` (`userId` TEXT NOT NULL, `locationId` TEXT NOT NULL, `visitCount` INTEGER, PRIMARY KEY(`userId`, `locationId`), FOREIGN KEY(`userId`) REFERENCES `LocalUser`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One enabled flag per user and location type, removed along with its user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalLocationTypePreference` (`userId` TEXT NOT NULL, `locationType` TEXT NOT NULL, `enabled` INTEGER, PRIMARY KEY(`userId`, `locationType`), FOREIGN KEY(`userId`) REFERENCES `LocalUser`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One enabled flag per user and price range, removed along with its user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalPriceRangePreference` (`userId` TEXT NOT NULL, `priceRange` TEXT NOT NULL, `enabled` INTEGER, PRIMARY KEY(`userId`, `priceRange`), FOREIGN KEY(`userId`) REFERENCES `LocalUser`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed by an integer id rather than text; both counters are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalForumStatus` (`id` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `messageCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`LANGUAGE_ID` TEXT NOT NULL, `LANGUAGE_KEY` TEXT, PRIMARY KEY(`LANGUAGE_ID`))");
        // The master table sits outside the nine entity tables, so dropAllTables, clearAllTables
        // and the invalidation tracker all leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with this id, overwriting any earlier hash rather
        // than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fdb346efc37dfe9ce13ff8e5e7c455e')");
      }

      // Removes the nine entity tables but not room_master_table; IF EXISTS lets this run against
      // a file that is missing some of them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LocalUser`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserReward`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalReward`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalBlockedUser`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalVisitCount`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalLocationTypePreference`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalPriceRangePreference`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalForumStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `Language`");
      }

      // Passes the freshly created database to each registered callback in list order; a null list
      // is skipped.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open: it keeps the handle, then enables enforcement, because SQLite starts
      // each connection with foreign keys off and the CASCADE clauses would otherwise do nothing.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up before the user callbacks, so writes they make can already be
        // observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears full-text-search sync triggers before migrations run; none of these tables is
      // full-text.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, as onPreMigrate only drops triggers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds on
      // disk, throwing IllegalStateException at the first mismatch with both versions in the
      // message. The last Column argument is the column's place in the primary key, with 0 meaning
      // not part of it.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 23 matches the 23 columns in the LocalUser CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLocalUser = new HashMap<String, TableInfo.Column>(23);
        _columnsLocalUser.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLocalUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsLocalUser.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", true, 0));
        _columnsLocalUser.put("facebookId", new TableInfo.Column("facebookId", "TEXT", false, 0));
        _columnsLocalUser.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", false, 0));
        _columnsLocalUser.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", false, 0));
        _columnsLocalUser.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0));
        _columnsLocalUser.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", false, 0));
        _columnsLocalUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsLocalUser.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0));
        _columnsLocalUser.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0));
        _columnsLocalUser.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0));
        _columnsLocalUser.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0));
        _columnsLocalUser.put("userAccessLevel", new TableInfo.Column("userAccessLevel", "INTEGER", true, 0));
        _columnsLocalUser.put("party", new TableInfo.Column("party", "TEXT", false, 0));
        _columnsLocalUser.put("chat", new TableInfo.Column("chat", "INTEGER", false, 0));
        _columnsLocalUser.put("likes", new TableInfo.Column("likes", "INTEGER", false, 0));
        _columnsLocalUser.put("friendJoins", new TableInfo.Column("friendJoins", "INTEGER", false, 0));
        _columnsLocalUser.put("recentStories", new TableInfo.Column("recentStories", "INTEGER", false, 0));
        _columnsLocalUser.put("location", new TableInfo.Column("location", "INTEGER", false, 0));
        _columnsLocalUser.put("story", new TableInfo.Column("story", "INTEGER", false, 0));
        _columnsLocalUser.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0));
        _columnsLocalUser.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", false, 0));
        // Empty sets, because LocalUser references no other table and declares no index; an index
        // added on disk alone would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUser = new TableInfo("LocalUser", _columnsLocalUser, _foreignKeysLocalUser, _indicesLocalUser);
        final TableInfo _existingLocalUser = TableInfo.read(_db, "LocalUser");
        // TableInfo.equals compares name, columns, foreign keys and indices, so a type,
        // nullability or key-order difference in any column throws.
        if (!_infoLocalUser.equals(_existingLocalUser)) {
          throw new IllegalStateException("Migration didn't properly handle LocalUser(nl.zalnefen.livelife.data.rooms.models.LocalUser).\n"
                  + " Expected:\n" + _infoLocalUser + "\n"
                  + " Found:\n" + _existingLocalUser);
        }
        // Key positions follow the PRIMARY KEY clause, not column order: userId is 1, locationId 2
        // and id 3, although id is declared before locationId in the table.
        final HashMap<String, TableInfo.Column> _columnsLocalUserReward = new HashMap<String, TableInfo.Column>(11);
        _columnsLocalUserReward.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsLocalUserReward.put("id", new TableInfo.Column("id", "TEXT", true, 3));
        _columnsLocalUserReward.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 2));
        _columnsLocalUserReward.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLocalUserReward.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0));
        _columnsLocalUserReward.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", false, 0));
        _columnsLocalUserReward.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsLocalUserReward.put("redeemed", new TableInfo.Column("redeemed", "INTEGER", true, 0));
        _columnsLocalUserReward.put("visitRule", new TableInfo.Column("visitRule", "INTEGER", false, 0));
        _columnsLocalUserReward.put("active", new TableInfo.Column("active", "INTEGER", false, 0));
        _columnsLocalUserReward.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalUserReward = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the DDL clause: userId points at LocalUser.id with CASCADE on both delete and
        // update.
        _foreignKeysLocalUserReward.add(new TableInfo.ForeignKey("LocalUser", "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocalUserReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalUserReward = new TableInfo("LocalUserReward", _columnsLocalUserReward, _foreignKeysLocalUserReward, _indicesLocalUserReward);
        final TableInfo _existingLocalUserReward = TableInfo.read(_db, "LocalUserReward");
        if (!_infoLocalUserReward.equals(_existingLocalUserReward)) {
          throw new IllegalStateException("Migration didn't properly handle LocalUserReward(nl.zalnefen.livelife.data.rooms.models.LocalUserReward).\n"
                  + " Expected:\n" + _infoLocalUserReward + "\n"
                  + " Found:\n" + _existingLocalUserReward);
        }
        // Key order (id 1, locationId 2) matches PRIMARY KEY(id, locationId); there is no foreign
        // key to expect.
        final HashMap<String, TableInfo.Column> _columnsLocalReward = new HashMap<String, TableInfo.Column>(10);
        _columnsLocalReward.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsLocalReward.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 2));
        _columnsLocalReward.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLocalReward.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0));
        _columnsLocalReward.put("validFrom", new TableInfo.Column("validFrom", "INTEGER", false, 0));
        _columnsLocalReward.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsLocalReward.put("redeemed", new TableInfo.Column("redeemed", "INTEGER", true, 0));
        _columnsLocalReward.put("visitRule", new TableInfo.Column("visitRule", "INTEGER", false, 0));
        _columnsLocalReward.put("active", new TableInfo.Column("active", "INTEGER", false, 0));
        _columnsLocalReward.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalReward = new TableInfo("LocalReward", _columnsLocalReward, _foreignKeysLocalReward, _indicesLocalReward);
        final TableInfo _existingLocalReward = TableInfo.read(_db, "LocalReward");
        if (!_infoLocalReward.equals(_existingLocalReward)) {
          throw new IllegalStateException("Migration didn't properly handle LocalReward(nl.zalnefen.livelife.data.rooms.models.LocalReward).\n"
                  + " Expected:\n" + _infoLocalReward + "\n"
                  + " Found:\n" + _existingLocalReward);
        }
        // Both columns form the key, in the order userId then blockedUserId.
        final HashMap<String, TableInfo.Column> _columnsLocalBlockedUser = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalBlockedUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsLocalBlockedUser.put("blockedUserId", new TableInfo.Column("blockedUserId", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalBlockedUser = new HashSet<TableInfo.ForeignKey>(1);
        // The only expected link is from userId; blockedUserId must carry no foreign key on disk.
        _foreignKeysLocalBlockedUser.add(new TableInfo.ForeignKey("LocalUser", "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocalBlockedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalBlockedUser = new TableInfo("LocalBlockedUser", _columnsLocalBlockedUser, _foreignKeysLocalBlockedUser, _indicesLocalBlockedUser);
        final TableInfo _existingLocalBlockedUser = TableInfo.read(_db, "LocalBlockedUser");
        if (!_infoLocalBlockedUser.equals(_existingLocalBlockedUser)) {
          throw new IllegalStateException("Migration didn't properly handle LocalBlockedUser(nl.zalnefen.livelife.data.rooms.models.LocalBlockedUser).\n"
                  + " Expected:\n" + _infoLocalBlockedUser + "\n"
                  + " Found:\n" + _existingLocalBlockedUser);
        }
        // visitCount is the only column outside the key and the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsLocalVisitCount = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalVisitCount.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsLocalVisitCount.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 2));
        _columnsLocalVisitCount.put("visitCount", new TableInfo.Column("visitCount", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalVisitCount = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocalVisitCount.add(new TableInfo.ForeignKey("LocalUser", "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocalVisitCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalVisitCount = new TableInfo("LocalVisitCount", _columnsLocalVisitCount, _foreignKeysLocalVisitCount, _indicesLocalVisitCount);
        final TableInfo _existingLocalVisitCount = TableInfo.read(_db, "LocalVisitCount");
        if (!_infoLocalVisitCount.equals(_existingLocalVisitCount)) {
          throw new IllegalStateException("Migration didn't properly handle LocalVisitCount(nl.zalnefen.livelife.data.rooms.models.LocalVisitCount).\n"
                  + " Expected:\n" + _infoLocalVisitCount + "\n"
                  + " Found:\n" + _existingLocalVisitCount);
        }
        // Key is userId then locationType; enabled is nullable.
        final HashMap<String, TableInfo.Column> _columnsLocalLocationTypePreference = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalLocationTypePreference.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsLocalLocationTypePreference.put("locationType", new TableInfo.Column("locationType", "TEXT", true, 2));
        _columnsLocalLocationTypePreference.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalLocationTypePreference = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocalLocationTypePreference.add(new TableInfo.ForeignKey("LocalUser", "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocalLocationTypePreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalLocationTypePreference = new TableInfo("LocalLocationTypePreference", _columnsLocalLocationTypePreference, _foreignKeysLocalLocationTypePreference, _indicesLocalLocationTypePreference);
        final TableInfo _existingLocalLocationTypePreference = TableInfo.read(_db, "LocalLocationTypePreference");
        if (!_infoLocalLocationTypePreference.equals(_existingLocalLocationTypePreference)) {
          throw new IllegalStateException("Migration didn't properly handle LocalLocationTypePreference(nl.zalnefen.livelife.data.rooms.models.LocalLocationTypePreference).\n"
                  + " Expected:\n" + _infoLocalLocationTypePreference + "\n"
                  + " Found:\n" + _existingLocalLocationTypePreference);
        }
        // Key is userId then priceRange; enabled is nullable.
        final HashMap<String, TableInfo.Column> _columnsLocalPriceRangePreference = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalPriceRangePreference.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsLocalPriceRangePreference.put("priceRange", new TableInfo.Column("priceRange", "TEXT", true, 2));
        _columnsLocalPriceRangePreference.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalPriceRangePreference = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocalPriceRangePreference.add(new TableInfo.ForeignKey("LocalUser", "CASCADE", "CASCADE", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocalPriceRangePreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalPriceRangePreference = new TableInfo("LocalPriceRangePreference", _columnsLocalPriceRangePreference, _foreignKeysLocalPriceRangePreference, _indicesLocalPriceRangePreference);
        final TableInfo _existingLocalPriceRangePreference = TableInfo.read(_db, "LocalPriceRangePreference");
        if (!_infoLocalPriceRangePreference.equals(_existingLocalPriceRangePreference)) {
          throw new IllegalStateException("Migration didn't properly handle LocalPriceRangePreference(nl.zalnefen.livelife.data.rooms.models.LocalPriceRangePreference).\n"
                  + " Expected:\n" + _infoLocalPriceRangePreference + "\n"
                  + " Found:\n" + _existingLocalPriceRangePreference);
        }
        // All three columns are expected NOT NULL, matching the CREATE statement for
        // LocalForumStatus.
        final HashMap<String, TableInfo.Column> _columnsLocalForumStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalForumStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocalForumStatus.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0));
        _columnsLocalForumStatus.put("messageCount", new TableInfo.Column("messageCount", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalForumStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalForumStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalForumStatus = new TableInfo("LocalForumStatus", _columnsLocalForumStatus, _foreignKeysLocalForumStatus, _indicesLocalForumStatus);
        final TableInfo _existingLocalForumStatus = TableInfo.read(_db, "LocalForumStatus");
        if (!_infoLocalForumStatus.equals(_existingLocalForumStatus)) {
          throw new IllegalStateException("Migration didn't properly handle LocalForumStatus(nl.zalnefen.livelife.data.rooms.models.LocalForumStatus).\n"
                  + " Expected:\n" + _infoLocalForumStatus + "\n"
                  + " Found:\n" + _existingLocalForumStatus);
        }
        // Upper-case column names must match the DDL exactly, as the map keys are compared as
        // plain strings.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(2);
        _columnsLanguage.put("LANGUAGE_ID", new TableInfo.Column("LANGUAGE_ID", "TEXT", true, 1));
        _columnsLanguage.put("LANGUAGE_KEY", new TableInfo.Column("LANGUAGE_KEY", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("Language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "Language");
        if (!_infoLanguage.equals(_existingLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle Language(nl.zalnefen.livelife.data.rooms.models.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
      }
    }, "6fdb346efc37dfe9ce13ff8e5e7c455e", "a4c24bc0e116524c900b76dfed76498f");
    // Uses the caller's context and file name; the callback built above is what runs schema
    // creation and checks on open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation behind the helper is
    // chosen by whoever builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches the same nine tables that the schema creates; the empty maps mean there are no shadow
  // tables and no views to map back to base tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalUser","LocalUserReward","LocalReward","LocalBlockedUser","LocalVisitCount","LocalLocationTypePreference","LocalPriceRangePreference","LocalForumStatus","Language");
  }

  // Empties all nine tables but keeps the schema and room_master_table, and throws if called on
  // the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Lollipop and later can defer foreign-key checks to commit; older versions instead switch
    // enforcement off for the whole clear.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // Turned off before the transaction starts, since SQLite ignores a change to foreign_keys
      // inside an open transaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers checks until commit, so removing parent rows before child rows cannot fail
        // part-way through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // LocalUser goes first; with cascades on, its child rows in the four linked tables are
      // already gone before their own DELETE runs.
      _db.execSQL("DELETE FROM `LocalUser`");
      _db.execSQL("DELETE FROM `LocalUserReward`");
      _db.execSQL("DELETE FROM `LocalReward`");
      _db.execSQL("DELETE FROM `LocalBlockedUser`");
      _db.execSQL("DELETE FROM `LocalVisitCount`");
      _db.execSQL("DELETE FROM `LocalLocationTypePreference`");
      _db.execSQL("DELETE FROM `LocalPriceRangePreference`");
      _db.execSQL("DELETE FROM `LocalForumStatus`");
      _db.execSQL("DELETE FROM `Language`");
      // Marks success only after every DELETE has run; an exception before this line rolls all of
      // them back in endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and, on old
      // versions, enforcement is switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies the log back into the main file before compaction; the cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read serves the common case, and the second check under
  // the lock stops two threads from each building a UserDao_Impl.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy, locked creation as userDao(), for the forum status DAO.
  @Override
  public ForumStatusDao forumStatusDao() {
    if (_forumStatusDao != null) {
      return _forumStatusDao;
    } else {
      synchronized(this) {
        if(_forumStatusDao == null) {
          _forumStatusDao = new ForumStatusDao_Impl(this);
        }
        return _forumStatusDao;
      }
    }
  }

  // Same lazy, locked creation as userDao(), for the language DAO.
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }
}

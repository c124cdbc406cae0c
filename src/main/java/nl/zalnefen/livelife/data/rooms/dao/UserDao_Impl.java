/*
 * Stores a user and five kinds of per-user child rows in SQLite through Room, and reads them back
 * as one CompleteUser. The constructor builds one insertion adapter per table and two shared
 * delete statements. Each insert or delete method wraps its single statement in its own
 * transaction. requestUser does its work only when subscribed to: inside a transaction it reads
 * the LocalUser row, collects the user ids into five maps, and passes each map to a fetch helper
 * that fills the map's lists with a userId IN (...) query. The helpers split key sets larger than
 * Room's bind-parameter cap into chunks by calling themselves.
 */
package nl.zalnefen.livelife.data.rooms.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import nl.zalnefen.livelife.data.rooms.models.CompleteUser;
import nl.zalnefen.livelife.data.rooms.models.LocalBlockedUser;
import nl.zalnefen.livelife.data.rooms.models.LocalLocationTypePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalPriceRangePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalReward;
import nl.zalnefen.livelife.data.rooms.models.LocalUser;
import nl.zalnefen.livelife.data.rooms.models.LocalUserReward;
import nl.zalnefen.livelife.data.rooms.models.LocalVisitCount;

/**
 * The only state is the database handle and the statement helpers built once in the constructor.
 * No rows are cached, so every read queries SQLite again and every write goes straight to the
 * tables.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement and transaction in this class runs against. Transactions begun
   * here nest with any transaction the caller already holds on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Writes LocalUser rows with INSERT OR REPLACE, so saving a row that collides with an existing
   * unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalUser;

  /**
   * Writes reward rows that pair an owner userId with the flattened fields of a nested
   * LocalReward.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalUserReward;

  /**
   * Writes userId and blockedUserId pairs taken from the model's public fields.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalBlockedUser;

  /**
   * Writes per-user, per-location visit counts. An existing row that conflicts on a unique key is
   * replaced.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalVisitCount;

  /**
   * Writes per-user flags for location types. A flag can be stored as NULL, 1 or 0.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalLocationTypePreference;

  /**
   * Writes per-user flags for price ranges. A flag can be stored as NULL, 1 or 0.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalPriceRangePreference;

  /**
   * Reusable statement that empties LocalUser. It is acquired and released around each
   * deleteTableUser call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTableUser;

  /**
   * Reusable statement that deletes the LocalUser rows matching one bound id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  /**
   * Builds every statement helper up front. Each helper only holds the database and its SQL text;
   * the statement is compiled when the helper is first acquired or used for an insert.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalUser = new EntityInsertionAdapter<LocalUser>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders follow the column list in order. bind below must fill positions 1 to
        // 23 in exactly that order, so adding or moving a column means changing both this string
        // and the bind calls.
        return "INSERT OR REPLACE INTO `LocalUser`(`id`,`username`,`emailVerified`,`facebookId`,`messageCount`,`likeCount`,`creationDate`,`creationTime`,`email`,`roomId`,`fileType`,`fileUrl`,`isActive`,`userAccessLevel`,`party`,`chat`,`likes`,`friendJoins`,`recentStories`,`location`,`story`,`distance`,`saveTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUser value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        // requestUser turns any nonzero value back into true.
        _tmp = value.isEmailVerified() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getFacebookId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFacebookId());
        }
        if (value.getMessageCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMessageCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLikeCount());
        }
        stmt.bindLong(7, value.getCreationDate());
        if (value.getCreationTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreationTime());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRoomId());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileType());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileUrl());
        }
        // Nullable flags go through an Integer so that all three states survive: null is stored as
        // NULL, true as 1 and false as 0. requestUser reverses this mapping exactly.
        final Integer _tmp_1;
        if (value.isActive() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isActive() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        stmt.bindLong(14, value.getUserAccessLevel());
        // getPartyId fills the column named party. requestUser reads that same column back into
        // setPartyId.
        if (value.getPartyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPartyId());
        }
        final Integer _tmp_2;
        if (value.isChat() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isChat() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isLikes() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isLikes() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isFriendJoins() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isFriendJoins() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isRecentStories() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isRecentStories() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        // location, story, distance and saveTime are bound as 64-bit integers and read back with
        // getLong. A null value stays NULL rather than becoming 0.
        if (value.getLocation() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getLocation());
        }
        if (value.getStory() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStory());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDistance());
        }
        if (value.getSaveTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getSaveTime());
        }
      }
    };
    this.__insertionAdapterOfLocalUserReward = new EntityInsertionAdapter<LocalUserReward>(__db) {
      @Override
      public String createQuery() {
        // The 11 columns are the owner's userId followed by the ten fields of the reward held in
        // value.reward. This matches the column list that the reward fetch helper selects.
        return "INSERT OR REPLACE INTO `LocalUserReward`(`userId`,`id`,`locationId`,`title`,`expires`,`validFrom`,`image`,`redeemed`,`visitRule`,`active`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalUserReward value) {
        // The owner id is bound first and apart from the reward, so a reward row keeps its userId
        // even when the nested reward is missing.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // The nested reward is read once into a local, so all ten reward columns come from the
        // same object.
        final LocalReward _tmpReward = value.reward;
        if (_tmpReward != null) {
          if (_tmpReward.getId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpReward.getId());
          }
          if (_tmpReward.getLocationId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpReward.getLocationId());
          }
          if (_tmpReward.getTitle() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpReward.getTitle());
          }
          if (_tmpReward.getExpires() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, _tmpReward.getExpires());
          }
          if (_tmpReward.getValidFrom() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmpReward.getValidFrom());
          }
          if (_tmpReward.getImage() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpReward.getImage());
          }
          final int _tmp;
          // redeemed is bound without a null check, as 1 for true or 0 for false.
          _tmp = _tmpReward.isRedeemed() ? 1 : 0;
          stmt.bindLong(8, _tmp);
          if (_tmpReward.getVisitRule() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpReward.getVisitRule());
          }
          final Integer _tmp_1;
          if (_tmpReward.isActive() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpReward.isActive() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_1);
          }
          if (_tmpReward.getDescription() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpReward.getDescription());
          }
        } else {
          // Every reward position is bound NULL when there is no reward. This statement is reused
          // for each element of a list, and a position left unbound would keep the value bound for
          // the previous element.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__insertionAdapterOfLocalBlockedUser = new EntityInsertionAdapter<LocalBlockedUser>(__db) {
      @Override
      public String createQuery() {
        // Both values come straight from the model's public fields. A null field is stored as
        // NULL.
        return "INSERT OR REPLACE INTO `LocalBlockedUser`(`userId`,`blockedUserId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalBlockedUser value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.blockedUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.blockedUserId);
        }
      }
    };
    this.__insertionAdapterOfLocalVisitCount = new EntityInsertionAdapter<LocalVisitCount>(__db) {
      @Override
      public String createQuery() {
        // visitCount is a nullable number here, so an unknown count is stored as NULL rather than
        // 0. The visit-count fetch helper keeps that distinction when reading back.
        return "INSERT OR REPLACE INTO `LocalVisitCount`(`userId`,`locationId`,`visitCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalVisitCount value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.locationId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.locationId);
        }
        if (value.visitCount == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.visitCount);
        }
      }
    };
    this.__insertionAdapterOfLocalLocationTypePreference = new EntityInsertionAdapter<LocalLocationTypePreference>(__db) {
      @Override
      public String createQuery() {
        // userId and locationType are stored as text. enabled goes through the same three-state
        // conversion used for the nullable user flags.
        return "INSERT OR REPLACE INTO `LocalLocationTypePreference`(`userId`,`locationType`,`enabled`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalLocationTypePreference value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.locationType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.locationType);
        }
        final Integer _tmp;
        // A null enabled becomes NULL, true becomes 1 and false becomes 0.
        if (value.enabled == null) {
          _tmp = null;
        } else {
          _tmp = value.enabled ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLocalPriceRangePreference = new EntityInsertionAdapter<LocalPriceRangePreference>(__db) {
      @Override
      public String createQuery() {
        // This has the same shape as the location-type preference, with priceRange as the second
        // text column.
        return "INSERT OR REPLACE INTO `LocalPriceRangePreference`(`userId`,`priceRange`,`enabled`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPriceRangePreference value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.priceRange == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.priceRange);
        }
        final Integer _tmp;
        // The three-state conversion for enabled matches the location-type adapter, so both
        // preference kinds read back the same way.
        if (value.enabled == null) {
          _tmp = null;
        } else {
          _tmp = value.enabled ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteTableUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition 1 IS 1 holds for every row, so this removes every LocalUser row. The
        // reward, blocked, visit-count and preference tables are not touched by this statement.
        final String _query = "DELETE FROM LocalUser WHERE 1 IS 1;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS is used instead of =, so a bound NULL matches rows whose id is NULL. With = a null id
        // would match no row.
        final String _query = "DELETE FROM LocalUser WHERE id IS (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(LocalUser user) {
    // Room's check that this blocking call is not made inside a suspending transaction, because
    // the method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
      // endTransaction in finally rolls the write back and the exception reaches the caller.
      __insertionAdapterOfLocalUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRewards(List<LocalUserReward> localUserRewards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. Either every reward row is stored, or none
      // is if any insert throws partway through.
      __insertionAdapterOfLocalUserReward.insert(localUserRewards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBlockedUsers(List<LocalBlockedUser> localBlockedUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on one reused statement. An empty list commits
      // a transaction that changes nothing.
      __insertionAdapterOfLocalBlockedUser.insert(localBlockedUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVisitCount(List<LocalVisitCount> visitCounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Visit counts for one call commit together. A failure on one element undoes the rows
      // already written in this call.
      __insertionAdapterOfLocalVisitCount.insert(visitCounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLocationTypePref(List<LocalLocationTypePreference> localLocationTypePreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The preference rows in the list are committed as one unit, following the same begin, mark
      // and end pattern as the other inserts.
      __insertionAdapterOfLocalLocationTypePreference.insert(localLocationTypePreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPriceRangePref(List<LocalPriceRangePreference> localPriceRangePreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The price-range rows in the list commit together, or roll back together if an insert
      // throws.
      __insertionAdapterOfLocalPriceRangePreference.insert(localPriceRangePreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTableUser() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction. The shared statement is therefore handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTableUser.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTableUser.release(_stmt);
    }
  }

  @Override
  public void deleteUser(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    // The id is bound before the transaction opens. A null id is bound as NULL, which the IS
    // comparison matches against rows whose id is NULL.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed back while this
      // transaction is still using it.
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public Single<CompleteUser> requestUser(String id) {
    // IS (?) lets a null id select rows whose id is NULL, the same matching rule deleteUser uses.
    final String _sql = "SELECT * FROM LocalUser WHERE id IS (?)";
    // The query has one argument slot and is bound right away, before any subscriber exists. Every
    // subscription then runs with this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // fromCallable defers the read until subscription, so it runs on whatever thread subscribes.
    // Each subscription runs the whole callable again.
    return Single.fromCallable(new Callable<CompleteUser>() {
      @Override
      public CompleteUser call() throws Exception {
        // The transaction lets the user row and the five child queries read one consistent state.
        // Without it, a write landing between the queries could pair a user row with child rows
        // from a different moment.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Column indexes are looked up once by name before any row is read.
            // getColumnIndexOrThrow throws if a column the mapping needs is absent from the
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfUserAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccessLevel");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "party");
            final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfFriendJoins = CursorUtil.getColumnIndexOrThrow(_cursor, "friendJoins");
            final int _cursorIndexOfRecentStories = CursorUtil.getColumnIndexOrThrow(_cursor, "recentStories");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfStory = CursorUtil.getColumnIndexOrThrow(_cursor, "story");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
            // There is one map per relation, keyed by user id. Each value is the list that the
            // matching fetch helper appends to and that becomes a field of the result.
            final ArrayMap<String, ArrayList<LocalUserReward>> _collectionReward = new ArrayMap<String, ArrayList<LocalUserReward>>();
            final ArrayMap<String, ArrayList<LocalBlockedUser>> _collectionBlocked = new ArrayMap<String, ArrayList<LocalBlockedUser>>();
            final ArrayMap<String, ArrayList<LocalVisitCount>> _collectionVisitCounts = new ArrayMap<String, ArrayList<LocalVisitCount>>();
            final ArrayMap<String, ArrayList<LocalLocationTypePreference>> _collectionLocationTypePreferences = new ArrayMap<String, ArrayList<LocalLocationTypePreference>>();
            final ArrayMap<String, ArrayList<LocalPriceRangePreference>> _collectionPriceRangePreferences = new ArrayMap<String, ArrayList<LocalPriceRangePreference>>();
            // This first pass only registers ids. A row with a NULL id gets no entry. A repeated
            // id reuses the list already in the map, so duplicates share one list.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocalUserReward> _tmpRewardsCollection = _collectionReward.get(_tmpKey);
                if (_tmpRewardsCollection == null) {
                  _tmpRewardsCollection = new ArrayList<LocalUserReward>();
                  _collectionReward.put(_tmpKey, _tmpRewardsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocalBlockedUser> _tmpBlockedCollection = _collectionBlocked.get(_tmpKey_1);
                if (_tmpBlockedCollection == null) {
                  _tmpBlockedCollection = new ArrayList<LocalBlockedUser>();
                  _collectionBlocked.put(_tmpKey_1, _tmpBlockedCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocalVisitCount> _tmpVisitCountsCollection = _collectionVisitCounts.get(_tmpKey_2);
                if (_tmpVisitCountsCollection == null) {
                  _tmpVisitCountsCollection = new ArrayList<LocalVisitCount>();
                  _collectionVisitCounts.put(_tmpKey_2, _tmpVisitCountsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocalLocationTypePreference> _tmpLocationTypePreferencesCollection = _collectionLocationTypePreferences.get(_tmpKey_3);
                if (_tmpLocationTypePreferencesCollection == null) {
                  _tmpLocationTypePreferencesCollection = new ArrayList<LocalLocationTypePreference>();
                  _collectionLocationTypePreferences.put(_tmpKey_3, _tmpLocationTypePreferencesCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                ArrayList<LocalPriceRangePreference> _tmpPriceRangePreferencesCollection = _collectionPriceRangePreferences.get(_tmpKey_4);
                if (_tmpPriceRangePreferencesCollection == null) {
                  _tmpPriceRangePreferencesCollection = new ArrayList<LocalPriceRangePreference>();
                  _collectionPriceRangePreferences.put(_tmpKey_4, _tmpPriceRangePreferencesCollection);
                }
              }
            }
            // Rewinds the cursor after the collection pass. The result is later built from the
            // first row alone, through moveToFirst.
            _cursor.moveToPosition(-1);
            // Each helper appends to the lists already stored in its map. After these five calls,
            // each registered id's list holds the child rows whose userId equals that id.
            __fetchRelationshipLocalUserRewardAsnlDttLivelifeDataRoomsModelsLocalUserReward(_collectionReward);
            __fetchRelationshipLocalBlockedUserAsnlDttLivelifeDataRoomsModelsLocalBlockedUser(_collectionBlocked);
            __fetchRelationshipLocalVisitCountAsnlDttLivelifeDataRoomsModelsLocalVisitCount(_collectionVisitCounts);
            __fetchRelationshipLocalLocationTypePreferenceAsnlDttLivelifeDataRoomsModelsLocalLocationTypePreference(_collectionLocationTypePreferences);
            __fetchRelationshipLocalPriceRangePreferenceAsnlDttLivelifeDataRoomsModelsLocalPriceRangePreference(_collectionPriceRangePreferences);
            final CompleteUser _result;
            // Only the first row is mapped. If the query matched several rows, which a NULL id can
            // cause, the other rows only add entries to the maps.
            if(_cursor.moveToFirst()) {
              final LocalUser _tmpUser;
              // LocalUser is built unless all 23 columns are NULL. An all-NULL row still produces
              // a CompleteUser, with a null user but with its lists set.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfEmailVerified) && _cursor.isNull(_cursorIndexOfFacebookId) && _cursor.isNull(_cursorIndexOfMessageCount) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfFileType) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfUserAccessLevel) && _cursor.isNull(_cursorIndexOfPartyId) && _cursor.isNull(_cursorIndexOfChat) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfFriendJoins) && _cursor.isNull(_cursorIndexOfRecentStories) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfStory) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfSaveTime))) {
                _tmpUser = new LocalUser();
                _tmpUser.setUserId(_cursor.getString(_cursorIndexOfId));
                _tmpUser.setUsername(_cursor.getString(_cursorIndexOfUsername));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
                // Any nonzero integer reads back as true, matching the 1 or 0 written by bind.
                _tmpUser.setEmailVerified(_tmp != 0);
                _tmpUser.setFacebookId(_cursor.getString(_cursorIndexOfFacebookId));
                if (_cursor.isNull(_cursorIndexOfMessageCount)) {
                  _tmpUser.setMessageCount(null);
                } else {
                  _tmpUser.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
                }
                if (_cursor.isNull(_cursorIndexOfLikeCount)) {
                  _tmpUser.setLikeCount(null);
                } else {
                  _tmpUser.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
                }
                _tmpUser.setCreationDate(_cursor.getLong(_cursorIndexOfCreationDate));
                if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                  _tmpUser.setCreationTime(null);
                } else {
                  _tmpUser.setCreationTime(_cursor.getLong(_cursorIndexOfCreationTime));
                }
                _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _tmpUser.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
                _tmpUser.setFileType(_cursor.getString(_cursorIndexOfFileType));
                _tmpUser.setFileUrl(_cursor.getString(_cursorIndexOfFileUrl));
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsActive)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                }
                // NULL gives a null Boolean, 0 gives false, and any other value gives true. This
                // avoids unboxing a null.
                _tmpUser.setIsActive(_tmp_1 == null ? null : _tmp_1 != 0);
                _tmpUser.setUserAccessLevel(_cursor.getInt(_cursorIndexOfUserAccessLevel));
                _tmpUser.setPartyId(_cursor.getString(_cursorIndexOfPartyId));
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfChat)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfChat);
                }
                _tmpUser.setChat(_tmp_2 == null ? null : _tmp_2 != 0);
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLikes)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfLikes);
                }
                _tmpUser.setLikes(_tmp_3 == null ? null : _tmp_3 != 0);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfFriendJoins)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfFriendJoins);
                }
                _tmpUser.setFriendJoins(_tmp_4 == null ? null : _tmp_4 != 0);
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRecentStories)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfRecentStories);
                }
                _tmpUser.setRecentStories(_tmp_5 == null ? null : _tmp_5 != 0);
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                  _tmpUser.setLocation(null);
                } else {
                  _tmpUser.setLocation(_cursor.getLong(_cursorIndexOfLocation));
                }
                if (_cursor.isNull(_cursorIndexOfStory)) {
                  _tmpUser.setStory(null);
                } else {
                  _tmpUser.setStory(_cursor.getLong(_cursorIndexOfStory));
                }
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpUser.setDistance(null);
                } else {
                  _tmpUser.setDistance(_cursor.getLong(_cursorIndexOfDistance));
                }
                if (_cursor.isNull(_cursorIndexOfSaveTime)) {
                  _tmpUser.setSaveTime(null);
                } else {
                  _tmpUser.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
                }
              }  else  {
                _tmpUser = null;
              }
              final ArrayList<LocalUserReward> _tmpRewardsCollection_1;
              final String _tmpKey_5;
              // The id is read again for each relation. A NULL id becomes a null key, which no
              // entry has because the collection pass skipped NULL ids, so the lookup falls back
              // to an empty list.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpRewardsCollection_1 = _collectionReward.get(_tmpKey_5);
              final List<LocalUserReward> _tmpRewards;
              // A found list is used as is, keeping the rows its helper appended. Otherwise a
              // fresh empty list stands in.
              if(_tmpRewardsCollection_1 != null) {
                _tmpRewards = _tmpRewardsCollection_1;
              } else {
                _tmpRewards = new ArrayList<LocalUserReward>();
              }
              final ArrayList<LocalBlockedUser> _tmpBlockedCollection_1;
              final String _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpBlockedCollection_1 = _collectionBlocked.get(_tmpKey_6);
              final List<LocalBlockedUser> _tmpBlocked;
              if(_tmpBlockedCollection_1 != null) {
                _tmpBlocked = _tmpBlockedCollection_1;
              } else {
                _tmpBlocked = new ArrayList<LocalBlockedUser>();
              }
              final ArrayList<LocalVisitCount> _tmpVisitCountsCollection_1;
              final String _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpVisitCountsCollection_1 = _collectionVisitCounts.get(_tmpKey_7);
              final List<LocalVisitCount> _tmpVisitCounts;
              if(_tmpVisitCountsCollection_1 != null) {
                _tmpVisitCounts = _tmpVisitCountsCollection_1;
              } else {
                _tmpVisitCounts = new ArrayList<LocalVisitCount>();
              }
              final ArrayList<LocalLocationTypePreference> _tmpLocationTypePreferencesCollection_1;
              final String _tmpKey_8;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_8 = null;
              } else {
                _tmpKey_8 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpLocationTypePreferencesCollection_1 = _collectionLocationTypePreferences.get(_tmpKey_8);
              final List<LocalLocationTypePreference> _tmpLocationTypePreferences;
              if(_tmpLocationTypePreferencesCollection_1 != null) {
                _tmpLocationTypePreferences = _tmpLocationTypePreferencesCollection_1;
              } else {
                _tmpLocationTypePreferences = new ArrayList<LocalLocationTypePreference>();
              }
              final ArrayList<LocalPriceRangePreference> _tmpPriceRangePreferencesCollection_1;
              final String _tmpKey_9;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_9 = null;
              } else {
                _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpPriceRangePreferencesCollection_1 = _collectionPriceRangePreferences.get(_tmpKey_9);
              final List<LocalPriceRangePreference> _tmpPriceRangePreferences;
              if(_tmpPriceRangePreferencesCollection_1 != null) {
                _tmpPriceRangePreferences = _tmpPriceRangePreferencesCollection_1;
              } else {
                _tmpPriceRangePreferences = new ArrayList<LocalPriceRangePreference>();
              }
              // On a returned result every list field is non-null, even when the user has no child
              // rows. Only user can be null.
              _result = new CompleteUser();
              _result.user = _tmpUser;
              _result.rewards = _tmpRewards;
              _result.blocked = _tmpBlocked;
              _result.visitCounts = _tmpVisitCounts;
              _result.locationTypePreferences = _tmpLocationTypePreferences;
              _result.priceRangePreferences = _tmpPriceRangePreferences;
            } else {
              _result = null;
            }
            // When no row matched, the exception becomes the Single's error and the transaction
            // ends without being marked successful. Because only reads ran, nothing is rolled back
            // in effect.
            if(_result != null) {
              __db.setTransactionSuccessful();
              return _result;
            } else {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
          } finally {
            // The cursor is closed in the inner finally, so it is closed before endTransaction
            // runs in the outer one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is handed back only when this callable is garbage-collected. It must stay
      // bound for as long as the Single can be subscribed to again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in _map with the LocalUserReward rows whose userId is that list's key. It
   * returns at once for an empty map, splits a map larger than the bind cap into chunks handled by
   * recursive calls, and otherwise runs one IN query with one placeholder per key.
   */
  private void __fetchRelationshipLocalUserRewardAsnlDttLivelifeDataRoomsModelsLocalUserReward(
      ArrayMap<String, ArrayList<LocalUserReward>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many parameters one statement may bind, and Room's cap is 999. For
    // example, 2500 keys run as chunks of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<LocalUserReward>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocalUserReward>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map. Rows added during a chunk's call
        // therefore land in the outer map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLocalUserRewardAsnlDttLivelifeDataRoomsModelsLocalUserReward(_tmpInnerMap);
          // Clearing drops only the inner map's references. The lists stay in _map together with
          // the rows already added to them.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. With 2500 keys these are the 502 left after two full chunks.
      // With an exact multiple of the cap, nothing is left and no call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipLocalUserRewardAsnlDttLivelifeDataRoomsModelsLocalUserReward(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userId`,`id`,`locationId`,`title`,`expires`,`validFrom`,`image`,`redeemed`,`visitRule`,`active`,`description` FROM `LocalUserReward` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated ? per key, so five keys give IN (?,?,?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count because the statement has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. IN does not depend on order, so each key is bound exactly
    // once at its own position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // When called from requestUser, this query runs on the same thread and inside that method's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // A result with no userId column leaves every list untouched, that is, empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
      final int _cursorIndexOfVisitRule = CursorUtil.getColumnIndexOrThrow(_cursor, "visitRule");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Each row goes to the list for its userId. A row whose key has no list is skipped.
        final ArrayList<LocalUserReward> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalReward _item_1;
          // A LocalReward is built for every matching row, even when all its columns are NULL, so
          // each wrapper read back here has a non-null reward.
          _item_1 = new LocalReward();
          _item_1.setId(_cursor.getString(_cursorIndexOfId));
          _item_1.setLocationId(_cursor.getString(_cursorIndexOfLocationId));
          _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
          if (_cursor.isNull(_cursorIndexOfExpires)) {
            _item_1.setExpires(null);
          } else {
            _item_1.setExpires(_cursor.getLong(_cursorIndexOfExpires));
          }
          if (_cursor.isNull(_cursorIndexOfValidFrom)) {
            _item_1.setValidFrom(null);
          } else {
            _item_1.setValidFrom(_cursor.getLong(_cursorIndexOfValidFrom));
          }
          _item_1.setImage(_cursor.getString(_cursorIndexOfImage));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfRedeemed);
          _item_1.setRedeemed(_tmp != 0);
          if (_cursor.isNull(_cursorIndexOfVisitRule)) {
            _item_1.setVisitRule(null);
          } else {
            _item_1.setVisitRule(_cursor.getLong(_cursorIndexOfVisitRule));
          }
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
          }
          _item_1.setActive(_tmp_1 == null ? null : _tmp_1 != 0);
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
          final LocalUserReward _item_2;
          _item_2 = new LocalUserReward();
          // The owner id goes on the wrapper and the reward is nested inside it. This mirrors how
          // the reward adapter flattens the two on insert.
          _item_2.setUserId(_cursor.getString(_cursorIndexOfUserId));
          _item_2.reward = _item_1;
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same chunking and routing as the reward helper. It appends LocalBlockedUser pairs to
   * the list whose key equals the row's userId.
   */
  private void __fetchRelationshipLocalBlockedUserAsnlDttLivelifeDataRoomsModelsLocalBlockedUser(
      ArrayMap<String, ArrayList<LocalBlockedUser>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A key set above the cap is handled in cap-sized batches by recursion. Each batch shares the
    // outer map's lists, so results gather in _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<LocalBlockedUser>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocalBlockedUser>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLocalBlockedUserAsnlDttLivelifeDataRoomsModelsLocalBlockedUser(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipLocalBlockedUserAsnlDttLivelifeDataRoomsModelsLocalBlockedUser(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the two columns the model carries. The IN list is completed by the placeholders
    // appended next.
    _stringBuilder.append("SELECT `userId`,`blockedUserId` FROM `LocalBlockedUser` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // If userId is not in the result, no row can be routed, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBlockedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedUserId");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows are matched to their owner by userId. A userId with no list in this map is ignored.
        final ArrayList<LocalBlockedUser> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalBlockedUser _item_1;
          _item_1 = new LocalBlockedUser();
          _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
          _item_1.blockedUserId = _cursor.getString(_cursorIndexOfBlockedUserId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends LocalVisitCount rows to the list keyed by each row's userId. It uses the same empty
   * check, chunking and IN query as the other fetch helpers.
   */
  private void __fetchRelationshipLocalVisitCountAsnlDttLivelifeDataRoomsModelsLocalVisitCount(
      ArrayMap<String, ArrayList<LocalVisitCount>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With more keys than the cap, each batch recurses and the outer method returns without
    // running its own query.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<LocalVisitCount>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocalVisitCount>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLocalVisitCountAsnlDttLivelifeDataRoomsModelsLocalVisitCount(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipLocalVisitCountAsnlDttLivelifeDataRoomsModelsLocalVisitCount(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the three visit-count columns for every user id in this batch.
    _stringBuilder.append("SELECT `userId`,`locationId`,`visitCount` FROM `LocalVisitCount` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // A result without a userId column leaves the visit lists empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitCount");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<LocalVisitCount> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalVisitCount _item_1;
          _item_1 = new LocalVisitCount();
          _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
          _item_1.locationId = _cursor.getString(_cursorIndexOfLocationId);
          // A NULL count stays null rather than becoming 0, matching how the adapter stores an
          // unknown count.
          if (_cursor.isNull(_cursorIndexOfVisitCount)) {
            _item_1.visitCount = null;
          } else {
            _item_1.visitCount = _cursor.getInt(_cursorIndexOfVisitCount);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends LocalLocationTypePreference rows to the list keyed by each row's userId. It chunks key
   * sets above the bind cap by recursion, the same way as the other helpers.
   */
  private void __fetchRelationshipLocalLocationTypePreferenceAsnlDttLivelifeDataRoomsModelsLocalLocationTypePreference(
      ArrayMap<String, ArrayList<LocalLocationTypePreference>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Oversized maps are split into batches whose lists are shared with _map, so the caller's
    // lists still collect every row.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<LocalLocationTypePreference>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocalLocationTypePreference>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLocalLocationTypePreferenceAsnlDttLivelifeDataRoomsModelsLocalLocationTypePreference(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipLocalLocationTypePreferenceAsnlDttLivelifeDataRoomsModelsLocalLocationTypePreference(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects userId, locationType and enabled for every key bound below.
    _stringBuilder.append("SELECT `userId`,`locationType`,`enabled` FROM `LocalLocationTypePreference` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // If userId is absent from the result, nothing is routed and each list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Only rows whose userId has a list in this map are kept.
        final ArrayList<LocalLocationTypePreference> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalLocationTypePreference _item_1;
          _item_1 = new LocalLocationTypePreference();
          _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
          _item_1.locationType = _cursor.getString(_cursorIndexOfLocationType);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          }
          // Nonzero reads as true, 0 as false and NULL as null. This is the reverse of the
          // adapter's conversion.
          _item_1.enabled = _tmp == null ? null : _tmp != 0;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends LocalPriceRangePreference rows to the list keyed by each row's userId. It uses the
   * same empty check, chunking and routing as the location-type helper.
   */
  private void __fetchRelationshipLocalPriceRangePreferenceAsnlDttLivelifeDataRoomsModelsLocalPriceRangePreference(
      ArrayMap<String, ArrayList<LocalPriceRangePreference>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When the key count exceeds the cap, batches are fetched recursively and this call returns
    // without querying.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<LocalPriceRangePreference>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocalPriceRangePreference>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLocalPriceRangePreferenceAsnlDttLivelifeDataRoomsModelsLocalPriceRangePreference(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipLocalPriceRangePreferenceAsnlDttLivelifeDataRoomsModelsLocalPriceRangePreference(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects userId, priceRange and enabled for each key in this batch.
    _stringBuilder.append("SELECT `userId`,`priceRange`,`enabled` FROM `LocalPriceRangePreference` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      // With no userId column in the result, every list in the map stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPriceRange = CursorUtil.getColumnIndexOrThrow(_cursor, "priceRange");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A row whose userId has no entry in the map is skipped.
        final ArrayList<LocalPriceRangePreference> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalPriceRangePreference _item_1;
          _item_1 = new LocalPriceRangePreference();
          _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
          _item_1.priceRange = _cursor.getString(_cursorIndexOfPriceRange);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfEnabled)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          }
          // enabled reads back in three states, so a stored NULL stays distinct from false.
          _item_1.enabled = _tmp == null ? null : _tmp != 0;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

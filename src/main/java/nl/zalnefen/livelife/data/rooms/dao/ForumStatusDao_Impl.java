/*
 * Implements ForumStatusDao against a RoomDatabase. Writes go through one reusable insert adapter
 * or a shared delete statement, and each write runs in its own transaction. Reads become a
 * Flowable that re-runs the SELECT whenever the LocalForumStatus table changes. The methods share
 * only the database handle and these two prepared objects, so they can be called in any order.
 */
package nl.zalnefen.livelife.data.rooms.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;

public final class ForumStatusDao_Impl implements ForumStatusDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once and binds each entity into it, so a row with an existing
   * id replaces the old row instead of raising a conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalForumStatus;

  /**
   * Pooled DELETE statement: each caller must acquire it and then release it, so the compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public ForumStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalForumStatus = new EntityInsertionAdapter<LocalForumStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalForumStatus`(`id`,`likeCount`,`messageCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalForumStatus value) {
        // Bind positions 1 to 3 must follow the column order written in createQuery above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLikeCount());
        stmt.bindLong(3, value.getMessageCount());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalForumStatus";
        return _query;
      }
    };
  }

  @Override
  public void insertForumStatus(LocalForumStatus forumStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalForumStatus.insert(forumStatus);
      // Success is marked only after the insert returns; if the insert throws, endTransaction in
      // the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is never
      // left checked out.
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public Flowable<LocalForumStatus> getForumStatus() {
    final String _sql = "SELECT * FROM LocalForumStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the LocalForumStatus table, so any insert or delete there re-runs call() and
    // pushes a fresh value; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"LocalForumStatus"}, new Callable<LocalForumStatus>() {
      @Override
      public LocalForumStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final LocalForumStatus _result;
          // Only the first row is read. An empty table gives null, which Room's Flowable does not
          // emit.
          if(_cursor.moveToFirst()) {
            _result = new LocalForumStatus();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
            _result.setMessageCount(_cursor.getInt(_cursorIndexOfMessageCount));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run of call() reuses the pooled query, so it goes back to the pool only when
        // this callable is garbage-collected.
        _statement.release();
      }
    });
  }
}

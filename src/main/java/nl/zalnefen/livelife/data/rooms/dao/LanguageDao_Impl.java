/*
 * Implements LanguageDao on a RoomDatabase and maps each Language to the columns LANGUAGE_ID and
 * LANGUAGE_KEY. Single and list inserts share one INSERT OR REPLACE adapter, and the delete uses a
 * pooled shared statement. observeLanguage turns a keyed lookup into a Flowable that queries again
 * whenever the Language table changes.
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

import java.util.List;
import java.util.concurrent.Callable;

import nl.zalnefen.livelife.data.rooms.models.Language;

public final class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLanguage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Language`(`LANGUAGE_ID`,`LANGUAGE_KEY`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        // A null field is bound as SQL NULL with bindNull instead of going through bindString.
        if (value.getKeyValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyValue());
        }
        // The text is read through getTextValue, so every "%D" is stripped before it is stored;
        // for example "a%Db" is saved as "ab".
        if (value.getTextValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextValue());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Language";
        return _query;
      }
    };
  }

  @Override
  public void insertLanguage(Language language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguage.insert(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Language> languages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails none of the list is
      // kept. Rows that repeat a LANGUAGE_ID replace one another, and the later row wins.
      __insertionAdapterOfLanguage.insert(languages);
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
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public Flowable<Language> observeLanguage(String keyValue) {
    // IS is used instead of =, so a null key can also be compared; a null argument is bound as
    // NULL below.
    final String _sql = "SELECT * FROM Language WHERE LANGUAGE_ID IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyValue);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Language"}, new Callable<Language>() {
      @Override
      public Language call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "LANGUAGE_ID");
          final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, "LANGUAGE_KEY");
          final Language _result;
          // Only the first matching row is used. With no match the result is null, which Room's
          // Flowable skips instead of emitting.
          if(_cursor.moveToFirst()) {
            _result = new Language();
            _result.setKeyValue(_cursor.getString(_cursorIndexOfKeyValue));
            // The setter keeps the stored text unchanged; the "%D" stripping happens again when
            // getTextValue is called.
            _result.setTextValue(_cursor.getString(_cursorIndexOfTextValue));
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
        // Every re-run of call() reuses the pooled query, so it is released only once the callable
        // is garbage-collected.
        _statement.release();
      }
    });
  }
}

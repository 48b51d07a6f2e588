/*
 * Records which days are marked completed, as rows of a numeric id and a day id in the ss_progress
 * table of a Room database. Writes are blocking calls on the caller's thread, each in its own
 * transaction: insert one row, delete by day id, or clear the table. Reads are suspend functions
 * that bind their arguments and then hand a Callable to CoroutinesRoom with a cancellation signal.
 * Rows are always matched on day_id, never on the numeric id. The two delete statements are
 * compiled once and shared, so each use must pair acquire with release.
 */
package app.sschool.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayCompleted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SSDayCompletedDaoImpl implements SSDayCompletedDao {
  // Database that every adapter, statement and query below runs against; fixed at construction.
  private final RoomDatabase __db;

  // Used only by insert; it compiles the INSERT query below and binds one entity per execution.
  private final EntityInsertionAdapter<SSDayCompleted> __insertionAdapterOfSSDayCompleted;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProgress;

  public SSDayCompletedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSSDayCompleted = new EntityInsertionAdapter<SSDayCompleted>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity built with id 0 is not stored with a
        // literal 0 key; OR ABORT makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `ss_progress` (`id`,`day_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SSDayCompleted value) {
        stmt.bindLong(1, value.getId());
        if (value.getDayId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayId());
        }
      }
    };
    // acquire hands out this cached statement, or a fresh one if another caller already holds it,
    // so it is compiled once across delete calls.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ss_progress WHERE day_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ss_progress";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SSDayCompleted dayCompleted) {
    // Throws if a suspending Room transaction is in progress, because this blocking write opens
    // its own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSSDayCompleted.insert(dayCompleted);
      // If the adapter throws, this line is skipped and endTransaction rolls back, so a failed
      // insert leaves nothing written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and day_id == NULL is never true in SQL, so a null id deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement is handed back even when
      // the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllProgress() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProgress.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProgress.release(_stmt);
    }
  }

  // The id is bound before CoroutinesRoom runs the Callable away from the caller's thread, and the
  // signal cancels the query if the coroutine is cancelled. The result is the first matching row,
  // or null when none match or the id is null.
  @Override
  public Object get(final String id, Continuation<? super SSDayCompleted> cont) {
    final String _sql = "SELECT * FROM ss_progress WHERE day_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SSDayCompleted>() {
      @Override
      public SSDayCompleted call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
          final SSDayCompleted _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            }
            _result = new SSDayCompleted(_tmpId,_tmpDayId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the Callable has run, so it must not be used
          // once call returns.
          _statement.release();
        }
      }
    }, cont);
  }

  // Asks which of the given day ids have a stored row, with one bound argument per list element.
  @Override
  public Object areCompleted(final List<String> ids, Continuation<? super List<String>> cont) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT day_id FROM ss_progress WHERE day_id IN (");
    final int _inputSize = ids.size();
    // Adds one placeholder per id: three ids give "SELECT day_id FROM ss_progress WHERE day_id IN
    // (?,?,?)", bound at indices 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One entry per matching row, in whatever order SQLite returns since there is no ORDER
          // BY; null entries in ids never match.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }
}

/*
 * Stores and queries bookmarked days in ss_day_bookmark, where each row holds a numeric id and a
 * day id string. The constructor builds one insertion adapter and two shared delete statements on
 * the RoomDatabase passed in. insert and delete execute their statement right away on the caller's
 * thread, each in its own transaction, while deleteAll, get, getAllBookmarks and areBookmarked
 * hand a Callable to CoroutinesRoom.execute and resume the continuation with its result. Each read
 * binds its arguments before its Callable runs and releases the query in finally, so a query
 * object serves one call only.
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

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayBookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over table ss_day_bookmark, whose day id column is named dau_id. insert and delete
 * block the calling thread. The other methods run through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DayBookmarkDaoImpl implements DayBookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SSDayBookmark> __insertionAdapterOfSSDayBookmark;

  // Compiled on first use and reused by every delete call; each acquire is paired with a release
  // in finally.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DayBookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSSDayBookmark = new EntityInsertionAdapter<SSDayBookmark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `ss_day_bookmark` (`id`,`dau_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SSDayBookmark value) {
        stmt.bindLong(1, value.getId());
        // A null day id is stored as SQL NULL, which the dau_id == ? lookups in get and delete can
        // never match.
        if (value.getDayId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ss_day_bookmark WHERE dau_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ss_day_bookmark";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SSDayBookmark dayBookmark) {
    // Throws if this thread is inside a suspending Room transaction, as this write runs on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSSDayBookmark.insert(dayBookmark);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only after setTransactionSuccessful; if the insert aborts on a
      // constraint, nothing is written and the exception reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String dayId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is free for
    // the next delete even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null dayId binds NULL, and dau_id == NULL is never true, so the call deletes nothing.
    if (dayId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dayId);
    }
    __db.beginTransaction();
    try {
      // Deleting a day id that has no bookmark is not an error: zero rows change and the returned
      // count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> cont) {
    // true runs the Callable in the database's transaction context, unlike the blocking insert and
    // delete above.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row with one statement inside one transaction.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, cont);
  }

  @Override
  public Object get(final String dayId, Continuation<? super SSDayBookmark> cont) {
    // Only the first matching row is read; no row yields null.
    final String _sql = "SELECT * FROM ss_day_bookmark WHERE dau_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayId);
    }
    // Cancelling the coroutine signals the running query to stop.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SSDayBookmark>() {
      @Override
      public SSDayBookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Looked up by name, so SELECT * must still yield dau_id; otherwise this throws before
          // any row is read.
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "dau_id");
          final SSDayBookmark _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            }
            _result = new SSDayBookmark(_tmpId,_tmpDayId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public Object getAllBookmarks(Continuation<? super List<String>> cont) {
    final String _sql = "SELECT dau_id FROM ss_day_bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Without an ORDER BY, rows come in the order SQLite returns them; a NULL dau_id becomes
          // a null element and an empty table gives an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public Object areBookmarked(final List<String> ids, Continuation<? super List<String>> cont) {
    // One placeholder per id. The output holds the matching dau_id values, not in input order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT dau_id FROM ss_day_bookmark WHERE dau_id IN (");
    final int _inputSize = ids.size();
    // For ids ["d1","d2"] this appends ?,? to give IN (?,?) with two arguments; an empty list
    // gives IN () with zero arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are 1-based, and each id, null or not, takes the next position, so the bound
    // count equals _argCount.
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
          // Duplicates in the input do not repeat in the output: ids ["a","a"] with one stored row
          // "a" give ["a"].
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

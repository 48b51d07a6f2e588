/*
 * Persists Guide records in sschool_guide_table, each with a text id, title, cover URL, start and
 * end dates and a numeric last_modified. The constructor prepares an insert-or-replace adapter and
 * a shared delete-by-id statement on the given RoomDatabase. Every public method is a suspend
 * function that hands a Callable to CoroutinesRoom.execute: insertList and delete write inside a
 * transaction, while getAll and get run SELECT *, look up each column index by name once, and pass
 * each row to readGuide to build the Guide.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over sschool_guide_table. Writes run on Room's transaction executor, reads through
 * CoroutinesRoom with a CancellationSignal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuideDaoImpl implements GuideDao {
  private final RoomDatabase __db;

  // Built once; inserting a list reuses its compiled statement for each guide in turn.
  private final EntityInsertionAdapter<Guide> __insertionAdapterOfGuide;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GuideDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuide = new EntityInsertionAdapter<Guide>(__db) {
      @Override
      public String createQuery() {
        // A guide saved again replaces the stored row. Through ON DELETE CASCADE the replaced
        // row's lessons and days are removed with it.
        return "INSERT OR REPLACE INTO `sschool_guide_table` (`id`,`title`,`cover_url`,`start_date`,`end_date`,`last_modified`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Guide value) {
        // Positions 1 to 6 follow the column list in createQuery, so changing the order in one
        // means changing it in the other; each text field binds SQL NULL when null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverUrl());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        // last_modified is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(6, value.getLastModified());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sschool_guide_table WHERE id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<Guide> guides, Continuation<? super Unit> cont) {
    // The explicit transaction makes the list all-or-nothing: if the third of five guides throws,
    // endTransaction rolls back the first two and the exception reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list inserts nothing and commits an empty transaction.
          __insertionAdapterOfGuide.insert(guides);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object delete(final String id, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the Callable and released in finally after endTransaction, so a failed
        // delete still frees the shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and id = NULL is never true, so delete(null) removes no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, cont);
  }

  @Override
  public Object getAll(Continuation<? super List<Guide>> cont) {
    final String _sql = "SELECT * FROM sschool_guide_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the coroutine signals the running query to stop.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Guide>>() {
      @Override
      public List<Guide> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query, so the column order of SELECT * does not
          // matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          // Without an ORDER BY, guides come in the order SQLite returns them; an empty table
          // gives an empty list.
          final List<Guide> _result = new ArrayList<Guide>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Guide _item;
            _item = readGuide(_cursor, _cursorIndexOfId, _cursorIndexOfTitle, _cursorIndexOfCoverUrl, _cursorIndexOfStartDate, _cursorIndexOfEndDate, _cursorIndexOfLastModified);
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
  public Object get(final String id, Continuation<? super Guide> cont) {
    // No row gives null.
    final String _sql = "SELECT * FROM sschool_guide_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Guide>() {
      @Override
      public Guide call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final Guide _result;
          // Only the first row is read into a Guide.
          if(_cursor.moveToFirst()) {
            _result = readGuide(_cursor, _cursorIndexOfId, _cursorIndexOfTitle, _cursorIndexOfCoverUrl, _cursorIndexOfStartDate, _cursorIndexOfEndDate, _cursorIndexOfLastModified);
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

  // Builds a Guide from the cursor's current row.
  private static Guide readGuide(final Cursor _cursor, final int _cursorIndexOfId,
      final int _cursorIndexOfTitle, final int _cursorIndexOfCoverUrl,
      final int _cursorIndexOfStartDate, final int _cursorIndexOfEndDate,
      final int _cursorIndexOfLastModified) {
    // Each text column is checked with isNull before getString, so a NULL cell yields a null
    // field.
    final String _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getString(_cursorIndexOfId);
    }
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpCoverUrl;
    if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
      _tmpCoverUrl = null;
    } else {
      _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
    }
    final String _tmpStartDate;
    if (_cursor.isNull(_cursorIndexOfStartDate)) {
      _tmpStartDate = null;
    } else {
      _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
    }
    final String _tmpEndDate;
    if (_cursor.isNull(_cursorIndexOfEndDate)) {
      _tmpEndDate = null;
    } else {
      _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
    }
    final long _tmpLastModified;
    // Read without an isNull check, because the value goes into a primitive long.
    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
    // The arguments follow Guide's constructor order: id, title, cover URL, start date, end date,
    // last modified.
    return new Guide(_tmpId,_tmpTitle,_tmpCoverUrl,_tmpStartDate,_tmpEndDate,_tmpLastModified);
  }
}

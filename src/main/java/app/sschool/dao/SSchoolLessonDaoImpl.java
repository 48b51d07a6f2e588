/*
 * Stores, deletes and reads lesson rows in the SQLite table sschool_lessons_table through Room,
 * with every operation taking a Continuation and handing a Callable to CoroutinesRoom.execute.
 * Writes pass true as the transaction flag and wrap their statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a statement that throws leaves the table
 * unchanged. Reads pass false and turn cursor rows into SSchoolLesson objects by looking up column
 * indexes by name. The insert adapter and the three delete statements are built once in the
 * constructor and reused by every call, and each column is a nullable string, so SQL NULL and Java
 * null map onto each other in both directions.
 */
package app.sschool.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Generated DAO implementation backed by {@code sschool_lessons_table}.
 */
@SuppressWarnings("unchecked")
public final class SSchoolLessonDaoImpl implements SSchoolLessonDao {
  /**
   * Database shared by every operation here; it supplies the transactions, the compiled statements
   * and the query execution.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every insertList call; because its SQL is INSERT OR REPLACE, a row that clashes with
   * an existing row on a unique or primary key replaces that row instead of failing the insert.
   */
  private final EntityInsertionAdapter<SSchoolLesson> __insertionAdapterOfSSchoolLesson;

  /**
   * Compiled once and lent out per call: acquire hands out the statement and release returns it,
   * so each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGuideId;

  /**
   * Same acquire and release contract as the other shared statements, used only by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Same acquire and release contract, used only by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SSchoolLessonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSSchoolLesson = new EntityInsertionAdapter<SSchoolLesson>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 6 used in bind (id is 1, guide_id
        // 2, title 3, cover_url 4, start_date 5, end_date 6), so changing one list means changing
        // the other.
        return "INSERT OR REPLACE INTO `sschool_lessons_table` (`id`,`guide_id`,`title`,`cover_url`,`start_date`,`end_date`) VALUES (?,?,?,?,?,?)";
      }

      // Binds each field to its placeholder; null fields are bound as NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, SSchoolLesson value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGuideId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuideId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverUrl());
        }
        // Start and end dates are written as the exact strings the entity holds, with no
        // conversion or format check.
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
      }
    };
    this.__preparedStmtOfDeleteByGuideId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == is the same as =; a NULL guide id matches no row, since guide_id == NULL
        // is never true, so deleteByGuideId(null) deletes nothing.
        final String _query = "DELETE FROM sschool_lessons_table WHERE guide_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties the whole table.
        final String _query = "DELETE FROM sschool_lessons_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL id matches no row, so deleteById(null) is a no-op rather than an error.
        final String _query = "DELETE FROM sschool_lessons_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertList(final List<SSchoolLesson> list, Continuation<? super Unit> p) {
    // True marks this as a write, so Room runs the block in its transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction spans the whole list, so all rows commit together; if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSSchoolLesson.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p);
  }

  @Override
  public Object deleteById(final String id, Continuation<? super Unit> p) {
    // The id is captured by the Callable and bound only when the block runs, not when the method
    // is called.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          // The affected row count is discarded, so deleting an id that is not present completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, p);
  }

  @Override
  public Object deleteByGuideId(final String guideId, Continuation<? super Unit> p) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, execute and release order as deleteById, keyed on guide_id so all
        // lessons of one guide go in a single transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGuideId.acquire();
        if (guideId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, guideId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByGuideId.release(_stmt);
        }
      }
    }, p);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> p) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Nothing to bind, since the statement has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p);
  }

  @Override
  public Object get(final String id, Continuation<? super SSchoolLesson> p) {
    // Only the first matching row is used, so the result is at most one lesson.
    final String _sql = "SELECT * FROM sschool_lessons_table WHERE id == ?";
    // The pooled query is sized for one argument and bound here, on the calling thread; it is
    // released inside the Callable's finally once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // The signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can be
    // passed on to the pending query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // False marks this as a read, so no transaction context is needed.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SSchoolLesson>() {
      @Override
      public SSchoolLesson call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before any row is read; a missing column throws at
          // this point instead of yielding wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final SSchoolLesson _result;
          // Only the first row is read: if several rows share the id, the rest are ignored, and
          // with no row the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGuideId;
            if (_cursor.isNull(_cursorIndexOfGuideId)) {
              _tmpGuideId = null;
            } else {
              _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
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
            // Constructor arguments follow the table's column order; swapping two string columns
            // here would not fail to compile but would mix up fields.
            _result = new SSchoolLesson(_tmpId,_tmpGuideId,_tmpTitle,_tmpCoverUrl,_tmpStartDate,_tmpEndDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled statement in finally keeps both from
          // leaking when row mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p);
  }

  @Override
  public Object getByGuideId(final String guideId, Continuation<? super List<SSchoolLesson>> p) {
    // A null guideId is bound as NULL, and since guide_id == NULL never matches, the list comes
    // back empty.
    final String _sql = "SELECT * FROM sschool_lessons_table WHERE guide_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (guideId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, guideId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SSchoolLesson>>() {
      @Override
      public List<SSchoolLesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          // Pre-sized to the row count so adding each mapped row never has to grow the list.
          final List<SSchoolLesson> _result = new ArrayList<SSchoolLesson>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one; with
          // no rows the loop never runs and an empty list, not null, is returned.
          while(_cursor.moveToNext()) {
            final SSchoolLesson _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGuideId;
            if (_cursor.isNull(_cursorIndexOfGuideId)) {
              _tmpGuideId = null;
            } else {
              _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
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
            _item = new SSchoolLesson(_tmpId,_tmpGuideId,_tmpTitle,_tmpCoverUrl,_tmpStartDate,_tmpEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p);
  }

  @Override
  public Object getAll(Continuation<? super List<SSchoolLesson>> p) {
    final String _sql = "SELECT * FROM sschool_lessons_table";
    // Zero arguments, because this SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SSchoolLesson>>() {
      @Override
      public List<SSchoolLesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuideId = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          // Same mapping as getByGuideId but over every row, in whatever order SQLite returns
          // them, since no ORDER BY is given.
          final List<SSchoolLesson> _result = new ArrayList<SSchoolLesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SSchoolLesson _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGuideId;
            if (_cursor.isNull(_cursorIndexOfGuideId)) {
              _tmpGuideId = null;
            } else {
              _tmpGuideId = _cursor.getString(_cursorIndexOfGuideId);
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
            _item = new SSchoolLesson(_tmpId,_tmpGuideId,_tmpTitle,_tmpCoverUrl,_tmpStartDate,_tmpEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p);
  }

  /**
   * Returns an empty list because every column is a plain string that needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads PelteRioProgress rows in the bible_progress table through Room. Each suspend
 * method takes a Continuation and returns either its result or the coroutine suspension marker
 * from CoroutinesRoom.execute, which runs the body on Room's executor. Writes run with the
 * transaction flag set and wrap their work in begin, success and end calls, so a thrown exception
 * rolls back. Reads run outside a transaction with a CancellationSignal. The days_progress column
 * holds text that PelteRioDayProgress.DayProgressJson converts to and from the day list.
 */
package bible.plan.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.bible.plan.model.PelteRioDayProgress;
import app.bible.plan.model.PelteRioProgress;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PelteRioProgressDao_Impl implements PelteRioProgressDao {
  // Database that every adapter, shared statement and query in this class is bound to, and all
  // work goes through it.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds a PelteRioProgress into it for each insert call.
  private final EntityInsertionAdapter<PelteRioProgress> __insertionAdapterOfPelteRioProgress;

  // Compiles the UPDATE once, and handle() binds an entity and matches its row by id.
  private final EntityDeletionOrUpdateAdapter<PelteRioProgress> __updateAdapterOfPelteRioProgress;

  // Reusable DELETE-by-plan statement. Every acquire() must be paired with release() so that the
  // statement can be used again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that empties the table, with the same acquire and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProgress;

  public PelteRioProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPelteRioProgress = new EntityInsertionAdapter<PelteRioProgress>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 puts NULL in the id
        // column while id 7 is written as 7. OR ABORT makes a constraint violation throw and undo
        // this statement.
        return "INSERT OR ABORT INTO `bible_progress` (`id`,`plan_id`,`started_at`,`completed_at`,`days_progress`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PelteRioProgress value) {
        // Bind positions 1 to 5 follow the column list in the query, so changing either means
        // changing both.
        stmt.bindLong(1, value.getId());
        if (value.getPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanId());
        }
        stmt.bindLong(3, value.getStartedAt());
        if (value.getCompletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCompletedAt());
        }
        // The day list is written as the text returned by fromDayProgress, and a null result is
        // stored as SQL NULL.
        final String _tmp = PelteRioDayProgress.DayProgressJson.fromDayProgress(value.getDaysProgress());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfPelteRioProgress = new EntityDeletionOrUpdateAdapter<PelteRioProgress>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column, id included. Because positions 1 and 6 both get getId(), the id
        // never changes. An entity whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `bible_progress` SET `id` = ?,`plan_id` = ?,`started_at` = ?,`completed_at` = ?,`days_progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PelteRioProgress value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlanId());
        }
        stmt.bindLong(3, value.getStartedAt());
        if (value.getCompletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCompletedAt());
        }
        final String _tmp = PelteRioDayProgress.DayProgressJson.fromDayProgress(value.getDaysProgress());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Position 6 feeds the WHERE clause and selects the row to rewrite.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL binding, plan_id == ? is never true in SQL, so delete(null) removes no rows.
        final String _query = "DELETE FROM bible_progress WHERE plan_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bible_progress";
        return _query;
      }
    };
  }

  // Returns an empty list because days_progress is converted by direct calls to DayProgressJson,
  // not by a registered type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final PelteRioProgress pelteRioProgress, Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction path, and the callable still opens and
    // closes its transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the insert back. The exception then reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPelteRioProgress.insert(pelteRioProgress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PelteRioProgress pelteRioProgress, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() runs the UPDATE for this one entity, and the number of changed rows is not
          // passed back to the caller.
          __updateAdapterOfPelteRioProgress.handle(pelteRioProgress);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String planId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens and released in
        // the finally after it ends, so it goes back for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        if (planId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, planId);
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
    }, continuation);
  }

  @Override
  public Object deleteAllProgress(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes no parameters, so nothing is bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProgress.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<PelteRioProgress>> continuation) {
    // The query object is acquired from Room's pool before execute and released in the callable's
    // finally, after the cursor is closed.
    final String _sql = "SELECT * FROM bible_progress ORDER BY started_at DESC";
    // Zero means the query has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can stop the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means reads run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PelteRioProgress>>() {
      @Override
      public List<PelteRioProgress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
          // a column is missing, so a renamed column fails here rather than reading the wrong
          // field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfDaysProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "days_progress");
          // Sized to the row count up front. An empty table gives an empty list, never null.
          final List<PelteRioProgress> _result = new ArrayList<PelteRioProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PelteRioProgress _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            final Long _tmpCompletedAt;
            // completed_at is boxed, so a NULL column reads as null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final ArrayList<PelteRioDayProgress> _tmpDaysProgress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDaysProgress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysProgress);
            }
            // A NULL column reaches toDayProgress as null, and what that yields is decided there.
            _tmpDaysProgress = PelteRioDayProgress.DayProgressJson.toDayProgress(_tmp);
            // Constructor arguments follow the column order id, plan_id, started_at, completed_at,
            // days_progress.
            _item = new PelteRioProgress(_tmpId,_tmpPlanId,_tmpStartedAt,_tmpCompletedAt,_tmpDaysProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByPlanId(final String planId, Continuation<? super PelteRioProgress> continuation) {
    final String _sql = "SELECT * FROM bible_progress WHERE plan_id == ?";
    // One argument slot, and the plan id is bound here, before execute, not inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null planId is bound as NULL, which plan_id == ? never matches, so the result is null.
    if (planId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, planId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PelteRioProgress>() {
      @Override
      public PelteRioProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfDaysProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "days_progress");
          final PelteRioProgress _result;
          // Only the first row is read. The query has no ORDER BY, so if several rows share a
          // plan_id, which one comes back is not fixed.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final ArrayList<PelteRioDayProgress> _tmpDaysProgress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDaysProgress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysProgress);
            }
            _tmpDaysProgress = PelteRioDayProgress.DayProgressJson.toDayProgress(_tmp);
            _result = new PelteRioProgress(_tmpId,_tmpPlanId,_tmpStartedAt,_tmpCompletedAt,_tmpDaysProgress);
          } else {
            // No matching row gives null, in line with the nullable return of getByPlanId.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCompleted(Continuation<? super List<PelteRioProgress>> continuation) {
    // Keeps rows that have a completion time, newest start first. Rows started at 100 and 300,
    // completed at 400 and 350, come back as 300 then 100, and a row with completed_at NULL is
    // left out.
    final String _sql = "SELECT * FROM bible_progress WHERE completed_at IS NOT NULL ORDER BY started_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PelteRioProgress>>() {
      @Override
      public List<PelteRioProgress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfDaysProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "days_progress");
          final List<PelteRioProgress> _result = new ArrayList<PelteRioProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PelteRioProgress _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final ArrayList<PelteRioDayProgress> _tmpDaysProgress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDaysProgress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDaysProgress);
            }
            _tmpDaysProgress = PelteRioDayProgress.DayProgressJson.toDayProgress(_tmp);
            _item = new PelteRioProgress(_tmpId,_tmpPlanId,_tmpStartedAt,_tmpCompletedAt,_tmpDaysProgress);
            _result.add(_item);
          }
          // No completed rows yields an empty list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

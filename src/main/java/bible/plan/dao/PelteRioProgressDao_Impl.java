package bible.plan.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.bible.plan.model.PelteRioDayProgress;
import app.bible.plan.model.PelteRioProgress;

import h.a0.a.f;
import h.w.a_2;
import h.y.i_2;
import h.y.j_2;
import h.y.p_2;
import h.y.r_2;
import h.y.u;
import h.y.y.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m.l_2;
import m.o.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PelteRioProgressDao_Impl implements PelteRioProgressDao {
  private final p_2 __db;

  private final j_2<PelteRioProgress> __insertionAdapterOfPelteRioProgress;

  private final i_2<PelteRioProgress> __updateAdapterOfPelteRioProgress;

  private final u __preparedStmtOfDelete;

  private final u __preparedStmtOfDeleteAllProgress;

  public PelteRioProgressDao_Impl(p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPelteRioProgress = new j_2<PelteRioProgress>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, leaving the key to the column definition. An id
        // such as 7 is inserted unchanged. OR ABORT makes a conflicting row fail the statement, so
        // the surrounding transaction is not committed.
        return "INSERT OR ABORT INTO `bible_progress` (`id`,`plan_id`,`started_at`,`completed_at`,`days_progress`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(f stmt, PelteRioProgress value) {
        stmt.a0(1, value.getId());
        if (value.getPlanId() == null) {
          stmt.I(2);
        } else {
          stmt.u(2, value.getPlanId());
        }
        stmt.a0(3, value.getStartedAt());
        if (value.getCompletedAt() == null) {
          stmt.I(4);
        } else {
          stmt.a0(4, value.getCompletedAt());
        }
        // A null result from the JSON conversion is stored as NULL.
        final String _tmp = PelteRioDayProgress.DayProgressJson.fromDayProgress(value.getDaysProgress());
        if (_tmp == null) {
          stmt.I(5);
        } else {
          stmt.u(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfPelteRioProgress = new i_2<PelteRioProgress>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once as a value to set and once in the WHERE clause. If no row has
        // that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `bible_progress` SET `id` = ?,`plan_id` = ?,`started_at` = ?,`completed_at` = ?,`days_progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f stmt, PelteRioProgress value) {
        stmt.a0(1, value.getId());
        if (value.getPlanId() == null) {
          stmt.I(2);
        } else {
          stmt.u(2, value.getPlanId());
        }
        stmt.a0(3, value.getStartedAt());
        if (value.getCompletedAt() == null) {
          stmt.I(4);
        } else {
          stmt.a0(4, value.getCompletedAt());
        }
        final String _tmp = PelteRioDayProgress.DayProgressJson.fromDayProgress(value.getDaysProgress());
        if (_tmp == null) {
          stmt.I(5);
        } else {
          stmt.u(5, _tmp);
        }
        // Index 6 fills the WHERE clause, so the row is matched by its current id.
        stmt.a0(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new u(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bible_progress WHERE plan_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProgress = new u(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bible_progress";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are registered. The days_progress column goes through the JSON helper
    // explicitly.
    return Collections.emptyList();
  }

  // OR ABORT failures propagate out of call(), and endTransaction() still runs in finally.
  @Override
  public Object insert(final PelteRioProgress pelteRioProgress, d_2<? super l_2> continuation) {
    return h.y.f.b(__db, true, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPelteRioProgress.insert(pelteRioProgress);
          __db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PelteRioProgress pelteRioProgress, d_2<? super l_2> continuation) {
    return h.y.f.b(__db, true, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPelteRioProgress.handle(pelteRioProgress);
          __db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String planId, d_2<? super l_2> continuation) {
    return h.y.f.b(__db, true, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        // The statement is bound before the transaction begins. It is handed back in finally even
        // when execution throws.
        final f _stmt = __preparedStmtOfDelete.acquire();
        // A null plan id is bound as NULL. In SQL, plan_id == NULL matches no row, so a null id
        // deletes nothing.
        if (planId == null) {
          _stmt.I(1);
        } else {
          _stmt.u(1, planId);
        }
        __db.beginTransaction();
        try {
          _stmt.A();
          __db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so that the statement stays valid until the
          // transaction ends.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllProgress(d_2<? super l_2> continuation) {
    // Removes every row in bible_progress, with no filter.
    return h.y.f.b(__db, true, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        final f _stmt = __preparedStmtOfDeleteAllProgress.acquire();
        __db.beginTransaction();
        try {
          _stmt.A();
          __db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(d_2<? super List<PelteRioProgress>> continuation) {
    // Newest started first. For example, rows started at 300, 100 and 200 come back as 300, 200,
    // 100.
    final String _sql = "SELECT * FROM bible_progress ORDER BY started_at DESC";
    final r_2 _statement = r_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.y.f.a(__db, false, _cancellationSignal, new Callable<List<PelteRioProgress>>() {
      @Override
      public List<PelteRioProgress> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfPlanId = a_2.g(_cursor, "plan_id");
          final int _cursorIndexOfStartedAt = a_2.g(_cursor, "started_at");
          final int _cursorIndexOfCompletedAt = a_2.g(_cursor, "completed_at");
          final int _cursorIndexOfDaysProgress = a_2.g(_cursor, "days_progress");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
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
            // A NULL days_progress value still goes through toDayProgress, which decides what it
            // becomes.
            _tmpDaysProgress = PelteRioDayProgress.DayProgressJson.toDayProgress(_tmp);
            _item = new PelteRioProgress(_tmpId,_tmpPlanId,_tmpStartedAt,_tmpCompletedAt,_tmpDaysProgress);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByPlanId(final String planId, d_2<? super PelteRioProgress> continuation) {
    final String _sql = "SELECT * FROM bible_progress WHERE plan_id == ?";
    final r_2 _statement = r_2.c(_sql, 1);
    // A null plan id binds as NULL. Because plan_id == NULL matches nothing, the result is then
    // null.
    if (planId == null) {
      _statement.I(1);
    } else {
      _statement.u(1, planId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.y.f.a(__db, false, _cancellationSignal, new Callable<PelteRioProgress>() {
      @Override
      public PelteRioProgress call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfPlanId = a_2.g(_cursor, "plan_id");
          final int _cursorIndexOfStartedAt = a_2.g(_cursor, "started_at");
          final int _cursorIndexOfCompletedAt = a_2.g(_cursor, "completed_at");
          final int _cursorIndexOfDaysProgress = a_2.g(_cursor, "days_progress");
          final PelteRioProgress _result;
          // Only the first row is read. Other rows sharing the plan id are ignored, and no row
          // gives null.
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCompleted(d_2<? super List<PelteRioProgress>> continuation) {
    // Only rows with completed_at set are returned, newest started first. Rows still in progress
    // never appear.
    final String _sql = "SELECT * FROM bible_progress WHERE completed_at IS NOT NULL ORDER BY started_at DESC";
    final r_2 _statement = r_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.y.f.a(__db, false, _cancellationSignal, new Callable<List<PelteRioProgress>>() {
      @Override
      public List<PelteRioProgress> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfPlanId = a_2.g(_cursor, "plan_id");
          final int _cursorIndexOfStartedAt = a_2.g(_cursor, "started_at");
          final int _cursorIndexOfCompletedAt = a_2.g(_cursor, "completed_at");
          final int _cursorIndexOfDaysProgress = a_2.g(_cursor, "days_progress");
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
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }
}

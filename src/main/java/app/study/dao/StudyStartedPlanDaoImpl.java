/*
 * Records which study plans have been started by keeping their ids in study_started_plan, and
 * removes them again. Both methods suspend through CoroutinesRoom.execute and run their write
 * inside a transaction, using an insert adapter and a delete statement built once in the
 * constructor and reused by every call.
 */
package app.study.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.study.plan.model.StudyStartedPlan;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StudyStartedPlanDaoImpl implements StudyStartedPlanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudyStartedPlan> __insertionAdapterOfStudyStartedPlan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public StudyStartedPlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyStartedPlan = new EntityInsertionAdapter<StudyStartedPlan>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes inserting an id that already clashes a silent no-op, so marking a plan
        // started twice keeps one row and raises no error.
        return "INSERT OR IGNORE INTO `study_started_plan` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StudyStartedPlan _val) {
        if (_val.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _val.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from study_started_plan where id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final StudyStartedPlan studyStartedPlan, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
          // back.
          __insertionAdapterOfStudyStartedPlan.insert(studyStartedPlan);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id binds NULL, which `id = ?` never matches, so nothing is deleted.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so the shared statement is free for the next call even after a
          // failure.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

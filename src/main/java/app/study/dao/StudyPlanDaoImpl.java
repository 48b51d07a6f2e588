/*
 * Stores and reads study plans in the study_plan table of the database passed to the constructor.
 * One insertion adapter and one reusable delete statement are built once in the constructor and
 * shared by every later call, while the read path maps each cursor row to a StudyPlan. Each public
 * method is a suspending call: it hands a Callable to CoroutinesRoom.execute and returns whatever
 * that returns, with the real result delivered through the continuation. The label travels as an
 * integer, turned from and back into a PlanLabel by the same converter instance.
 */
package app.study.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.study.repo.entities.StudyPlan;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StudyPlanDaoImpl implements StudyPlanDao {
  private final RoomDatabase __db;

  /**
   * Binds a StudyPlan into the six placeholders of its INSERT and serves both the single and the
   * list insert.
   */
  private final EntityInsertionAdapter<StudyPlan> __insertionAdapterOfStudyPlan;

  /**
   * Maps a PlanLabel to the int kept in plan_label and back; binding and reading both go through
   * this one instance so a label round-trips.
   */
  private final StudyPlan.PlanLabelConverter __planLabelConverter = new StudyPlan.PlanLabelConverter();

  /**
   * One compiled DELETE, borrowed with acquire and handed back with release on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public StudyPlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyPlan = new EntityInsertionAdapter<StudyPlan>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique key, such as the same id if id is
        // the key, and writes the new one, so saving a plan twice overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `study_plan` (`id`,`title`,`description`,`times_completed`,`image_url`,`plan_label`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StudyPlan _val) {
        // Placeholder positions follow the column list: 1 id, 2 title, 3 description, 4
        // times_completed, 5 image_url, 6 plan_label; each null string is bound as SQL NULL.
        if (_val.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _val.getId());
        }
        if (_val.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _val.getTitle());
        }
        if (_val.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _val.getDescription());
        }
        // The int count widens to the long that bindLong takes and is never bound as NULL.
        statement.bindLong(4, _val.getTimesCompleted());
        if (_val.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _val.getImageUrl());
        }
        statement.bindLong(6, __planLabelConverter.from(_val.getLabel()));
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM study_plan WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final StudyPlan studyPlan, Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable in its transaction context; the returned Object
    // is the suspending call's result or its suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStudyPlan.insert(studyPlan);
          // Reached only when the insert did not throw; without it endTransaction would roll the
          // row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertList(final List<StudyPlan> studyPlans, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All plans share one transaction, so an exception on any element rolls back the whole
          // list.
          __insertionAdapterOfStudyPlan.insert(studyPlans);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getStudyPlanList(Continuation<? super List<StudyPlan>> continuation) {
    final String _sql = "SELECT * FROM study_plan";
    // Borrows a pooled query with zero arguments, returned to the pool by release in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StudyPlan>>() {
      @Override
      public List<StudyPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once before the loop; a missing column throws
          // instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTimesCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "times_completed");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
          // Sized to the row count so the list never has to grow; an empty table gives an empty
          // list, not null.
          final List<StudyPlan> _result = new ArrayList<StudyPlan>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudyPlan _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpTimesCompleted;
            _tmpTimesCompleted = _cursor.getInt(_cursorIndexOfTimesCompleted);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpLabel;
            // plan_label is read as a plain int and turned back into a PlanLabel by the converter
            // used when binding.
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            final StudyPlan.PlanLabel _tmpLabelConverter;
            _tmpLabelConverter = __planLabelConverter.to(_tmpLabel);
            _item = new StudyPlan(_tmpId,_tmpTitle,_tmpDescription,_tmpTimesCompleted,_tmpImageUrl,_tmpLabelConverter);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor close and query release run on every path, including a failure while mapping a
          // row.
          _cursor.close();
          _statement.release();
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
        // A null id binds NULL, and `id = NULL` is never true in SQL, so that call deletes
        // nothing.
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
          // Releasing after endTransaction returns the shared statement for the next delete even
          // when executeUpdateDelete throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reports no converter classes; the label converter used here is the field created above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

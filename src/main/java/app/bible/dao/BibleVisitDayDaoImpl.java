/*
 * Records visit days in the bible_visit_day table through suspending insert, clear-all and
 * lookup-by-date calls, all run by CoroutinesRoom.execute on one shared RoomDatabase. The insert
 * adapter and the delete statement are built once in the constructor and reused. Each write runs
 * in its own transaction. Dates are stored and matched as plain strings exactly as given.
 */
package app.bible.dao;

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

import app.bible.entity.BibleVisitDay;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BibleVisitDayDaoImpl implements BibleVisitDayDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BibleVisitDay> insertionAdapterOfBibleVisitDay;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public BibleVisitDayDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    // OR REPLACE means a row clashing with this one on a unique constraint is deleted and this one
    // written in its place. Re-inserting a visit with an existing non-zero id overwrites it
    // instead of failing.
    this.insertionAdapterOfBibleVisitDay = new EntityInsertionAdapter<BibleVisitDay>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so that SQLite generates a new one
        return "INSERT OR REPLACE INTO `bible_visit_day` (`id`,`date`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BibleVisitDay value) {
        statement.bindLong(1, value.getId());
        // A null date is stored as NULL, and get can never find such a row, because date = NULL
        // matches nothing.
        if (value.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDate());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bible_visit_day";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // Clears every recorded visit; the count of deleted rows is not returned.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final BibleVisitDay visit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The row id SQLite assigns is not passed back, so a visit inserted with id 0 keeps 0 in
          // memory.
          insertionAdapterOfBibleVisitDay.insert(visit);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object get(final String date, final Continuation<? super BibleVisitDay> $completion) {
    // Matching is exact string equality, so two different spellings of the same day count as
    // separate dates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_visit_day WHERE date = ?", 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<BibleVisitDay>() {
      @Override
      public BibleVisitDay call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final BibleVisitDay _result;
          // If several rows share the date, only the first one SQLite returns is used. With none,
          // the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result = new BibleVisitDay(_tmpId,_tmpDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No converters are needed: id binds as a long and date as a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

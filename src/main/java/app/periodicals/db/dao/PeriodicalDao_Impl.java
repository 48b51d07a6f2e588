/*
 * Stores periodicals in periodical_table and reads them back through Room. Writes go through an
 * insertion adapter that binds each entity field to a placeholder, and reads turn cursor rows back
 * into entities with readPeriodical. The Type enum is stored as a text name, using one shared
 * TypeConverter in both directions. Each method passes its work to CoroutinesRoom.execute, which
 * runs the Callable off the caller's thread and resumes the continuation with the result. Each
 * query statement is acquired from Room's pool before the Callable runs and is released in its
 * finally block after the cursor is closed.
 */
package app.periodicals.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeriodicalDao_Impl implements PeriodicalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Periodical> __insertionAdapterOfPeriodical;

  // One converter instance serves both the insert binding and the reads, so a type written by name
  // is read back through the same mapping.
  private final Periodical.TypeConverter __typeConverter = new Periodical.TypeConverter();

  public PeriodicalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPeriodical = new EntityInsertionAdapter<Periodical>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides on a unique key is removed and the new values are
        // written in its place, so an id that is already stored is overwritten rather than failing
        // the insert.
        return "INSERT OR REPLACE INTO `periodical_table` (`id`,`title`,`coverUrl`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Periodical value) {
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
        // Type is written as the converter's text name, and a null name becomes SQL NULL.
        final String _tmp = __typeConverter.toTypeName(value.getType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertList(final List<Periodical> periodicals, final Continuation<? super Unit> continuation) {
    // The explicit begin, success mark and end make the whole list one unit: if the second of
    // three periodicals throws while binding, setTransactionSuccessful is skipped and
    // endTransaction rolls back the first one too.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPeriodical.insert(periodicals);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByType(final Periodical.Type type, final Continuation<? super List<Periodical>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM periodical_table WHERE type = ? ORDER BY rowid", 1);
    // The argument is compared against the same text name that insertList stores. A null name
    // binds NULL, and because type = NULL is never true in SQL, the list then comes back empty.
    final String _tmp = __typeConverter.toTypeName(type);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument makes this a read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Periodical>>() {
      @Override
      public List<Periodical> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Periodical> _result = new ArrayList<Periodical>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readPeriodical(_cursor));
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
  public Object getById(final String id, final Continuation<? super Periodical> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM periodical_table WHERE id = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Periodical>() {
      @Override
      public Periodical call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is mapped. When nothing matches, moveToFirst returns false and the
          // result is null.
          return _cursor.moveToFirst() ? readPeriodical(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Column indices are looked up by name, so the mapping does not depend on column order, and a
  // missing column throws from getColumnIndexOrThrow. NULL columns stay null instead of being read
  // as text.
  private Periodical readPeriodical(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
    final String _tmpTypeName = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final Periodical.Type _tmpType = __typeConverter.toType(_tmpTypeName);
    return new Periodical(_tmpId, _tmpTitle, _tmpCoverUrl, _tmpType);
  }

  // The list is empty because the converter is created directly in a field rather than supplied
  // through the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

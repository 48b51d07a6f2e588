/*
 * Implements IssueDao for issue_table on a Room database. One insertion adapter writes issues
 * inside a transaction, and three queries read them back: the years of a periodical, its issues of
 * one year, and one issue by id. Each method runs through CoroutinesRoom.execute, so a suspend
 * caller gets its result through the continuation. Full rows become Issue objects through
 * readIssue, while getYears reads its one column by position. The year is a nullable Integer both
 * when it is written and when it is read back.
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

import app.periodicals.db.entities.Issue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueDao_Impl implements IssueDao {
  // The database that every query and transaction runs on; it also backs the insertion adapter.
  private final RoomDatabase __db;

  // Keeps one prepared INSERT statement and binds each Issue into it in turn.
  private final EntityInsertionAdapter<Issue> __insertionAdapterOfIssue;

  public IssueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIssue = new EntityInsertionAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // bind fills the six placeholders in this column order; year is the only numeric column.
        return "INSERT OR REPLACE INTO `issue_table` (`id`,`periodical_id`,`title`,`date`,`year`,`cover_url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Issue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPeriodicalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPeriodicalId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        // A null year is stored as NULL. getYears then skips that issue, and getIssues never
        // returns it because year = ? does not match NULL. A year of 2021 is unboxed and bound as
        // the long 2021.
        if (value.getYear() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getYear());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverUrl());
        }
      }
    };
  }

  @Override
  public Object insertList(final List<Issue> issues, final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a transaction on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the list, so a failing row rolls back the rows already written
        // from that list instead of leaving part of it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfIssue.insert(issues);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getYears(final String periodicalId, final Continuation<? super List<Integer>> continuation) {
    // The query selects only the year column, which is why the loop reads index 0. For issues
    // dated 2022, 2023 and 2023 it returns 2023, 2022.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT year FROM issue_table WHERE periodical_id = ? AND year IS NOT NULL ORDER BY year DESC", 1);
    // A null periodicalId binds NULL, which matches no row, so the result is an empty list.
    if (periodicalId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, periodicalId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // The IS NOT NULL filter keeps NULL rows out of the result, so this branch does not
            // add nulls for them.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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
  public Object getIssues(final String periodicalId, final int year, final Continuation<? super List<Issue>> continuation) {
    // date is bound and read as a String, so DESC sorts the text itself. Newest first holds only
    // while the dates sort as text, as "2023-05-01" sorts after "2023-04-15".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM issue_table WHERE periodical_id = ? AND year = ? ORDER BY date DESC", 2);
    if (periodicalId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, periodicalId);
    }
    // year is a plain int, so unlike the id it needs no null branch. An issue whose year column is
    // NULL never matches.
    _statement.bindLong(2, year);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Issue>>() {
      @Override
      public List<Issue> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Issue> _result = new ArrayList<Issue>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readIssue(_cursor));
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
  public Object getById(final String id, final Continuation<? super Issue> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM issue_table WHERE id = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Issue>() {
      @Override
      public Issue call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read, and with no match the result is null.
          // PeriodicalsViewModel.loadArticles then leaves the title unchanged.
          return _cursor.moveToFirst() ? readIssue(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private static Issue readIssue(Cursor _cursor) {
    // Indexes are looked up by name, so the column order of SELECT * does not matter. A missing
    // column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPeriodicalId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodical_id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpPeriodicalId = _cursor.isNull(_cursorIndexOfPeriodicalId) ? null : _cursor.getString(_cursorIndexOfPeriodicalId);
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
    // year stays an Integer, so a NULL column reaches Issue as null instead of 0.
    final Integer _tmpYear = _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getInt(_cursorIndexOfYear);
    final String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
    // The arguments follow the Issue constructor order: id, periodical id, title, date, year and
    // cover URL.
    return new Issue(_tmpId, _tmpPeriodicalId, _tmpTitle, _tmpDate, _tmpYear, _tmpCoverUrl);
  }

  // No column of Issue needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

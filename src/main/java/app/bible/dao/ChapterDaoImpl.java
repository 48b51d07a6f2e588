/*
 * Stores and looks up Chapter rows of bible_chapter_table, keyed by a string id and queried by
 * version id, book code and chapter number. Writes go through three adapters built once in the
 * constructor, and each runs inside a transaction, resuming the caller's continuation when done.
 * Reads bind their arguments into a pooled RoomSQLiteQuery and run it through CoroutinesRoom with
 * a cancellation signal, so a cancelled coroutine can stop the query. Single-row lookups share one
 * helper that returns the first matching row or null, and every row becomes a Chapter through one
 * converter that reads columns by name. Cursors are closed and queries released in finally blocks.
 */
package app.bible.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.bible.repo.entities.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for bible_chapter_table. The Java property bookCode is stored in the book column. Each
 * list write runs in a single transaction.
 */
public final class ChapterDaoImpl implements ChapterDao {
  /**
   * Database that every adapter and query here is bound to, so the write transactions cover the
   * adapter statements.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT: a chapter whose id is already stored raises a constraint error instead of
   * replacing the row.
   */
  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  /**
   * Deletes match on id alone; the other fields of the passed chapter are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Chapter> __deletionAdapterOfChapter;

  /**
   * Updates rewrite every column of the row with the matching id.
   */
  private final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;

  public ChapterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `bible_chapter_table` (`id`,`version_id`,`book`,`number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVersionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionId());
        }
        if (value.getBookCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookCode());
        }
        // number is an int, so it is always bound as a value and never as NULL, unlike the three
        // string columns.
        stmt.bindLong(4, value.getNumber());
      }
    };
    this.__deletionAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bible_chapter_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bible_chapter_table` SET `id` = ?,`version_id` = ?,`book` = ?,`number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        // Parameter 1 and parameter 5 both come from getId, so the row keeps its key; a chapter
        // whose id is not stored updates nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVersionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersionId());
        }
        if (value.getBookCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookCode());
        }
        stmt.bindLong(4, value.getNumber());
        // Parameter 5 is the id in the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final List<Chapter> chapters, final Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A duplicate id anywhere in the list aborts and rolls back every chapter inserted
          // before it in this call; an empty list commits with no change.
          __insertionAdapterOfChapter.insert(chapters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object delete(final List<Chapter> chapters, final Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each chapter is deleted by id inside the same transaction; ids that are not stored are
          // skipped without error.
          __deletionAdapterOfChapter.handleMultiple(chapters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object update(final List<Chapter> chapters, final Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any single update aborts, endTransaction rolls back all updates of the list.
          __updateAdapterOfChapter.handleMultiple(chapters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object getList(final String versionId, final String bookCode,
      final Continuation<? super List<Chapter>> cont) {
    // Both filters must match. With no ORDER BY, the list follows cursor order, so chapters need
    // not come back sorted by number.
    final String _sql = "SELECT * FROM bible_chapter_table WHERE version_id == ? AND book == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionId);
    }
    _argIndex = 2;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Chapter(_cursor));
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
  public Object get(final String versionId, final String bookCode, final int chapter,
      final Continuation<? super Chapter> cont) {
    // Example: ("v1", "b", 3) binds those three values in order; if several rows share them,
    // __querySingle keeps only the first.
    final String _sql = "SELECT * FROM bible_chapter_table WHERE version_id == ? AND book == ? AND number == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionId);
    }
    _argIndex = 2;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 3;
    // The int chapter number is widened to long for binding.
    _statement.bindLong(_argIndex, chapter);
    return __querySingle(_statement, cont);
  }

  @Override
  public Object getChaptersNum(final String versionId, final String bookCode,
      final Continuation<? super Integer> cont) {
    // Returns one row holding the number of chapter rows for that version and book: 50 stored
    // chapters give 50 and an unknown book gives 0.
    final String _sql = "SELECT count() FROM bible_chapter_table WHERE version_id == ? AND book == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionId);
    }
    _argIndex = 2;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object getAnyChapter(final String versionId, final Continuation<? super Chapter> cont) {
    // LIMIT 1 without ORDER BY returns whichever matching row SQLite reads first, so the chapter
    // returned is not fixed; a version with no chapters gives null.
    final String _sql = "SELECT * FROM bible_chapter_table WHERE version_id == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionId);
    }
    return __querySingle(_statement, cont);
  }

  /**
   * Shared by get and getAnyChapter: runs the already bound query, converts only the first row,
   * returns null when there is none, and releases the statement whatever happens.
   */
  private Object __querySingle(final RoomSQLiteQuery _statement,
      final Continuation<? super Chapter> cont) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Chapter>() {
      @Override
      public Chapter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Chapter _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Chapter(_cursor);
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

  private Chapter __entityCursorConverter_Chapter(Cursor cursor) {
    // Positions are resolved by name for each row, so SELECT * column order does not matter; the
    // book column fills bookCode, and a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(cursor, "version_id");
    final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(cursor, "book");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
    final String _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpVersionId;
    if (cursor.isNull(_cursorIndexOfVersionId)) {
      _tmpVersionId = null;
    } else {
      _tmpVersionId = cursor.getString(_cursorIndexOfVersionId);
    }
    final String _tmpBookCode;
    if (cursor.isNull(_cursorIndexOfBookCode)) {
      _tmpBookCode = null;
    } else {
      _tmpBookCode = cursor.getString(_cursorIndexOfBookCode);
    }
    final int _tmpNumber;
    // number is read as a primitive int, with no null check like the string columns get.
    _tmpNumber = cursor.getInt(_cursorIndexOfNumber);
    return new Chapter(_tmpId,_tmpVersionId,_tmpBookCode,_tmpNumber);
  }

  /**
   * No type converters are needed, since every column maps directly to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

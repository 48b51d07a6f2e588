/*
 * Implements BookmarkDao on Room for the bible_verse_bookmark table, which stores an id and a
 * verse_id per row. The insert adapter and the two delete statements are built once in the
 * constructor and reused, while the two reads build a fresh query on each call. Every method
 * passes its work to CoroutinesRoom.execute together with the caller's continuation, so each one
 * is a suspending call. The writes run inside a transaction that is ended in a finally block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.bible.entity.BibleVerseBookmark;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BibleVerseBookmark> __insertionAdapterOfBibleVerseBookmark;

  /**
   * Shared statements must be acquired per call and released afterwards; acquire hands out a
   * separate statement when the shared one is already in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBibleVerseBookmark = new EntityInsertionAdapter<BibleVerseBookmark>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR ABORT INTO `bible_verse_bookmark` (`id`,`verse_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BibleVerseBookmark value) {
        // A non-zero id is inserted as given. With OR ABORT, a constraint violation aborts the
        // statement, and the exception escapes insert before setTransactionSuccessful is reached.
        stmt.bindLong(1, value.getId());
        if (value.getVerseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVerseId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bible_verse_bookmark WHERE verse_id == ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bible_verse_bookmark";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final String verseId, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null verseId binds NULL. Because `verse_id == NULL` is never true in SQLite, the
        // delete then removes no rows.
        if (verseId == null) {
          _stmt.bindNull(_argIndex);
        }
        else {
          _stmt.bindString(_argIndex, verseId);
        }
        // If the update throws, the transaction ends without being marked successful, so the
        // delete is rolled back; the finally block releases the statement in both cases.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final BibleVerseBookmark bookmark, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBibleVerseBookmark.insert(bookmark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        }
        finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getBookmarkedVersesId(Continuation<? super List<String>> p1) {
    final String _sql = "SELECT verse_id FROM bible_verse_bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction. The CancellationSignal lets Room stop
    // the query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A NULL verse_id comes back as a null element rather than being skipped, so the list
          // has exactly one entry per row.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            }
            else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        }
        finally {
          _cursor.close();
          // The query object comes from Room's pool through acquire and goes back to it here, so
          // it must not be used after release.
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getByVerseId(final String verseId, Continuation<? super BibleVerseBookmark> p1) {
    final String _sql = "SELECT * FROM bible_verse_bookmark WHERE verse_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (verseId == null) {
      _statement.bindNull(_argIndex);
    }
    else {
      _statement.bindString(_argIndex, verseId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BibleVerseBookmark>() {
      @Override
      public BibleVerseBookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query selects *, so the column order does
          // not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          final BibleVerseBookmark _result;
          // Only the first row is read. Further rows with the same verse id are ignored, and an
          // empty result returns null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            }
            else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            _result = new BibleVerseBookmark(_tmpId,_tmpVerseId);
          }
          else {
            _result = null;
          }
          return _result;
        }
        finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }
}

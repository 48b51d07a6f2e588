/*
 * Stores and reads Bible notes in the bible_notes table, with each public method run as a
 * suspending call through CoroutinesRoom.execute on one shared RoomDatabase. Writes use statement
 * objects built once in the constructor and reused. Two entity adapters turn a BibleNote into
 * bound parameters for insert and update, and two shared statements delete one row or all rows.
 * Each write opens its own transaction, so a thrown error skips setTransactionSuccessful and the
 * change rolls back. Reads bind their arguments on the caller's thread, then map cursor columns
 * back into BibleNote objects, folding book_id, chapter and verse into a nullable BibleLink.
 */
package app.bible.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bible.entity.BibleNote;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BibleNoteDaoImpl implements BibleNoteDao {
  /**
   * Every adapter and statement below is bound to this database, and every method uses it to open
   * transactions and run queries.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BibleNote> insertionAdapterOfBibleNote;

  private final EntityDeletionOrUpdateAdapter<BibleNote> updateAdapterOfBibleNote;

  private final SharedSQLiteStatement preparedStmtOfDelete;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public BibleNoteDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfBibleNote = new EntityInsertionAdapter<BibleNote>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so that SQLite generates a new one
        return "INSERT OR ABORT INTO `bible_notes` (`id`,`verse_id`,`note`,`book_id`,`chapter`,`verse`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BibleNote value) {
        // Parameters must follow the column list in createQuery: id, verse_id, note, book_id,
        // chapter, verse.
        statement.bindLong(1, value.getId());
        if (value.getVerseId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVerseId());
        }
        if (value.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNote());
        }
        // A null link writes NULL to all three link columns, which is the exact state the readers
        // map back to no link. A link whose book code is null still writes its chapter and verse,
        // for example 0 and 0, so it reads back as a link and not as null.
        final BibleLink _tmpLink = value.getLink();
        if (_tmpLink != null) {
          if (_tmpLink.getBookCode() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpLink.getBookCode());
          }
          statement.bindLong(5, _tmpLink.getChapter());
          statement.bindLong(6, _tmpLink.getVerse());
        } else {
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
      }
    };
    // Matches the row by the note's current id and rewrites every column, setting id to the same
    // value, so an update cannot move a note to another id.
    this.updateAdapterOfBibleNote = new EntityDeletionOrUpdateAdapter<BibleNote>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bible_notes` SET `id` = ?,`verse_id` = ?,`note` = ?,`book_id` = ?,`chapter` = ?,`verse` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BibleNote value) {
        statement.bindLong(1, value.getId());
        if (value.getVerseId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVerseId());
        }
        if (value.getNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNote());
        }
        final BibleLink _tmpLink = value.getLink();
        if (_tmpLink != null) {
          if (_tmpLink.getBookCode() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpLink.getBookCode());
          }
          statement.bindLong(5, _tmpLink.getChapter());
          statement.bindLong(6, _tmpLink.getVerse());
        } else {
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
        // The seventh parameter fills the WHERE clause and repeats the id bound first, so the row
        // changed is the one whose id the note carries.
        statement.bindLong(7, value.getId());
      }
    };
    // Shared statements are handed out by acquire and must be given back by release, which the
    // finally blocks below always do.
    this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bible_notes WHERE id == ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bible_notes";
        return _query;
      }
    };
  }

  @Override
  public Object delete(final long id, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write transaction off the caller's thread. The returned
    // Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
        // The id is bound after acquire inside the callable, so each call binds its own value.
        // Deleting an id that has no row changes nothing and raises no error.
        _stmt.bindLong(1, id);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran. Release comes after it so
          // the statement is returned even when the delete throws.
          db.endTransaction();
          preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // Removes every note in one statement; the deleted-row count it returns is discarded.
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
  public Object insert(final BibleNote note, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If the OR ABORT insert hits a constraint, the exception leaves call, endTransaction
          // rolls back, and the error reaches the suspending caller.
          insertionAdapterOfBibleNote.insert(note);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BibleNote note, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is dropped. Callers
          // therefore cannot tell an update of a missing id from a real one.
          updateAdapterOfBibleNote.handle(note);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final long id, final Continuation<? super BibleNote> $completion) {
    // The query object comes from a pool and is bound here on the calling thread. It must be
    // released in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_notes WHERE id == ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag makes this a plain read with no transaction. The CancellationSignal is handed
    // to execute so that cancelling the coroutine cancels the signal.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<BibleNote>() {
      @Override
      public BibleNote call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a missing column throws instead
          // of reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
          final BibleNote _result;
          // Only the first row is read; if no row has the id, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            } else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // The embedded link is absent only when all of its columns are NULL
            final BibleLink _tmpLink;
            if (!(_cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfVerse))) {
              final String _tmpBookCode;
              if (_cursor.isNull(_cursorIndexOfBookId)) {
                _tmpBookCode = null;
              } else {
                _tmpBookCode = _cursor.getString(_cursorIndexOfBookId);
              }
              final int _tmpChapter;
              // getInt gives 0 for a NULL cell, so a row with a book id but a NULL chapter reads
              // back as chapter 0.
              _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
              final int _tmpVerse;
              _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
              _tmpLink = new BibleLink(_tmpBookCode,_tmpChapter,_tmpVerse);
            } else {
              _tmpLink = null;
            }
            // The constructor order is id, link, verseId, note, which differs from the table's
            // column order.
            _result = new BibleNote(_tmpId,_tmpLink,_tmpVerseId,_tmpNote);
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

  @Override
  public Object getForChapter(final String bookId, final int chapter,
      final Continuation<? super List<BibleNote>> $completion) {
    // A null bookId binds NULL, and book_id == NULL is never true in SQL, so that call returns an
    // empty list instead of the notes with no book.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_notes WHERE book_id == ? AND chapter == ?", 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<BibleNote>>() {
      @Override
      public List<BibleNote> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
          // The list is sized from the row count. No matching rows gives an empty list, never
          // null.
          final List<BibleNote> _result = new ArrayList<BibleNote>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BibleNote _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            } else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            // The embedded link is absent only when all of its columns are NULL
            final BibleLink _tmpLink;
            if (!(_cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfVerse))) {
              final String _tmpBookCode;
              if (_cursor.isNull(_cursorIndexOfBookId)) {
                _tmpBookCode = null;
              } else {
                _tmpBookCode = _cursor.getString(_cursorIndexOfBookId);
              }
              final int _tmpChapter;
              _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
              final int _tmpVerse;
              _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
              _tmpLink = new BibleLink(_tmpBookCode,_tmpChapter,_tmpVerse);
            } else {
              _tmpLink = null;
            }
            _item = new BibleNote(_tmpId,_tmpLink,_tmpVerseId,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVersesWithNotesIdList(final String bookId, final int chapter,
      final Continuation<? super List<String>> $completion) {
    // Only one column is selected, so values are read at index 0. Duplicate verse ids from several
    // notes on one verse are kept, not merged.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT verse_id FROM bible_notes WHERE book_id == ? AND chapter == ?", 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapter);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A note stored without a verse id adds a null entry to the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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
   * Empty because every mapped field is a long, int or String that binds directly, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

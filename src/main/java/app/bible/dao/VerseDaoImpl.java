/*
 * Reads and writes Verse rows in the SQLite table bible_verse_table through Room. Each operation
 * is a Kotlin suspend function seen from Java: it takes a Continuation and returns Object. The
 * constructor builds three statement adapters on the one RoomDatabase: one inserts, one deletes by
 * id and one rewrites a row by id. The list-based write methods run those adapters inside one
 * explicit transaction, so a batch is either stored whole or not at all. Each read method binds
 * its arguments into a pooled RoomSQLiteQuery on the calling thread and then hands a Callable to
 * CoroutinesRoom.execute. That Callable runs the query, maps the cursor rows to Verse objects by
 * column name, and closes the cursor and releases the query in a finally block.
 */
package app.bible.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import ralleno.esd.ssplus.components.bible.repo.entities.Verse;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the database handle and the three adapters, which every method shares; none of these
 * fields is reassigned after construction.
 */
public final class VerseDaoImpl implements VerseDao {
  private final RoomDatabase db;

  /**
   * Turns one Verse into one INSERT; the order of its bind calls must match the column list in
   * createQuery, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<Verse> __insertionAdapterOfVerse;

  private final EntityDeletionOrUpdateAdapter<Verse> __deletionAdapterOfVerse;

  /**
   * Shares its base class with the delete adapter but binds seven parameters: six new values plus
   * the id that picks the row.
   */
  private final EntityDeletionOrUpdateAdapter<Verse> __updateAdapterOfVerse;

  public VerseDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfVerse = new EntityInsertionAdapter<Verse>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a key or constraint conflict makes the statement fail with an exception
        // instead of replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `bible_verse_table` (`id`,`version_id`,`book`,`chapter_number`,`number`,`text`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Verse value) {
        // bindString does not accept null, so each nullable String column goes through bindNull
        // instead. The same pattern repeats for every String field in this file.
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
        // Chapter and verse numbers are bound with bindLong and have no null branch; an int widens
        // to the long that the statement expects.
        stmt.bindLong(4, value.getChapterNumber());
        stmt.bindLong(5, value.getNumber());
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
      }
    };
    this.__deletionAdapterOfVerse = new EntityDeletionOrUpdateAdapter<Verse>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. A Verse whose id is null binds NULL, and `id = NULL` is
        // never true in SQL, so no row is deleted for it.
        return "DELETE FROM `bible_verse_table` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Verse value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVerse = new EntityDeletionOrUpdateAdapter<Verse>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE, and both are bound from the same getId(). The key is
        // therefore rewritten with its own value, and the row is found by that id. A Verse with no
        // stored row changes nothing.
        return "UPDATE OR ABORT `bible_verse_table` SET `id` = ?,`version_id` = ?,`book` = ?,`chapter_number` = ?,`number` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Verse value) {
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
        stmt.bindLong(4, value.getChapterNumber());
        stmt.bindLong(5, value.getNumber());
        if (value.getText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getText());
        }
        // Parameter 7 is the id in the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final List<Verse> verseList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. If the third of five verses hits an ABORT
        // conflict, the exception skips setTransactionSuccessful and none of the five are kept.
        db.beginTransaction();
        try {
          __insertionAdapterOfVerse.insert(verseList);
          // Reached only after every row was written; without this mark, endTransaction in the
          // finally block rolls everything back.
          db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin value for a suspend function that returns nothing.
          return Unit.INSTANCE;
        } finally {
          // Must run on both the success path and the exception path, or the transaction would
          // stay open on this connection.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<Verse> verses, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the bound DELETE once for each verse. Verses whose id matches no
          // row are passed over without error, and one failure rolls back the earlier deletes in
          // the batch.
          __deletionAdapterOfVerse.handleMultiple(verses);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<Verse> verses, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Runs the UPDATE once for each verse inside the same transaction, so a constraint
          // failure on any verse undoes the updates already made in this call.
          __updateAdapterOfVerse.handleMultiple(verses);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final String versionId, final String bookCode, final int chapterNumber,
      final int verseNumber, final Continuation<? super Verse> continuation) {
    // The 4 given to acquire must equal the number of ? placeholders; indexes 1 to 4 are bound
    // below in the order they appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ? AND number == ?", 4);
    int _argIndex = 1;
    // A null versionId binds NULL, and `version_id == NULL` is never true, so a null argument
    // always leads to a null result. The same holds for bookCode.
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
    _statement.bindLong(_argIndex, chapterNumber);
    _argIndex = 4;
    _statement.bindLong(_argIndex, verseNumber);
    // The signal is handed to CoroutinesRoom.execute so the library can tie the read to
    // cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means this read runs outside a transaction. The statement was bound before this call,
    // so the Callable only runs and maps the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Verse>() {
      @Override
      public Verse call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The indexes are looked up by name, and the call throws if SELECT * no longer returns
          // that column. A renamed column therefore fails here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
          final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
          final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final Verse _result;
          // Only the first row is read. If several rows share all four values, which one comes
          // first is up to SQLite, and the others are dropped.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVersionId;
            if (_cursor.isNull(_cursorIndexOfVersionId)) {
              _tmpVersionId = null;
            } else {
              _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
            }
            final String _tmpBookCode;
            if (_cursor.isNull(_cursorIndexOfBookCode)) {
              _tmpBookCode = null;
            } else {
              _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
            }
            final int _tmpChapterNumber;
            _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            // The constructor's argument order is id, version, book, chapter, number and text,
            // which matches the table's column order in the INSERT.
            _result = new Verse(_tmpId,_tmpVersionId,_tmpBookCode,_tmpChapterNumber,_tmpNumber,_tmpText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released. release hands the query object
          // back to Room's pool, so _statement must not be touched after this point; both steps
          // run even if the mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVerseListById(final List<String> idList, final Continuation<? super List<Verse>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM bible_verse_table WHERE id in (");
    final int _inputSize = idList.size();
    // Writes _inputSize question marks separated by commas. The count must match the binds in the
    // loop below, or acquire and bind indexes disagree.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There are no parameters besides the ids, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order from index 1. A null entry binds NULL, which IN never matches, so it
    // adds no row.
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Verse>>() {
      @Override
      public List<Verse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
          final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
          final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          // Sized from the row count. Each stored row appears at most once, even if idList repeats
          // an id, because SQL tests each row once against the IN list. The order follows SQLite,
          // not idList.
          final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
          // moveToNext starts from before the first row, so every row is visited; an empty cursor
          // leaves the list empty.
          while(_cursor.moveToNext()) {
            final Verse _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVersionId;
            if (_cursor.isNull(_cursorIndexOfVersionId)) {
              _tmpVersionId = null;
            } else {
              _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
            }
            final String _tmpBookCode;
            if (_cursor.isNull(_cursorIndexOfBookCode)) {
              _tmpBookCode = null;
            } else {
              _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
            }
            final int _tmpChapterNumber;
            _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item_1 = new Verse(_tmpId,_tmpVersionId,_tmpBookCode,_tmpChapterNumber,_tmpNumber,_tmpText);
            _result.add(_item_1);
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
  public Object getList(final String versionId, final String bookCode, final int chapterNumber,
      final Continuation<? super List<Verse>> continuation) {
    // Three placeholders and three binds: version at 1, book at 2, chapter at 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ?", 3);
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
    _statement.bindLong(_argIndex, chapterNumber);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Verse>>() {
      @Override
      public List<Verse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
          final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
          final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          // Presized to the number of matching rows; one Verse is added for each row.
          final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Verse _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVersionId;
            if (_cursor.isNull(_cursorIndexOfVersionId)) {
              _tmpVersionId = null;
            } else {
              _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
            }
            final String _tmpBookCode;
            if (_cursor.isNull(_cursorIndexOfBookCode)) {
              _tmpBookCode = null;
            } else {
              _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
            }
            final int _tmpChapterNumber;
            _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new Verse(_tmpId,_tmpVersionId,_tmpBookCode,_tmpChapterNumber,_tmpNumber,_tmpText);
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
  public Object getVerseById(final String verseId, final Continuation<? super Verse> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_verse_table WHERE id == ?", 1);
    int _argIndex = 1;
    if (verseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, verseId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Verse>() {
      @Override
      public Verse call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
          final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
          final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final Verse _result;
          // Only the first matching row is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVersionId;
            if (_cursor.isNull(_cursorIndexOfVersionId)) {
              _tmpVersionId = null;
            } else {
              _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
            }
            final String _tmpBookCode;
            if (_cursor.isNull(_cursorIndexOfBookCode)) {
              _tmpBookCode = null;
            } else {
              _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
            }
            final int _tmpChapterNumber;
            _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result = new Verse(_tmpId,_tmpVersionId,_tmpBookCode,_tmpChapterNumber,_tmpNumber,_tmpText);
          } else {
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
  public Object getVersesNum(final String versionId, final String bookCode,
      final int chapterNumber, final Continuation<? super Integer> continuation) {
    // count() counts rows, not values, so rows with NULL text or id are still counted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count() FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ?", 3);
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
    _statement.bindLong(_argIndex, chapterNumber);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column of the count query, so it is read by position rather
            // than by name.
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
    }, continuation);
  }

  @Override
  public Object getVersesIdByBibleLink(final String bookCode, final int chapterNumber,
      final int verseNumber, final Continuation<? super List<String>> continuation) {
    // Only the id column is selected, so the cursor holds one column that is read by position 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM bible_verse_table WHERE book == ? AND chapter_number == ? AND number == ?", 3);
    int _argIndex = 1;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterNumber);
    _argIndex = 3;
    // Verse number goes to index 3, after chapter at index 2; the order must follow the
    // placeholders in the SQL.
    _statement.bindLong(_argIndex, verseNumber);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // One String is added per matching row; a row with NULL id adds a null element rather
          // than being skipped.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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
    }, continuation);
  }

  @Override
  public Object getRangeInChapter(final String versionId, final String bookCode,
      final int chapterNumber, final int verseStart, final int verseEnd,
      final Continuation<? super List<Verse>> continuation) {
    // Five placeholders: version, book, chapter, then the lower and upper bounds of BETWEEN in
    // that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ? AND number BETWEEN ? AND ?", 5);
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
    _statement.bindLong(_argIndex, chapterNumber);
    _argIndex = 4;
    // The lower bound goes to index 4 and the upper to index 5; swapping them would turn a valid
    // range into an empty result.
    _statement.bindLong(_argIndex, verseStart);
    _argIndex = 5;
    _statement.bindLong(_argIndex, verseEnd);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Verse>>() {
      @Override
      public List<Verse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
          final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
          final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          // There is no ORDER BY, so callers that need verses in number order must sort the list
          // themselves.
          final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Verse _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpVersionId;
            if (_cursor.isNull(_cursorIndexOfVersionId)) {
              _tmpVersionId = null;
            } else {
              _tmpVersionId = _cursor.getString(_cursorIndexOfVersionId);
            }
            final String _tmpBookCode;
            if (_cursor.isNull(_cursorIndexOfBookCode)) {
              _tmpBookCode = null;
            } else {
              _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
            }
            final int _tmpChapterNumber;
            _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new Verse(_tmpId,_tmpVersionId,_tmpBookCode,_tmpChapterNumber,_tmpNumber,_tmpText);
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

  /**
   * No type converters are needed, because every Verse column maps directly to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

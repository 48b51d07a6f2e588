package app.bible.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import ralleno.esd.ssplus.components.bible.repo.entities.Verse;

import h.w.a_2;
import h.y.f;
import h.y.i_2;
import h.y.j_2;
import h.y.p_2;
import h.y.r_2;
import h.y.y.b;
import h.y.y.c;

import m.l_2;
import m.o.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over bible_verse_table. Each query names the columns id, version_id, book,
 * chapter_number, number and text, and the Java property for the book column is bookCode.
 */
public final class VerseDaoImpl implements VerseDao {
  private final p_2 db;

  /**
   * The three adapters are built once in the constructor and reused for every call, so their SQL
   * and bind order are fixed for the life of this object.
   */
  private final j_2<Verse> __insertionAdapterOfVerse;

  private final i_2<Verse> __deletionAdapterOfVerse;

  private final i_2<Verse> __updateAdapterOfVerse;

  /**
   * The same database object backs every adapter and every query below.
   */
  public VerseDaoImpl(final p_2 __db) {
    this.db = __db;
    this.__insertionAdapterOfVerse = new j_2<Verse>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement instead of replacing or skipping
        // the row, so one duplicate key in a batch makes insert throw.
        return "INSERT OR ABORT INTO `bible_verse_table` (`id`,`version_id`,`book`,`chapter_number`,`number`,`text`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final h.a0.a.f stmt, final Verse value) {
        // Bind positions 1 to 6 must follow the column list in createQuery exactly; reordering
        // either side silently stores values in the wrong columns.
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.u(1, value.getId());
        }
        if (value.getVersionId() == null) {
          stmt.I(2);
        } else {
          stmt.u(2, value.getVersionId());
        }
        if (value.getBookCode() == null) {
          stmt.I(3);
        } else {
          stmt.u(3, value.getBookCode());
        }
        // Chapter and verse numbers are primitive ints, so they have no null branch and are always
        // bound as numbers.
        stmt.a0(4, value.getChapterNumber());
        stmt.a0(5, value.getNumber());
        if (value.getText() == null) {
          stmt.I(6);
        } else {
          stmt.u(6, value.getText());
        }
      }
    };
    this.__deletionAdapterOfVerse = new i_2<Verse>(__db) {
      @Override
      public String createQuery() {
        // A verse whose id is null deletes nothing, because id = NULL is never true in SQL.
        return "DELETE FROM `bible_verse_table` WHERE `id` = ?";
      }

      @Override
      public void bind(final h.a0.a.f stmt, final Verse value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.u(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfVerse = new i_2<Verse>(__db) {
      @Override
      public String createQuery() {
        // The SET clause rewrites id with the same value used in WHERE, so an update can never
        // move a row to a new id. A null id matches no row and updates nothing.
        return "UPDATE OR ABORT `bible_verse_table` SET `id` = ?,`version_id` = ?,`book` = ?,`chapter_number` = ?,`number` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final h.a0.a.f stmt, final Verse value) {
        if (value.getId() == null) {
          stmt.I(1);
        } else {
          stmt.u(1, value.getId());
        }
        if (value.getVersionId() == null) {
          stmt.I(2);
        } else {
          stmt.u(2, value.getVersionId());
        }
        if (value.getBookCode() == null) {
          stmt.I(3);
        } else {
          stmt.u(3, value.getBookCode());
        }
        stmt.a0(4, value.getChapterNumber());
        stmt.a0(5, value.getNumber());
        if (value.getText() == null) {
          stmt.I(6);
        } else {
          stmt.u(6, value.getText());
        }
        // Parameter 7 is the id in the WHERE clause
        if (value.getId() == null) {
          stmt.I(7);
        } else {
          stmt.u(7, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final List<Verse> verseList, final d_2<? super l_2> continuation) {
    // The whole list is written inside one transaction. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction runs without it, so the batch is not
    // marked successful.
    return f.b(db, true, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfVerse.insert(verseList);
          db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<Verse> verses, final d_2<? super l_2> continuation) {
    return f.b(db, true, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        db.beginTransaction();
        try {
          // Each verse is matched by id alone; its other fields play no part in which row is
          // deleted.
          __deletionAdapterOfVerse.handleMultiple(verses);
          db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<Verse> verses, final d_2<? super l_2> continuation) {
    return f.b(db, true, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfVerse.handleMultiple(verses);
          db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final String versionId, final String bookCode, final int chapterNumber,
      final int verseNumber, final d_2<? super Verse> continuation) {
    // The query filters on version, book, chapter and verse together. A null versionId or bookCode
    // compares with == NULL, which is never true, so the result is null.
    final r_2 _statement = r_2.c("SELECT * FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ? AND number == ?", 4);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, versionId);
    }
    _argIndex = 2;
    if (bookCode == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, bookCode);
    }
    _argIndex = 3;
    _statement.a0(_argIndex, chapterNumber);
    _argIndex = 4;
    _statement.a0(_argIndex, verseNumber);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(db, false, _cancellationSignal, new Callable<Verse>() {
      @Override
      public Verse call() throws Exception {
        final Cursor _cursor = b.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfVersionId = a_2.g(_cursor, "version_id");
          final int _cursorIndexOfBookCode = a_2.g(_cursor, "book");
          final int _cursorIndexOfChapterNumber = a_2.g(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = a_2.g(_cursor, "number");
          final int _cursorIndexOfText = a_2.g(_cursor, "text");
          final Verse _result;
          // Only the first matching row is read. Any further rows for the same key are ignored,
          // and no match gives null rather than an exception.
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
          // Cleanup sits in finally so it runs even when reading a column throws partway through
          // the row.
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVerseListById(final List<String> idList, final d_2<? super List<Verse>> continuation) {
    // Builds the IN list at call time because its length depends on idList. The SQL text therefore
    // differs for each list size.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM bible_verse_table WHERE id in (");
    final int _inputSize = idList.size();
    c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id. For example, 3 ids give 3 arguments bound at positions 1, 2 and
    // 3. Very long lists can exceed SQLite's limit on bound parameters.
    final int _argCount = 0 + _inputSize;
    final r_2 _statement = r_2.c(_sql, _argCount);
    int _argIndex = 1;
    // A null entry in idList matches nothing, since id IN (NULL) is never true for any row.
    for (String _item : idList) {
      if (_item == null) {
        _statement.I(_argIndex);
      } else {
        _statement.u(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(db, false, _cancellationSignal, new Callable<List<Verse>>() {
      @Override
      public List<Verse> call() throws Exception {
        final Cursor _cursor = b.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfVersionId = a_2.g(_cursor, "version_id");
          final int _cursorIndexOfBookCode = a_2.g(_cursor, "book");
          final int _cursorIndexOfChapterNumber = a_2.g(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = a_2.g(_cursor, "number");
          final int _cursorIndexOfText = a_2.g(_cursor, "text");
          // There is no ORDER BY, so rows need not come back in idList order. A duplicate id in
          // the list still yields its row only once.
          final List<Verse> _result = new ArrayList<Verse>(_cursor.getCount());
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
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getList(final String versionId, final String bookCode, final int chapterNumber,
      final d_2<? super List<Verse>> continuation) {
    // There is no ORDER BY, so callers that need verses in number order must sort the result
    // themselves.
    final r_2 _statement = r_2.c("SELECT * FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ?", 3);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, versionId);
    }
    _argIndex = 2;
    if (bookCode == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, bookCode);
    }
    _argIndex = 3;
    _statement.a0(_argIndex, chapterNumber);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(db, false, _cancellationSignal, new Callable<List<Verse>>() {
      @Override
      public List<Verse> call() throws Exception {
        final Cursor _cursor = b.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfVersionId = a_2.g(_cursor, "version_id");
          final int _cursorIndexOfBookCode = a_2.g(_cursor, "book");
          final int _cursorIndexOfChapterNumber = a_2.g(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = a_2.g(_cursor, "number");
          final int _cursorIndexOfText = a_2.g(_cursor, "text");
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
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVerseById(final String verseId, final d_2<? super Verse> continuation) {
    final r_2 _statement = r_2.c("SELECT * FROM bible_verse_table WHERE id == ?", 1);
    int _argIndex = 1;
    if (verseId == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, verseId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(db, false, _cancellationSignal, new Callable<Verse>() {
      @Override
      public Verse call() throws Exception {
        final Cursor _cursor = b.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfVersionId = a_2.g(_cursor, "version_id");
          final int _cursorIndexOfBookCode = a_2.g(_cursor, "book");
          final int _cursorIndexOfChapterNumber = a_2.g(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = a_2.g(_cursor, "number");
          final int _cursorIndexOfText = a_2.g(_cursor, "text");
          final Verse _result;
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
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVersesNum(final String versionId, final String bookCode,
      final int chapterNumber, final d_2<? super Integer> continuation) {
    // count() here counts rows for one version, book and chapter. An unknown chapter gives 0, not
    // null.
    final r_2 _statement = r_2.c("SELECT count() FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ?", 3);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, versionId);
    }
    _argIndex = 2;
    if (bookCode == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, bookCode);
    }
    _argIndex = 3;
    _statement.a0(_argIndex, chapterNumber);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b.b(db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate count always returns exactly one non-null row, so in practice the null
          // branches below are not reached.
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
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVersesIdByBibleLink(final String bookCode, final int chapterNumber,
      final int verseNumber, final d_2<? super List<String>> continuation) {
    // This query does not filter on version_id, so it returns one id for every version that has
    // this book, chapter and verse.
    final r_2 _statement = r_2.c("SELECT id FROM bible_verse_table WHERE book == ? AND chapter_number == ? AND number == ?", 3);
    int _argIndex = 1;
    if (bookCode == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, bookCode);
    }
    _argIndex = 2;
    _statement.a0(_argIndex, chapterNumber);
    _argIndex = 3;
    _statement.a0(_argIndex, verseNumber);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = b.b(db, _statement, false, null);
        try {
          // A row with a null id contributes a null entry to the list instead of being skipped.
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
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRangeInChapter(final String versionId, final String bookCode,
      final int chapterNumber, final int verseStart, final int verseEnd,
      final d_2<? super List<Verse>> continuation) {
    // BETWEEN includes both ends, so verseStart 3 and verseEnd 5 return verses 3, 4 and 5. If
    // verseStart is greater than verseEnd, the list is empty. The row order is not fixed.
    final r_2 _statement = r_2.c("SELECT * FROM bible_verse_table WHERE version_id == ? AND book == ? AND chapter_number == ? AND number BETWEEN ? AND ?", 5);
    int _argIndex = 1;
    if (versionId == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, versionId);
    }
    _argIndex = 2;
    if (bookCode == null) {
      _statement.I(_argIndex);
    } else {
      _statement.u(_argIndex, bookCode);
    }
    _argIndex = 3;
    _statement.a0(_argIndex, chapterNumber);
    _argIndex = 4;
    _statement.a0(_argIndex, verseStart);
    _argIndex = 5;
    _statement.a0(_argIndex, verseEnd);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(db, false, _cancellationSignal, new Callable<List<Verse>>() {
      @Override
      public List<Verse> call() throws Exception {
        final Cursor _cursor = b.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.g(_cursor, "id");
          final int _cursorIndexOfVersionId = a_2.g(_cursor, "version_id");
          final int _cursorIndexOfBookCode = a_2.g(_cursor, "book");
          final int _cursorIndexOfChapterNumber = a_2.g(_cursor, "chapter_number");
          final int _cursorIndexOfNumber = a_2.g(_cursor, "number");
          final int _cursorIndexOfText = a_2.g(_cursor, "text");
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
          _statement.d();
        }
      }
    }, continuation);
  }

  /**
   * Every column maps to a String or an int, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package app.bible.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import h.y.r_2;
import h.y.u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.bible.entity.BibleVerseBookmark;

/**
 * Bookmark table access. Every write runs in its own transaction, and every read closes its cursor
 * in finally.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
  private final h.y.p_2 __db;

  private final h.y.j_2<BibleVerseBookmark> __insertionAdapterOfBibleVerseBookmark;

  private final u __preparedStmtOfDelete;

  private final u __preparedStmtOfDeleteAll;

  public BookmarkDaoImpl(h.y.p_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBibleVerseBookmark = new h.y.j_2<BibleVerseBookmark>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR ABORT INTO `bible_verse_bookmark` (`id`,`verse_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(h.a0.a.f stmt, BibleVerseBookmark value) {
        // Slot 1 is the id and slot 2 the verse id. A null verse id is bound as SQL NULL.
        stmt.a0(1, value.getId());
        if (value.getVerseId() == null) {
          stmt.I(2);
        } else {
          stmt.u(2, value.getVerseId());
        }
      }
    };
    this.__preparedStmtOfDelete = new u(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bible_verse_bookmark WHERE verse_id == ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new u(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bible_verse_bookmark";
      }
    };
  }

  /**
   * The entity holds only a long and a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object delete(final String verseId, m.o.d_2<? super m.l_2> p1) {
    return h.y.f.b(__db, true, new Callable<m.l_2>() {
      @Override
      public m.l_2 call() throws Exception {
        final h.a0.a.f _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // With a null verse id the query compares verse_id == NULL, which matches no row, so
        // nothing is deleted.
        if (verseId == null) {
          _stmt.I(_argIndex);
        }
        else {
          _stmt.u(_argIndex, verseId);
        }
        // If execution throws, setTransactionSuccessful is skipped, so endTransaction ends the
        // transaction without marking it successful.
        __db.beginTransaction();
        try {
          _stmt.A();
          __db.setTransactionSuccessful();
          return m.l_2.a;
        }
        finally {
          __db.endTransaction();
          // Released in finally so the shared prepared statement is handed back even when the
          // delete fails.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(m.o.d_2<? super m.l_2> p1) {
    return h.y.f.b(__db, true, new Callable<m.l_2>() {
      @Override
      public m.l_2 call() throws Exception {
        final h.a0.a.f _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.A();
          __db.setTransactionSuccessful();
          return m.l_2.a;
        }
        finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final BibleVerseBookmark bookmark, m.o.d_2<? super m.l_2> p1) {
    return h.y.f.b(__db, true, new Callable<m.l_2>() {
      @Override
      public m.l_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // INSERT OR ABORT: an id already in the table raises a constraint error. The transaction
          // is then left unmarked.
          __insertionAdapterOfBibleVerseBookmark.insert(bookmark);
          __db.setTransactionSuccessful();
          return m.l_2.a;
        }
        finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getBookmarkedVersesId(m.o.d_2<? super List<String>> p1) {
    final String _sql = "SELECT verse_id FROM bible_verse_bookmark";
    final r_2 _statement = r_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.y.f.a(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = h.y.y.b.b(__db, _statement, false, null);
        try {
          // Presized to the row count. An empty table gives an empty list, and rows with a NULL
          // verse_id add null entries.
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
          _statement.d();
        }
      }
    }, p1);
  }

  @Override
  public Object getByVerseId(final String verseId, m.o.d_2<? super BibleVerseBookmark> p1) {
    final String _sql = "SELECT * FROM bible_verse_bookmark WHERE verse_id == ?";
    final r_2 _statement = r_2.c(_sql, 1);
    int _argIndex = 1;
    // A null verse id compares against NULL, matches nothing, and the call yields null.
    if (verseId == null) {
      _statement.I(_argIndex);
    }
    else {
      _statement.u(_argIndex, verseId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h.y.f.a(__db, false, _cancellationSignal, new Callable<BibleVerseBookmark>() {
      @Override
      public BibleVerseBookmark call() throws Exception {
        final Cursor _cursor = h.y.y.b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h.w.a_2.g(_cursor, "id");
          final int _cursorIndexOfVerseId = h.w.a_2.g(_cursor, "verse_id");
          final BibleVerseBookmark _result;
          // Only the first matching row is read, and further rows with the same verse id are
          // ignored. No match yields null.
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
          _statement.d();
        }
      }
    }, p1);
  }
}

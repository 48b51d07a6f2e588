/*
 * Persists text highlights in the ss_highlight table: each row holds a color string plus the five
 * fields of a text selection (selection id, text, index, length, day id). Insert is a blocking
 * call in its own transaction that silently skips conflicting rows, while update, delete and
 * deleteAll are suspend functions that CoroutinesRoom runs inside a transaction. The three reads
 * are suspend functions with cancellation signals that rebuild Highlight objects column by column.
 * Colors go to and from strings through HighlightingColor.Converter. A null selection is written
 * as five NULL columns and read back as null only when all five are NULL.
 */
package app.sschool.dao;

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

import app.annotation.Highlight;
import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection;
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SSchoolHighlightDaoImpl implements SSchoolHighlightDao {
  // Database shared by all adapters, statements and queries below.
  private final RoomDatabase __db;

  // Used only by insert; it compiles the INSERT OR IGNORE query and binds one Highlight per
  // execution.
  private final EntityInsertionAdapter<Highlight> __insertionAdapterOfSSchoolHighlight;

  // Used only by update; its handle call binds one Highlight into the UPDATE and executes it.
  private final EntityDeletionOrUpdateAdapter<Highlight> __updateAdapterOfSSchoolHighlight;

  // Shared DELETE by selection id, reused across delete calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement that empties the whole table, used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SSchoolHighlightDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSSchoolHighlight = new EntityInsertionAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that violates a constraint without raising an error, so inserting
        // an existing highlight again leaves the stored one, including its color, unchanged.
        return "INSERT OR IGNORE INTO `ss_highlight` (`highlight`,`selection_id`,`selected_text`,`selected_text_index`,`selected_text_length`,`day_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        final String _tmp;
        // The color is stored as the string the converter returns; a null result is written as
        // NULL.
        _tmp = HighlightingColor.Converter.fromHighlightingColor(value.getColor());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The selection is read once so all five columns come from the same object; a null
        // selection writes NULL to columns 2 to 6, which the reads later turn back into a null
        // selection.
        final TextSelection _tmpTextSelection = value.getTextSelection();
        if (_tmpTextSelection != null) {
          if (_tmpTextSelection.getSelectionId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpTextSelection.getSelectionId());
          }
          if (_tmpTextSelection.getText() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpTextSelection.getText());
          }
          // Index and length are primitives and are always bound as integers, never as NULL, when
          // a selection exists.
          stmt.bindLong(4, _tmpTextSelection.getIndex());
          stmt.bindLong(5, _tmpTextSelection.getLength());
          if (_tmpTextSelection.getDayId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTextSelection.getDayId());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__updateAdapterOfSSchoolHighlight = new EntityDeletionOrUpdateAdapter<Highlight>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 are the new values and 7 to 11 match the existing row on its five
        // selection columns. Both sets are bound from the same selection, so only the highlight
        // color can actually change. A NULL key part never satisfies = in SQL, so a highlight with
        // no selection, or with a null selection field, updates no row.
        return "UPDATE OR ABORT `ss_highlight` SET `highlight` = ?,`selection_id` = ?,`selected_text` = ?,`selected_text_index` = ?,`selected_text_length` = ?,`day_id` = ? WHERE `selection_id` = ? AND `selected_text` = ? AND `selected_text_index` = ? AND `selected_text_length` = ? AND `day_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Highlight value) {
        final String _tmp;
        _tmp = HighlightingColor.Converter.fromHighlightingColor(value.getColor());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final TextSelection _tmpTextSelection = value.getTextSelection();
        if (_tmpTextSelection != null) {
          if (_tmpTextSelection.getSelectionId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpTextSelection.getSelectionId());
          }
          if (_tmpTextSelection.getText() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpTextSelection.getText());
          }
          stmt.bindLong(4, _tmpTextSelection.getIndex());
          stmt.bindLong(5, _tmpTextSelection.getLength());
          if (_tmpTextSelection.getDayId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTextSelection.getDayId());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // WHERE parameters 7 to 11, filled from the same selection as parameters 2 to 6.
        final TextSelection _tmpTextSelection_1 = value.getTextSelection();
        if (_tmpTextSelection_1 != null) {
          if (_tmpTextSelection_1.getSelectionId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpTextSelection_1.getSelectionId());
          }
          if (_tmpTextSelection_1.getText() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTextSelection_1.getText());
          }
          stmt.bindLong(9, _tmpTextSelection_1.getIndex());
          stmt.bindLong(10, _tmpTextSelection_1.getLength());
          if (_tmpTextSelection_1.getDayId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpTextSelection_1.getDayId());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ss_highlight WHERE selection_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ss_highlight";
        return _query;
      }
    };
  }

  // Reports no converter classes; the color is converted by calling HighlightingColor.Converter
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking write on the calling thread in its own transaction; it throws if a suspending Room
  // transaction is in progress, and a skipped conflict still commits normally.
  @Override
  public void insert(final Highlight highlight) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSSchoolHighlight.insert(highlight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // With the second argument true, CoroutinesRoom runs the Callable on Room's transaction
  // dispatcher, and the explicit begin and end pair commits only if handle returns without
  // throwing. It completes with Unit whether or not a row matched.
  @Override
  public Object update(final Highlight highlight, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSSchoolHighlight.handle(highlight);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  // Both acquire and bind happen inside the Callable, so the shared statement is used only on the
  // executor thread, and the release in finally returns it even if the delete throws.
  @Override
  public Object delete(final String selectionId, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null selection id binds NULL, which == never matches, so nothing is deleted.
        if (selectionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, selectionId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, cont);
  }

  // Removes every highlight in one transaction; on an empty table it still completes with Unit.
  @Override
  public Object deleteAll(Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, cont);
  }

  // Suspend lookup of one highlight by selection id. The query is bound here and released in the
  // Callable's finally after the cursor closes. The result is the first row's highlight, or null
  // when no row matches.
  @Override
  public Object get(final String selectionId, Continuation<? super Highlight> cont) {
    final String _sql = "SELECT * FROM ss_highlight WHERE selection_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (selectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectionId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Highlight>() {
      @Override
      public Highlight call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and getColumnIndexOrThrow fails
          // the call if the result lacks any of them.
          final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
          final int _cursorIndexOfSelectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "selection_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_index");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_length");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
          final Highlight _result;
          if(_cursor.moveToFirst()) {
            final HighlightingColor _tmpColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHighlight)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHighlight);
            }
            // The stored string, or null for a NULL column, goes through the converter to rebuild
            // the color.
            _tmpColor = HighlightingColor.Converter.toHighlightingColor(_tmp);
            final TextSelection _tmpTextSelection;
            // The selection is rebuilt unless all five columns are NULL; if at least one is set,
            // any NULL string column becomes a null field. For example, a row with only day_id set
            // still yields a TextSelection whose selection id and text are null.
            if (!(_cursor.isNull(_cursorIndexOfSelectionId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfDayId))) {
              final String _tmpSelectionId;
              if (_cursor.isNull(_cursorIndexOfSelectionId)) {
                _tmpSelectionId = null;
              } else {
                _tmpSelectionId = _cursor.getString(_cursorIndexOfSelectionId);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              final int _tmpLength;
              _tmpLength = _cursor.getInt(_cursorIndexOfLength);
              final String _tmpDayId;
              if (_cursor.isNull(_cursorIndexOfDayId)) {
                _tmpDayId = null;
              } else {
                _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
              }
              _tmpTextSelection = new TextSelection(_tmpSelectionId,_tmpText,_tmpIndex,_tmpLength,_tmpDayId);
            } else {
              _tmpTextSelection = null;
            }
            _result = new Highlight(_tmpTextSelection,_tmpColor);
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

  // Returns every stored highlight, one per row, in no guaranteed order; an empty table gives an
  // empty list.
  @Override
  public Object getAll(Continuation<? super List<Highlight>> cont) {
    final String _sql = "SELECT * FROM ss_highlight";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Highlight>>() {
      @Override
      public List<Highlight> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
          final int _cursorIndexOfSelectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "selection_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_index");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_length");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
          // Sized from the cursor's row count so the list does not have to grow while rows are
          // added.
          final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Highlight _item;
            final HighlightingColor _tmpColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHighlight)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHighlight);
            }
            _tmpColor = HighlightingColor.Converter.toHighlightingColor(_tmp);
            final TextSelection _tmpTextSelection;
            // Same all-NULL rule as get: only a row whose five selection columns are all NULL
            // yields a highlight with no selection.
            if (!(_cursor.isNull(_cursorIndexOfSelectionId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfDayId))) {
              final String _tmpSelectionId;
              if (_cursor.isNull(_cursorIndexOfSelectionId)) {
                _tmpSelectionId = null;
              } else {
                _tmpSelectionId = _cursor.getString(_cursorIndexOfSelectionId);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              final int _tmpLength;
              _tmpLength = _cursor.getInt(_cursorIndexOfLength);
              final String _tmpDayId;
              if (_cursor.isNull(_cursorIndexOfDayId)) {
                _tmpDayId = null;
              } else {
                _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
              }
              _tmpTextSelection = new TextSelection(_tmpSelectionId,_tmpText,_tmpIndex,_tmpLength,_tmpDayId);
            } else {
              _tmpTextSelection = null;
            }
            _item = new Highlight(_tmpTextSelection,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  // Returns all highlights whose day_id equals id; a null id binds NULL and so matches nothing,
  // giving an empty list. Highlights inserted with no selection were stored with a NULL day_id, so
  // they never appear here.
  @Override
  public Object getByDayId(final String id, Continuation<? super List<Highlight>> cont) {
    final String _sql = "SELECT * FROM ss_highlight WHERE day_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Highlight>>() {
      @Override
      public List<Highlight> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
          final int _cursorIndexOfSelectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "selection_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_index");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_length");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
          final List<Highlight> _result = new ArrayList<Highlight>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Highlight _item;
            final HighlightingColor _tmpColor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHighlight)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHighlight);
            }
            _tmpColor = HighlightingColor.Converter.toHighlightingColor(_tmp);
            final TextSelection _tmpTextSelection;
            // Same rule again: a row here has a non-NULL day_id, so it always gets a
            // TextSelection.
            if (!(_cursor.isNull(_cursorIndexOfSelectionId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfLength) && _cursor.isNull(_cursorIndexOfDayId))) {
              final String _tmpSelectionId;
              if (_cursor.isNull(_cursorIndexOfSelectionId)) {
                _tmpSelectionId = null;
              } else {
                _tmpSelectionId = _cursor.getString(_cursorIndexOfSelectionId);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final int _tmpIndex;
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              final int _tmpLength;
              _tmpLength = _cursor.getInt(_cursorIndexOfLength);
              final String _tmpDayId;
              if (_cursor.isNull(_cursorIndexOfDayId)) {
                _tmpDayId = null;
              } else {
                _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
              }
              _tmpTextSelection = new TextSelection(_tmpSelectionId,_tmpText,_tmpIndex,_tmpLength,_tmpDayId);
            } else {
              _tmpTextSelection = null;
            }
            _item = new Highlight(_tmpTextSelection,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, so the pooled query goes back only once its rows
          // have been read.
          _statement.release();
        }
      }
    }, cont);
  }
}

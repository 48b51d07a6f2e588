/*
 * Stores and reads Note rows in ss_note through Room. Insert, update and delete are suspend calls
 * that each run one adapter inside a write transaction via CoroutinesRoom, while deleteAll blocks
 * the calling thread. The insertion and update adapters both hand the five selection columns to
 * bindTextSelection starting at parameter 4, so the column order in their SQL must match that
 * helper. All three reads build a RoomSQLiteQuery and pass it to queryNotes, which maps each row
 * back into a Note and its TextSelection.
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

import app.annotation.Note;
import ralleno.esd.ssplus.components.sschool.repo.entities.TextSelection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over ss_note. A note's TextSelection is flattened into five columns: selection_id,
 * selected_text, selected_text_index, selected_text_length and day_id; createdAt is the date
 * column. Rows are found by their own id for update and delete.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDaoImpl implements TextNoteDao {
  // Every adapter and shared statement below is built on this database and runs against it.
  private final RoomDatabase __db;

  // Used only by insert; its SQL is compiled once and reused for each call.
  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the four statement holders once, so each DAO call reuses a compiled statement instead
  // of preparing SQL again.
  public NoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign the id of a new note. A note that brings its own id
        // replaces the row with that id.
        return "INSERT OR REPLACE INTO `ss_note` (`id`,`date`,`note_text`,`selection_id`,`selected_text`,`selected_text_index`,`selected_text_length`,`day_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // Bound first so nullif can test it: a note with id 0 gets a new id from SQLite, while a
        // note with id 7 overwrites row 7 in full.
        stmt.bindLong(1, value.getId());
        // createdAt is stored as an integer in the date column.
        stmt.bindLong(2, value.getCreatedAt());
        // A null note text is stored as SQL NULL rather than an empty string.
        if (value.getNoteText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteText());
        }
        // Fills parameters 4 to 8, matching selection_id through day_id in the column list above.
        bindTextSelection(stmt, 4, value.getTextSelection());
      }
    };
    // Deletion matches on id alone; the other fields of the passed note play no part.
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ss_note` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches, including id itself with the same value.
    // A note whose id has no row changes nothing, and a constraint failure aborts the statement
    // with an exception.
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ss_note` SET `id` = ?,`date` = ?,`note_text` = ?,`selection_id` = ?,`selected_text` = ?,`selected_text_index` = ?,`selected_text_length` = ?,`day_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        if (value.getNoteText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNoteText());
        }
        bindTextSelection(stmt, 4, value.getTextSelection());
        // WHERE parameter 9 is the note's own id.
        stmt.bindLong(9, value.getId());
      }
    };
    // A single statement that is acquired and released on each deleteAll call rather than compiled
    // every time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ss_note";
        return _query;
      }
    };
  }

  // Room asks for the type converters this DAO needs; the list is empty because every column binds
  // as a string or integer directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Binds the five selection columns from position first on, in the column order of the queries.
  private static void bindTextSelection(SupportSQLiteStatement stmt, int first,
      TextSelection selection) {
    // A null selection writes NULL into all five columns, so the note still inserts with eight
    // bound parameters.
    if (selection != null) {
      if (selection.getSelectionId() == null) {
        stmt.bindNull(first);
      } else {
        stmt.bindString(first, selection.getSelectionId());
      }
      if (selection.getText() == null) {
        stmt.bindNull(first + 1);
      } else {
        stmt.bindString(first + 1, selection.getText());
      }
      // Index and length are always bound as integers when a selection exists, even if they are
      // zero.
      stmt.bindLong(first + 2, selection.getIndex());
      stmt.bindLong(first + 3, selection.getLength());
      if (selection.getDayId() == null) {
        stmt.bindNull(first + 4);
      } else {
        stmt.bindString(first + 4, selection.getDayId());
      }
    } else {
      stmt.bindNull(first);
      stmt.bindNull(first + 1);
      stmt.bindNull(first + 2);
      stmt.bindNull(first + 3);
      stmt.bindNull(first + 4);
    }
  }

  @Override
  public Object insert(final Note note, Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor and suspends the caller until it
    // finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNote.insert(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Note note, Continuation<? super Unit> continuation) {
    // The row count from handle is ignored, so deleting a note with no matching row finishes
    // without error.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfNote.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Note note, Continuation<? super Unit> continuation) {
    // Same transaction pattern as insert, wrapping the update adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNote.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // Throws when called on a thread that is inside a Room suspending transaction, since this
    // blocking call would wait on that transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it returns for
    // reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object getByDayId(final String dayId, Continuation<? super List<Note>> continuation) {
    final String _sql = "SELECT * FROM ss_note WHERE day_id = ?";
    // Takes a pooled query object with one argument slot; queryNotes releases it after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dayId binds NULL, and day_id = NULL is never true in SQL, so the result is an empty
    // list.
    if (dayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayId);
    }
    return queryNotes(_statement, continuation);
  }

  // The parameter is the selection's id: the notes of one text selection.
  @Override
  public Object getSelectedTextNotes(final String dayId, Continuation<? super List<Note>> continuation) {
    final String _sql = "SELECT * FROM ss_note WHERE selection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getByDayId, a null argument matches no row and yields an empty list.
    if (dayId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayId);
    }
    return queryNotes(_statement, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<Note>> continuation) {
    final String _sql = "SELECT * FROM ss_note";
    // No arguments, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryNotes(_statement, continuation);
  }

  // Runs a SELECT * over ss_note and maps every row to a Note. The statement is released after
  // the read.
  private Object queryNotes(final RoomSQLiteQuery _statement,
      Continuation<? super List<Note>> continuation) {
    // Passed to Room so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read outside a transaction, which a single SELECT does not need.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once per query, and a missing column throws before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "note_text");
          final int _cursorIndexOfSelectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "selection_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_index");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_text_length");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
          // Sized to the row count so the list does not grow while rows are added.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            final TextSelection _tmpTextSelection;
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
            // Index and length are read as plain ints and have no null branch, unlike the string
            // columns.
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            final String _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            }
            // A TextSelection is built for every row, so a note saved with a null selection reads
            // back with a selection whose string fields are null.
            _tmpTextSelection = new TextSelection(_tmpSelectionId,_tmpText,_tmpIndex,_tmpLength,_tmpDayId);
            _item = new Note(_tmpId,_tmpCreatedAt,_tmpNoteText,_tmpTextSelection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query to Room's pool; it must not be bound or run again after this.
          _statement.release();
        }
      }
    }, continuation);
  }
}

/*
 * Reads and writes the readings table through Room, using coroutines. Writes run in explicit
 * transactions: a bulk INSERT OR REPLACE through an insertion adapter, and a reusable DELETE
 * statement. Every read acquires a pooled RoomSQLiteQuery, binds its arguments and passes it to
 * readList, which maps all rows and releases the cursor and the query. getAll and getByType go
 * through queryList, while get runs readList itself and keeps only the first row. type is stored
 * as an integer and lang as text, each through its own converter.
 */
package app.reading.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps rows of the readings table to Reading. type is stored through Reading.ReadingTypeConverter
 * and lang through Reading.LangConverter, as the entity declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadingDaoImpl implements ReadingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reading> __insertionAdapterOfReading;

  // This converter turns ReadingType into an integer on write and back on read, so type is stored
  // numerically.
  private final Reading.ReadingTypeConverter __readingTypeConverter = new Reading.ReadingTypeConverter();

  private final Reading.LangConverter __langConverter = new Reading.LangConverter();

  // The DELETE is compiled once and reused; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ReadingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReading = new EntityInsertionAdapter<Reading>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a unique key is replaced as a whole by the new values instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `readings` (`id`,`title`,`author`,`type`,`year`,`lang`,`cover_url`,`last_modified`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reading value) {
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
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        // type, year and last_modified are bound as integers with no NULL branch, because the
        // converter and the getters yield primitive numbers.
        stmt.bindLong(4, __readingTypeConverter.fromType(value.getType()));
        stmt.bindLong(5, value.getYear());
        // The lang converter's text is stored, and a null result becomes SQL NULL.
        final String _tmp = __langConverter.fromLang(value.getLang());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverUrl());
        }
        stmt.bindLong(8, value.getLastModified());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM readings WHERE id = ?";
        return _query;
      }
    };
  }

  // The list is empty because both converters are created directly in fields, not supplied through
  // the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<Reading> readings, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the list all or nothing. If the third of five readings throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first two.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReading.insert(readings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts. It is released in finally, after
        // endTransaction, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so an unknown id deletes nothing and reports
          // no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<Reading>> continuation) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM readings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryList(_statement, continuation);
  }

  @Override
  public Object getByType(final ReadingType type, Continuation<? super List<Reading>> continuation) {
    final String _sql = "SELECT * FROM readings WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter uses the same integer the adapter stores for type.
    _statement.bindLong(_argIndex, __readingTypeConverter.fromType(type));
    return queryList(_statement, continuation);
  }

  // Returns the reading with this id, or null when no row matches.
  @Override
  public Object get(final String id, Continuation<? super Reading> continuation) {
    final String _sql = "SELECT * FROM readings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Reading>() {
      @Override
      public Reading call() throws Exception {
        final List<Reading> _list = readList(_statement);
        // An empty result gives null; otherwise only the first mapped row is returned.
        return _list.isEmpty() ? null : _list.get(0);
      }
    }, continuation);
  }

  // This helper is shared by getAll and getByType. The reads run without a transaction.
  private Object queryList(final RoomSQLiteQuery _statement,
      Continuation<? super List<Reading>> continuation) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reading>>() {
      @Override
      public List<Reading> call() throws Exception {
        return readList(_statement);
      }
    }, continuation);
  }

  // Runs the query and maps every row to a Reading; the cursor and the query are released in
  // finally.
  private List<Reading> readList(final RoomSQLiteQuery _statement) {
    // Column indices are found by name once before the loop. A missing column throws from
    // getColumnIndexOrThrow.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      // The capacity is the row count, so the list does not have to grow while it is filled.
      final List<Reading> _result = new ArrayList<Reading>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
        final ReadingType _tmpType = __readingTypeConverter.toType(_cursor.getInt(_cursorIndexOfType));
        final int _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final String _tmpLangText = _cursor.isNull(_cursorIndexOfLang) ? null : _cursor.getString(_cursorIndexOfLang);
        // A NULL lang column reaches the converter as null.
        final Reading.Lang _tmpLang = __langConverter.toLang(_tmpLangText);
        final String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
        final long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        _result.add(new Reading(_tmpId,_tmpTitle,_tmpAuthor,_tmpType,_tmpYear,_tmpLang,_tmpCoverUrl,_tmpLastModified));
      }
      return _result;
    } finally {
      // Cursor and query are released even when mapping throws. Each read acquires a fresh query,
      // so this released one is never reused.
      _cursor.close();
      _statement.release();
    }
  }
}

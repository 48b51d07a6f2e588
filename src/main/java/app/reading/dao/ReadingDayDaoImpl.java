/*
 * Implements the reading-day data access methods on top of Room. Each method binds its arguments
 * into SQL against the reading_days table, runs the work through CoroutinesRoom.execute as a
 * suspending call, and copies cursor rows column by column into ReadingDay objects. Writes go
 * through one insertion adapter and two shared delete statements that are built once in the
 * constructor and reused on every call. The three progress queries run inside a transaction: they
 * first collect the day ids from their cursor, then fill two id-keyed maps from the bookmark and
 * progress tables, and finally rewind the cursor to pair each day with its looked-up entries.
 */
package app.reading.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayBookmark;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayCompleted;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayWithProgress;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no mutable state of its own beyond the database handle and the reusable statements, so one
 * instance can serve concurrent callers as far as those Room helpers allow.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadingDayDaoImpl implements ReadingDayDao {
  // Database handle shared by every query, transaction and statement in this class; all work is
  // dispatched through it by CoroutinesRoom.
  private final RoomDatabase __db;

  // Reusable insert helper that compiles the INSERT OR REPLACE statement and binds each ReadingDay
  // into it; insertList is its only user.
  private final EntityInsertionAdapter<ReadingDay> __insertionAdapterOfReadingDay;

  // Converts a ReadingType into the integer stored in the readings.type column; used only by
  // getTodayWithProgress to bind its single argument.
  private final Reading.ReadingTypeConverter __readingTypeConverter = new Reading.ReadingTypeConverter();

  // Compiled once and shared across calls to deleteByReadingId; callers must acquire it, bind,
  // execute and then release it so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByReadingId;

  // Same acquire, bind, execute and release cycle as the statement above, used by deleteById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only stores the database and builds the statement objects; no SQL runs here, since each
  // statement compiles its query lazily on first acquire or insert.
  public ReadingDayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingDay = new EntityInsertionAdapter<ReadingDay>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose primary key or unique constraint clashes with an
        // existing one is deleted and replaced, so re-inserting a day with the same id overwrites
        // every column rather than failing.
        return "INSERT OR REPLACE INTO `reading_days` (`id`,`reading_id`,`title`,`date`,`content`,`audio_url`,`verse_text`,`verse_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds the eight fields in the same order as the column list in createQuery, positions 1 to
      // 8; reordering either side without the other would silently write values into the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingDay value) {
        // Each nullable string field is bound as SQL NULL rather than passed to bindString, which
        // does not accept null; the same pattern repeats for all eight positions.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getReadingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReadingId());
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
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getAudioUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAudioUrl());
        }
        if (value.getVerseText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVerseText());
        }
        if (value.getVerseId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVerseId());
        }
      }
    };
    // Removes every day belonging to one reading; the single placeholder is the reading id, bound
    // later in deleteByReadingId.
    this.__preparedStmtOfDeleteByReadingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading_days WHERE reading_id = ?";
        return _query;
      }
    };
    // Removes at most the rows whose id equals the bound value; since id is the key used by the
    // upsert above, this normally deletes zero or one row.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading_days WHERE id = ?";
        return _query;
      }
    };
  }

  // Reports that no converters need to be supplied from outside; the ReadingType converter is
  // constructed directly in a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list in one transaction, so either all rows are written or, if any insert
  // throws, none are committed. An empty list commits a transaction that changes nothing.
  @Override
  public Object insertList(final List<ReadingDay> readingDays,
      Continuation<? super Unit> continuation) {
    // The true flag marks this call as transactional for CoroutinesRoom, which affects the
    // executor it runs on; the result is Unit because the caller only awaits completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction, setTransactionSuccessful and endTransaction must stay in this order;
        // if an exception skips setTransactionSuccessful, endTransaction rolls everything back.
        __db.beginTransaction();
        try {
          // The adapter loops over the list and binds each item through bind above, reusing one
          // compiled statement for all of them.
          __insertionAdapterOfReadingDay.insert(readingDays);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs whether the insert succeeded or threw, so the transaction is always closed and
          // the database lock is not held past this call.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the day with the given id inside its own transaction. A null id binds NULL, and since
  // id = NULL is never true in SQL, that call deletes nothing and still succeeds.
  @Override
  public Object deleteById(final String id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; binding happens before the transaction
        // opens because it only fills parameters and touches no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
          // The returned count of deleted rows is discarded, so the caller cannot tell whether a
          // matching row existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction and inside finally so the shared statement is returned
          // even when the delete throws; skipping this would leave the statement unavailable for
          // reuse.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same flow as deleteById but matches on reading_id, so it can remove many rows at once; all of
  // them go in one transaction. A null reading id matches no rows.
  @Override
  public Object deleteByReadingId(final String readingId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReadingId.acquire();
        if (readingId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, readingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByReadingId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the day with the given id, or null when no row matches. The query is acquired and
  // bound on the calling thread, while reading happens inside the callable on Room's executor.
  @Override
  public Object get(final String id, Continuation<? super ReadingDay> continuation) {
    final String _sql = "SELECT * from reading_days WHERE id = ?";
    // acquire takes a pooled query sized for one argument; the matching release in the finally
    // block returns it to the pool, so it must not be used after the callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal is handed to CoroutinesRoom.execute alongside the callable, tying the read to the
    // calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadingDay>() {
      @Override
      public ReadingDay call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor; the cursor is read fully and
        // closed inside this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so table column order does not matter, but a missing
          // column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
          final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          final ReadingDay _result;
          // moveToFirst reads only the first row; if more than one row shared the id, the rest
          // would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpReadingId;
            if (_cursor.isNull(_cursorIndexOfReadingId)) {
              _tmpReadingId = null;
            } else {
              _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final String _tmpVerseText;
            if (_cursor.isNull(_cursorIndexOfVerseText)) {
              _tmpVerseText = null;
            } else {
              _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
            }
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            } else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            // Every column is nullable in this mapping, so a row is turned into a ReadingDay even
            // when some of its text fields are NULL.
            _result = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
          } else {
            // No matching row gives null instead of an exception, so callers must handle a missing
            // day.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query matters because the cursor was produced
          // from that query; both happen even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the same SQL with the same row mapping as get, so both methods return null for a missing
  // id and differ only in the return type the interface declares.
  @Override
  public Object getNullable(final String id, Continuation<? super ReadingDay> continuation) {
    final String _sql = "SELECT * from reading_days WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadingDay>() {
      @Override
      public ReadingDay call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
          final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          final ReadingDay _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpReadingId;
            if (_cursor.isNull(_cursorIndexOfReadingId)) {
              _tmpReadingId = null;
            } else {
              _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final String _tmpVerseText;
            if (_cursor.isNull(_cursorIndexOfVerseText)) {
              _tmpVerseText = null;
            } else {
              _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
            }
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            } else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            _result = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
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

  // Returns every day of one reading. The SQL has no ORDER BY, so the list order is whatever
  // SQLite returns. No matching rows yield an empty list, never null.
  @Override
  public Object getReadingDayList(final String readingId, Continuation<? super List<ReadingDay>> continuation) {
    final String _sql = "SELECT * FROM reading_days WHERE reading_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (readingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, readingId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadingDay>>() {
      @Override
      public List<ReadingDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
          final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          // getCount is used only as the initial capacity, so the list does not need to grow while
          // rows are added.
          final List<ReadingDay> _result = new ArrayList<ReadingDay>(_cursor.getCount());
          // moveToNext starts from the position before the first row, so this loop visits each row
          // exactly once and ends cleanly on an empty cursor.
          while(_cursor.moveToNext()) {
            final ReadingDay _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpReadingId;
            if (_cursor.isNull(_cursorIndexOfReadingId)) {
              _tmpReadingId = null;
            } else {
              _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final String _tmpVerseText;
            if (_cursor.isNull(_cursorIndexOfVerseText)) {
              _tmpVerseText = null;
            } else {
              _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
            }
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            } else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            _item = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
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

  // Finds the single day of a reading whose stored date text equals the given date exactly; no
  // date() normalization is applied here, so the argument must use the same format as the stored
  // value.
  @Override
  public Object getByDate(final String readingId, final String date, Continuation<? super ReadingDay> continuation) {
    final String _sql = "SELECT * from reading_days WHERE reading_id = ? AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (readingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, readingId);
    }
    // Arguments are numbered from 1 in the order their placeholders appear in the SQL: reading_id
    // first, then date.
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadingDay>() {
      @Override
      public ReadingDay call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
          final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          final ReadingDay _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpReadingId;
            if (_cursor.isNull(_cursorIndexOfReadingId)) {
              _tmpReadingId = null;
            } else {
              _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final String _tmpVerseText;
            if (_cursor.isNull(_cursorIndexOfVerseText)) {
              _tmpVerseText = null;
            } else {
              _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
            }
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            } else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            _result = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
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

  // Returns the days of one reading whose date lies in the inclusive range from startDate to
  // endDate, sorted by date ascending.
  @Override
  public Object getListByDateRange(final String readingId, final String startDate,
      final String endDate, Continuation<? super List<ReadingDay>> continuation) {
    // date(?) normalizes each bound argument to SQLite's YYYY-MM-DD form before the comparison, so
    // a date with a time part still works as a bound; the stored column is compared as text, so it
    // must also be in YYYY-MM-DD form for ranges to sort correctly. An argument that date() cannot
    // parse becomes NULL, and the query then returns an empty list.
    final String _sql = "SELECT * from reading_days WHERE reading_id = ? AND date >= date(?) AND date <= date(?) ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (readingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, readingId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadingDay>>() {
      @Override
      public List<ReadingDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
          final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
          final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
          final List<ReadingDay> _result = new ArrayList<ReadingDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReadingDay _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpReadingId;
            if (_cursor.isNull(_cursorIndexOfReadingId)) {
              _tmpReadingId = null;
            } else {
              _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final String _tmpVerseText;
            if (_cursor.isNull(_cursorIndexOfVerseText)) {
              _tmpVerseText = null;
            } else {
              _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
            }
            final String _tmpVerseId;
            if (_cursor.isNull(_cursorIndexOfVerseId)) {
              _tmpVerseId = null;
            } else {
              _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
            }
            _item = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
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

  // Loads one day together with its bookmark and completion record. The main query and both
  // lookups run in one transaction, so all three read the same state of the database.
  @Override
  public Object getWithProgress(final String id, Continuation<? super ReadingDayWithProgress> continuation) {
    final String _sql = "SELECT * from reading_days WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag marks the call as transactional because this callable opens its own
    // transaction to hold the three reads together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReadingDayWithProgress>() {
      @Override
      public ReadingDayWithProgress call() throws Exception {
        // Opened before the main query so the later bookmark and progress queries cannot see rows
        // changed between them.
        __db.beginTransaction();
        try {
          // The true argument lets DBUtil copy the cursor when needed, because this cursor is
          // walked twice: once to gather keys and once to build the result.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
            final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
            // Both maps are keyed by day id and first filled with null values; the fetch methods
            // then replace the null values for days that have a related row, so a key that stays
            // null means no bookmark or no completion.
            final ArrayMap<String, ReadingDayBookmark> _collectionBookmark = new ArrayMap<String, ReadingDayBookmark>();
            final ArrayMap<String, ReadingDayCompleted> _collectionCompleted = new ArrayMap<String, ReadingDayCompleted>();
            // The first pass only collects ids. A NULL id is read as a null key, which ArrayMap
            // accepts; it can never match in the IN query, so that day always gets null relations.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionBookmark.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionCompleted.put(_tmpKey_1, null);
            }
            // Rewinds to before the first row so the mapping pass starts from the beginning;
            // moveToFirst below would work anyway, but the list variant depends on this reset.
            _cursor.moveToPosition(-1);
            // Both lookups must run before mapping, because the mapping pass only reads from the
            // filled maps and issues no further queries.
            fetchBookmarksForDays(_collectionBookmark);
            fetchCompletedForDays(_collectionCompleted);
            final ReadingDayWithProgress _result;
            if(_cursor.moveToFirst()) {
              final ReadingDay _tmpDay;
              // A ReadingDay is built only if at least one of its eight columns is non-null; a row
              // with every column NULL gives a null day while the bookmark and completion lookups
              // still run.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfReadingId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfVerseText) && _cursor.isNull(_cursorIndexOfVerseId))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpReadingId;
                if (_cursor.isNull(_cursorIndexOfReadingId)) {
                  _tmpReadingId = null;
                } else {
                  _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpAudioUrl;
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                  _tmpAudioUrl = null;
                } else {
                  _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                }
                final String _tmpVerseText;
                if (_cursor.isNull(_cursorIndexOfVerseText)) {
                  _tmpVerseText = null;
                } else {
                  _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
                }
                final String _tmpVerseId;
                if (_cursor.isNull(_cursorIndexOfVerseId)) {
                  _tmpVerseId = null;
                } else {
                  _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
                }
                _tmpDay = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
              } else {
                _tmpDay = null;
              }
              final ReadingDayBookmark _tmpBookmark;
              // The id is read again here rather than reused from the mapping, so the lookup still
              // works when _tmpDay is null; a missing key or a key left at null both give null.
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpBookmark = _collectionBookmark.get(_tmpKey_2);
              final ReadingDayCompleted _tmpCompleted;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpCompleted = _collectionCompleted.get(_tmpKey_3);
              _result = new ReadingDayWithProgress(_tmpDay,_tmpBookmark,_tmpCompleted);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built, so a failure in mapping or
            // in either lookup rolls back the transaction, though no data was changed in it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The outer finally ends the transaction after the inner finally has closed the cursor
          // and released the query, keeping the cleanup order fixed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Counts rows of the join between reading_days and reading_progress on day id, so a day with two
  // progress rows is counted twice and progress rows with no matching day are not counted.
  @Override
  public Object getTotalCompletedDaysCount(Continuation<? super Integer> continuation) {
    // The query takes no arguments, so the pooled query is acquired with an argument count of
    // zero.
    final String _sql = "SELECT count(1) FROM reading_days as day, reading_progress as completed WHERE day.id = completed.day_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(1) always returns exactly one non-null row, so this normally yields an integer,
          // zero when nothing matches; the null branches only matter if the cursor were empty.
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
    }, continuation);
  }

  // List form of getWithProgress over the same inclusive, date-sorted range as getListByDateRange;
  // it gathers all day ids first so each relation table is queried once for the whole range rather
  // than once per day.
  @Override
  public Object getListWithProgress(final String readingId, final String startDate,
      final String endDate, Continuation<? super List<ReadingDayWithProgress>> continuation) {
    final String _sql = "SELECT * FROM reading_days WHERE reading_id = ? AND date >= date(?) AND date <= date(?) ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (readingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, readingId);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReadingDayWithProgress>>() {
      @Override
      public List<ReadingDayWithProgress> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
            final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
            final ArrayMap<String, ReadingDayBookmark> _collectionBookmark = new ArrayMap<String, ReadingDayBookmark>();
            final ArrayMap<String, ReadingDayCompleted> _collectionCompleted = new ArrayMap<String, ReadingDayCompleted>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionBookmark.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionCompleted.put(_tmpKey_1, null);
            }
            // Required here: without rewinding, the cursor would still sit after the last row from
            // the key pass and the mapping loop below would produce an empty list.
            _cursor.moveToPosition(-1);
            fetchBookmarksForDays(_collectionBookmark);
            fetchCompletedForDays(_collectionCompleted);
            // Sized from the row count, which the key pass has already visited; an empty range
            // gives an empty list after two fetch calls that return at once.
            final List<ReadingDayWithProgress> _result = new ArrayList<ReadingDayWithProgress>(_cursor.getCount());
            // Each row becomes one ReadingDayWithProgress, in the ORDER BY date order of the main
            // query.
            while(_cursor.moveToNext()) {
              final ReadingDayWithProgress _item;
              final ReadingDay _tmpDay;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfReadingId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfVerseText) && _cursor.isNull(_cursorIndexOfVerseId))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpReadingId;
                if (_cursor.isNull(_cursorIndexOfReadingId)) {
                  _tmpReadingId = null;
                } else {
                  _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpAudioUrl;
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                  _tmpAudioUrl = null;
                } else {
                  _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                }
                final String _tmpVerseText;
                if (_cursor.isNull(_cursorIndexOfVerseText)) {
                  _tmpVerseText = null;
                } else {
                  _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
                }
                final String _tmpVerseId;
                if (_cursor.isNull(_cursorIndexOfVerseId)) {
                  _tmpVerseId = null;
                } else {
                  _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
                }
                _tmpDay = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
              } else {
                _tmpDay = null;
              }
              final ReadingDayBookmark _tmpBookmark;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpBookmark = _collectionBookmark.get(_tmpKey_2);
              final ReadingDayCompleted _tmpCompleted;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpCompleted = _collectionCompleted.get(_tmpKey_3);
              _item = new ReadingDayWithProgress(_tmpDay,_tmpBookmark,_tmpCompleted);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Finds the day dated today for any reading of the given type and attaches its bookmark and
  // completion; returns null when there is none.
  @Override
  public Object getTodayWithProgress(final ReadingType readingType,
      Continuation<? super ReadingDayWithProgress> continuation) {
    // date('now') is the current date in UTC, not local time, so near midnight the day picked can
    // differ from the device's local date. If several readings of this type each have a day today,
    // only the first row is used.
    final String _sql = "SELECT * FROM reading_days WHERE date = date('now') AND reading_id IN ( SELECT id from readings WHERE type = ? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is stored as an integer, so the converter's result is bound with bindLong rather
    // than as text.
    _statement.bindLong(_argIndex, __readingTypeConverter.fromType(readingType));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReadingDayWithProgress>() {
      @Override
      public ReadingDayWithProgress call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "reading_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfVerseText = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_text");
            final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
            final ArrayMap<String, ReadingDayBookmark> _collectionBookmark = new ArrayMap<String, ReadingDayBookmark>();
            final ArrayMap<String, ReadingDayCompleted> _collectionCompleted = new ArrayMap<String, ReadingDayCompleted>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              _collectionBookmark.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _collectionCompleted.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            fetchBookmarksForDays(_collectionBookmark);
            fetchCompletedForDays(_collectionCompleted);
            final ReadingDayWithProgress _result;
            // Only the first row is mapped, though the key pass above fetched relations for every
            // row the query returned.
            if(_cursor.moveToFirst()) {
              final ReadingDay _tmpDay;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfReadingId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfAudioUrl) && _cursor.isNull(_cursorIndexOfVerseText) && _cursor.isNull(_cursorIndexOfVerseId))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpReadingId;
                if (_cursor.isNull(_cursorIndexOfReadingId)) {
                  _tmpReadingId = null;
                } else {
                  _tmpReadingId = _cursor.getString(_cursorIndexOfReadingId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpAudioUrl;
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                  _tmpAudioUrl = null;
                } else {
                  _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                }
                final String _tmpVerseText;
                if (_cursor.isNull(_cursorIndexOfVerseText)) {
                  _tmpVerseText = null;
                } else {
                  _tmpVerseText = _cursor.getString(_cursorIndexOfVerseText);
                }
                final String _tmpVerseId;
                if (_cursor.isNull(_cursorIndexOfVerseId)) {
                  _tmpVerseId = null;
                } else {
                  _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
                }
                _tmpDay = new ReadingDay(_tmpId,_tmpReadingId,_tmpTitle,_tmpDate,_tmpContent,_tmpAudioUrl,_tmpVerseText,_tmpVerseId);
              } else {
                _tmpDay = null;
              }
              final ReadingDayBookmark _tmpBookmark;
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              _tmpBookmark = _collectionBookmark.get(_tmpKey_2);
              final ReadingDayCompleted _tmpCompleted;
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              _tmpCompleted = _collectionCompleted.get(_tmpKey_3);
              _result = new ReadingDayWithProgress(_tmpDay,_tmpBookmark,_tmpCompleted);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Replaces the null values in the map with each day's bookmark, keyed by day id; keys without a
  // bookmark stay null. The map is changed in place and nothing is returned. If one day has
  // several bookmarks, each row overwrites the last, so the final row read wins.
  private void fetchBookmarksForDays(final ArrayMap<String, ReadingDayBookmark> map) {
    final Set<String> __mapKeySet = map.keySet();
    // An empty key set would produce an IN () clause, so the method returns before building any
    // SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Up to 999 keys are sent as bound arguments in one query; larger maps go through the chunking
    // branch below so no query has more than 999 placeholders.
    if (map.size() <= 999) {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `id`,`day_id` FROM `reading_day_bookmark` WHERE `day_id` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // One argument per key and no others, so the placeholder count, the argument count and the
      // number of bound values all equal the key count; for three keys the SQL ends in IN (?,?,?).
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      // Binds in key-set iteration order; the order does not matter because results are matched
      // back by day_id, not by position.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        // getColumnIndex returns -1 instead of throwing; in that case the map is left unchanged,
        // with every value still null.
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "day_id");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
        while(_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Guards against writing a key the caller did not ask for, which keeps the map's key set
          // identical to the input.
          if (map.containsKey(_tmpKey)) {
            final ReadingDayBookmark _item_1;
            final long _tmpId;
            // The id column is read with getLong and has no null check, unlike day_id.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            }
            _item_1 = new ReadingDayBookmark(_tmpId,_tmpDayId);
            // Overwrites the null placeholder for this day; with a chunked parent call this writes
            // into the chunk map, which the parent then merges back.
            map.put(_tmpKey, _item_1);
          }
        }
      } finally {
        _cursor.close();
      }
      return;
    }
    // recursively fetch result in chunks of at most 999 keys
    ArrayMap<String, ReadingDayBookmark> _tmpInnerMap = new ArrayMap<String, ReadingDayBookmark>(999);
    // _tmpIndex counts keys in the current chunk, while _mapIndex walks the parent map by position
    // through keyAt, which is valid because the map is not resized during the loop.
    int _tmpIndex = 0;
    int _mapIndex = 0;
    final int _limit = map.size();
    while (_mapIndex < _limit) {
      _tmpInnerMap.put(map.keyAt(_mapIndex), null);
      _mapIndex++;
      _tmpIndex++;
      // When a chunk reaches 999 keys it is fetched through the single-query branch and its
      // results copied back into the parent map; for 2500 keys this happens at 999 and 1998 keys,
      // leaving 502 for the final call.
      if (_tmpIndex == 999) {
        fetchBookmarksForDays(_tmpInnerMap);
        // putAll only replaces values for keys already present, since the chunk holds a subset of
        // the parent's keys, so the parent's key set does not change.
        map.putAll((Map<String, ReadingDayBookmark>) _tmpInnerMap);
        _tmpInnerMap = new ArrayMap<String, ReadingDayBookmark>(999);
        _tmpIndex = 0;
      }
    }
    // Handles the last partial chunk; with exactly 1998 keys the counter was reset to 0 after the
    // second full chunk, so no extra empty query is made.
    if (_tmpIndex > 0) {
      fetchBookmarksForDays(_tmpInnerMap);
      map.putAll((Map<String, ReadingDayBookmark>) _tmpInnerMap);
    }
  }

  // Same algorithm as fetchBookmarksForDays but against reading_progress, filling each day id with
  // its ReadingDayCompleted record or leaving it null; the last row read wins when a day has
  // several.
  private void fetchCompletedForDays(final ArrayMap<String, ReadingDayCompleted> map) {
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (map.size() <= 999) {
      final StringBuilder _stringBuilder = new StringBuilder();
      // Selects the same two columns as the bookmark lookup, so both entity types are built from
      // an id and a day_id.
      _stringBuilder.append("SELECT `id`,`day_id` FROM `reading_progress` WHERE `day_id` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "day_id");
        if (_itemKeyIndex == -1) {
          return;
        }
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
        while(_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only keys from the input are written, so the caller's later lookups by day id see
          // exactly the keys they inserted.
          if (map.containsKey(_tmpKey)) {
            final ReadingDayCompleted _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
            }
            _item_1 = new ReadingDayCompleted(_tmpId,_tmpDayId);
            // Replaces the placeholder null; a day with no progress row keeps its null and shows
            // as not completed to the caller.
            map.put(_tmpKey, _item_1);
          }
        }
      } finally {
        _cursor.close();
      }
      return;
    }
    // recursively fetch result in chunks of at most 999 keys
    ArrayMap<String, ReadingDayCompleted> _tmpInnerMap = new ArrayMap<String, ReadingDayCompleted>(999);
    int _tmpIndex = 0;
    int _mapIndex = 0;
    final int _limit = map.size();
    // Splits a large key set into chunks of 999 with the same counters and merge steps as the
    // bookmark version, so a map of 1000 keys runs one query with 999 arguments and one with a
    // single argument.
    while (_mapIndex < _limit) {
      _tmpInnerMap.put(map.keyAt(_mapIndex), null);
      _mapIndex++;
      _tmpIndex++;
      if (_tmpIndex == 999) {
        fetchCompletedForDays(_tmpInnerMap);
        map.putAll((Map<String, ReadingDayCompleted>) _tmpInnerMap);
        _tmpInnerMap = new ArrayMap<String, ReadingDayCompleted>(999);
        _tmpIndex = 0;
      }
    }
    if (_tmpIndex > 0) {
      fetchCompletedForDays(_tmpInnerMap);
      map.putAll((Map<String, ReadingDayCompleted>) _tmpInnerMap);
    }
  }
}

/*
 * Persists SSchoolDay rows in sschool_day_table through Room and answers reads by id, date, lesson
 * or count. insertList and the three deletes run in write transactions, and the deletes share
 * executeDelete. Plain reads go through queryDay, queryDayList or queryCount, each of which
 * releases its pooled statement in finally. The with-progress reads call readWithProgress, which
 * collects the ids of the matching days, fills two id-keyed maps through fetchBookmarksForDays and
 * fetchCompletedForDays, and pairs each day with its entries. columnIndices and readDay share one
 * column order for every SSchoolDay built here.
 */
package app.sschool.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayBookmark;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayCompleted;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayWithProgress;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps rows of sschool_day_table to SSchoolDay and, with the day's ss_day_bookmark (dau_id) and
 * ss_progress (day_id) rows, to SSDayWithProgress. The with-progress reads and all writes hold a
 * transaction for their full duration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolDayDaoImpl implements SSchoolDayDao {
  // The database that every statement, adapter and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SSchoolDay> __insertionAdapterOfSSchoolDay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLessonId;

  // Compiles the insertion adapter and the three delete statements once for reuse on later calls.
  public SchoolDayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSSchoolDay = new EntityInsertionAdapter<SSchoolDay>(__db) {
      @Override
      public String createQuery() {
        // Saving a day again overwrites all its columns.
        return "INSERT OR REPLACE INTO `sschool_day_table` (`id`,`lesson_id`,`title`,`date`,`cover_url`,`content`,`simplified_content`,`brief`,`type`,`audio_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SSchoolDay value) {
        // Indices 1 to 10 follow the column order in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonId());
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
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getSimplifiedContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSimplifiedContent());
        }
        if (value.getBrief() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrief());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getAudioUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAudioUrl());
        }
      }
    };
    // Takes no argument; executeDelete is called with hasArg false for it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sschool_day_table";
        return _query;
      }
    };
    // Its single parameter is bound by executeDelete from the id argument.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sschool_day_table WHERE id = ?";
        return _query;
      }
    };
    // Removes every day of one lesson; the lesson id is bound as parameter 1.
    this.__preparedStmtOfDeleteByLessonId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sschool_day_table WHERE lesson_id = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column is handled as text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<SSchoolDay> days, Continuation<? super Unit> cont) {
    // The true flag runs the write on Room's transaction executor and suspends the caller until it
    // completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All days go in under one transaction; a failing insert rolls back the whole batch.
        __db.beginTransaction();
        try {
          // The adapter runs its one compiled statement once per day in list order; an empty list
          // writes nothing.
          __insertionAdapterOfSSchoolDay.insert(days);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> cont) {
    // No argument is bound, because this statement has no placeholder.
    return executeDelete(__preparedStmtOfDeleteAll, null, false, cont);
  }

  @Override
  public Object deleteById(final String id, Continuation<? super Unit> cont) {
    // A null id binds NULL, which matches no row, so nothing is deleted.
    return executeDelete(__preparedStmtOfDeleteById, id, true, cont);
  }

  @Override
  public Object deleteByLessonId(final String lessonId, Continuation<? super Unit> cont) {
    return executeDelete(__preparedStmtOfDeleteByLessonId, lessonId, true, cont);
  }

  // Runs one of the shared delete statements, binding arg to its single parameter when hasArg.
  private Object executeDelete(final SharedSQLiteStatement preparedStmt, final String arg,
      final boolean hasArg, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken and bound before the transaction starts, and the finally
        // block always hands it back.
        final SupportSQLiteStatement _stmt = preparedStmt.acquire();
        if (hasArg) {
          if (arg == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindString(1, arg);
          }
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the delete is
        // rolled back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after the transaction ends, so the statement stays in use until the
          // delete has finished.
          preparedStmt.release(_stmt);
        }
      }
    }, cont);
  }

  @Override
  public Object get(final String id, Continuation<? super SSchoolDay> cont) {
    // get and getNullable run the same query; queryDay yields null for either when no row matches.
    return queryDay(acquireWithArg("SELECT * FROM sschool_day_table WHERE id = ?", id), cont);
  }

  @Override
  public Object getNullable(final String id, Continuation<? super SSchoolDay> cont) {
    return queryDay(acquireWithArg("SELECT * FROM sschool_day_table WHERE id = ?", id), cont);
  }

  @Override
  public Object getByDate(final String date, Continuation<? super SSchoolDay> cont) {
    // Compares the stored date text exactly; if several days share a date, only the first row
    // returned is used.
    return queryDay(acquireWithArg("SELECT * FROM sschool_day_table WHERE date = ?", date), cont);
  }

  // date('now') is the current UTC date as YYYY-MM-DD text, the form day dates are stored in.
  @Override
  public Object getToday(Continuation<? super SSchoolDay> cont) {
    // Has no bind slots because SQLite computes the date itself.
    return queryDay(RoomSQLiteQuery.acquire("SELECT * FROM sschool_day_table WHERE date = date('now')", 0), cont);
  }

  @Override
  public Object getAll(Continuation<? super List<SSchoolDay>> cont) {
    // No filter, so every stored day is mapped in cursor order.
    return queryDayList(RoomSQLiteQuery.acquire("SELECT * FROM sschool_day_table", 0), cont);
  }

  @Override
  public Object getByLessonId(final String lessonId, Continuation<? super List<SSchoolDay>> cont) {
    return queryDayList(acquireWithArg("SELECT * FROM sschool_day_table WHERE lesson_id = ?", lessonId), cont);
  }

  @Override
  public Object getDayListWithProgress(final String lessonId,
      Continuation<? super List<SSDayWithProgress>> cont) {
    // The query is acquired and bound on the calling thread, then read inside the transaction
    // block.
    final RoomSQLiteQuery _statement = acquireWithArg("SELECT * FROM sschool_day_table WHERE lesson_id = ?", lessonId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag is needed because readWithProgress issues three reads that must share one
    // transaction.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SSDayWithProgress>>() {
      @Override
      public List<SSDayWithProgress> call() throws Exception {
        __db.beginTransaction();
        try {
          // If any of the three reads throws, the transaction ends without success and the
          // exception reaches the caller.
          final List<SSDayWithProgress> _result = readWithProgress(_statement);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object getTodayWithProgress(Continuation<? super SSDayWithProgress> cont) {
    // Uses the same today filter as getToday, but returns the day with its bookmark and
    // completion.
    return queryDayWithProgress(RoomSQLiteQuery.acquire("SELECT * FROM sschool_day_table WHERE date = date('now')", 0), cont);
  }

  @Override
  public Object getDayWithProgressByDate(final String date,
      Continuation<? super SSDayWithProgress> cont) {
    return queryDayWithProgress(acquireWithArg("SELECT * FROM sschool_day_table WHERE date = ?", date), cont);
  }

  @Override
  public Object getTotalCount(Continuation<? super Integer> cont) {
    // count(*) returns exactly one row, so queryCount yields the number of stored days.
    return queryCount(RoomSQLiteQuery.acquire("SELECT count(*) FROM sschool_day_table", 0), cont);
  }

  // A progress row counts only while its day exists.
  @Override
  public Object getTotalCompletedDaysCount(Continuation<? super Integer> cont) {
    // Counts joined pairs. For example, with days A and B stored and progress rows for A and for a
    // removed day Z, only the A pair joins, giving 1.
    return queryCount(RoomSQLiteQuery.acquire("SELECT count(1) FROM sschool_day_table as day, ss_progress as completed WHERE day.id = completed.day_id", 0), cont);
  }

  // Builds a one-argument pooled query; whoever runs it must release it.
  private static RoomSQLiteQuery acquireWithArg(final String _sql, final String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg);
    }
    return _statement;
  }

  // The first matching day, or null when no row matches.
  private Object queryDay(final RoomSQLiteQuery _statement, Continuation<? super SSchoolDay> cont) {
    // A single SELECT, so it runs without a transaction, with the signal allowing cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SSchoolDay>() {
      @Override
      public SSchoolDay call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int[] _indices = columnIndices(_cursor);
          final SSchoolDay _result;
          // moveToFirst is false on an empty result; otherwise only the first row is mapped, even
          // if more rows match.
          if(_cursor.moveToFirst()) {
            _result = readDay(_cursor, _indices);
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

  private Object queryDayList(final RoomSQLiteQuery _statement,
      Continuation<? super List<SSchoolDay>> cont) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SSchoolDay>>() {
      @Override
      public List<SSchoolDay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int[] _indices = columnIndices(_cursor);
          // Presized to the row count; an empty result returns an empty list, not null.
          final List<SSchoolDay> _result = new ArrayList<SSchoolDay>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readDay(_cursor, _indices));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  // The first matching day with its bookmark and completion, or null when no row matches.
  private Object queryDayWithProgress(final RoomSQLiteQuery _statement,
      Continuation<? super SSDayWithProgress> cont) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs in a transaction for the same reason as getDayListWithProgress.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<SSDayWithProgress>() {
      @Override
      public SSDayWithProgress call() throws Exception {
        __db.beginTransaction();
        try {
          final List<SSDayWithProgress> _list = readWithProgress(_statement);
          // Only the first matching day is returned; an empty list becomes null.
          final SSDayWithProgress _result = _list.isEmpty() ? null : _list.get(0);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, cont);
  }

  // Shared by both counters; it reads column 0 of the first row as an Integer.
  private Object queryCount(final RoomSQLiteQuery _statement, Continuation<? super Integer> cont) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Both count queries always produce one non-NULL row, so this yields their integer
            // result.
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

  // Reads every day of the query, then its bookmark and completed rows, and pairs them by day id.
  // Must run inside a transaction so the three reads see the same state.
  private List<SSDayWithProgress> readWithProgress(final RoomSQLiteQuery _statement) {
    // The true flag lets Room copy the result into memory; this cursor is walked twice, with the
    // other two queries run in between.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int[] _indices = columnIndices(_cursor);
      final int _cursorIndexOfId = _indices[0];
      final ArrayMap<String, SSDayBookmark> _collectionBookmark = new ArrayMap<String, SSDayBookmark>();
      final ArrayMap<String, SSDayCompleted> _collectionCompleted = new ArrayMap<String, SSDayCompleted>();
      // First pass: each day id becomes a key mapped to null, and repeated ids collapse into one
      // key.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        _collectionBookmark.put(_tmpKey, null);
        _collectionCompleted.put(_tmpKey, null);
      }
      // Rewinds to before the first row so the second loop starts from the top.
      _cursor.moveToPosition(-1);
      // Both maps hold the same keys; each fetch replaces a null value only where a matching row
      // exists.
      fetchBookmarksForDays(_collectionBookmark);
      fetchCompletedForDays(_collectionCompleted);
      final List<SSDayWithProgress> _result = new ArrayList<SSDayWithProgress>(_cursor.getCount());
      // Second pass, in the order of the first query, so the result keeps that row order.
      while(_cursor.moveToNext()) {
        final SSchoolDay _tmpDay = readDay(_cursor, _indices);
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        // Stays null when the day has no bookmark row; the completed lookup below works the same
        // way.
        final SSDayBookmark _tmpBookmark = _collectionBookmark.get(_tmpKey_1);
        final SSDayCompleted _tmpCompleted = _collectionCompleted.get(_tmpKey_1);
        _result.add(new SSDayWithProgress(_tmpDay,_tmpBookmark,_tmpCompleted));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indices in the order readDay uses them.
  private static int[] columnIndices(final Cursor _cursor) {
    // Index 0 is id, which readWithProgress also uses as the map key.
    return new int[] {
        CursorUtil.getColumnIndexOrThrow(_cursor, "id"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "title"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "date"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "content"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "simplified_content"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "brief"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "type"),
        CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url")
    };
  }

  // Builds an SSchoolDay from the cursor's current row; a NULL column becomes a null field.
  private static SSchoolDay readDay(final Cursor _cursor, final int[] _indices) {
    // Every column of a day is read as a string, so one loop handles all ten.
    final String[] _tmp = new String[_indices.length];
    for (int _i = 0; _i < _indices.length; _i++) {
      _tmp[_i] = _cursor.isNull(_indices[_i]) ? null : _cursor.getString(_indices[_i]);
    }
    // The constructor arguments follow the same column order as columnIndices.
    return new SSchoolDay(_tmp[0],_tmp[1],_tmp[2],_tmp[3],_tmp[4],_tmp[5],_tmp[6],_tmp[7],_tmp[8],_tmp[9]);
  }

  // Fills each key of map (a day id) with that day's bookmark row, or leaves it null. When several
  // rows share a dau_id, the last one read wins.
  private void fetchBookmarksForDays(final ArrayMap<String, SSDayBookmark> map) {
    // The key set is read now and used for the IN list when no chunking is needed.
    final Set<String> __mapKeySet = map.keySet();
    // No days matched, so there is nothing to fetch and no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keeps each IN list within SQLite's bind limit. With Room's limit of 999 and 2100 keys, this
    // recurses on chunks of 999, 999 and 102.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetches in chunks of at most MAX_BIND_PARAMETER_CNT keys.
      ArrayMap<String, SSDayBookmark> _tmpInnerMap = new ArrayMap<String, SSDayBookmark>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        // Walks keys by position, since ArrayMap keeps them in an indexed array.
        _tmpInnerMap.put(map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchBookmarksForDays(_tmpInnerMap);
          // Copies the chunk's results into map, overwriting the null placeholders for those keys.
          map.putAll((Map<String, SSDayBookmark>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, SSDayBookmark>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last, partial chunk, if any keys are left over.
      if (_tmpIndex > 0) {
        fetchBookmarksForDays(_tmpInnerMap);
        map.putAll((Map<String, SSDayBookmark>) _tmpInnerMap);
      }
      return;
    }
    final Cursor _cursor = queryByDayIds("SELECT `id`,`dau_id` FROM `ss_day_bookmark` WHERE `dau_id` IN (", __mapKeySet);
    try {
      // getColumnIndex returns -1 rather than throwing; in that case every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dau_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose key is not among the requested days.
        if (map.containsKey(_tmpKey)) {
          // The bookmark keeps its own row id together with the day id it points to.
          map.put(_tmpKey, new SSDayBookmark(_cursor.getLong(_cursorIndexOfId), _tmpKey));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same contract as fetchBookmarksForDays, over ss_progress.day_id.
  private void fetchCompletedForDays(final ArrayMap<String, SSDayCompleted> map) {
    // Taken before the size check, so it is reused for the IN list in the direct path.
    final Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking follows the same rule as for bookmarks, each chunk holding at most
      // MAX_BIND_PARAMETER_CNT keys.
      ArrayMap<String, SSDayCompleted> _tmpInnerMap = new ArrayMap<String, SSDayCompleted>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchCompletedForDays(_tmpInnerMap);
          map.putAll((Map<String, SSDayCompleted>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, SSDayCompleted>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchCompletedForDays(_tmpInnerMap);
        map.putAll((Map<String, SSDayCompleted>) _tmpInnerMap);
      }
      return;
    }
    // Progress rows are found through their day_id column.
    final Cursor _cursor = queryByDayIds("SELECT `id`,`day_id` FROM `ss_progress` WHERE `day_id` IN (", __mapKeySet);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "day_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled, and later rows for the same day replace earlier ones.
        if (map.containsKey(_tmpKey)) {
          // The completed record keeps the progress row id and its day id.
          map.put(_tmpKey, new SSDayCompleted(_cursor.getLong(_cursorIndexOfId), _tmpKey));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Completes sqlPrefix with one placeholder per key and binds the keys in order.
  private Cursor queryByDayIds(final String sqlPrefix, final Set<String> keys) {
    // The prefix ends with an open parenthesis; placeholders and the closing bracket are added
    // here.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sqlPrefix);
    final int _inputSize = keys.size();
    // Appends one question mark per key, separated by commas. For example, three keys give
    // "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count matches the number of placeholders, so each key has a slot.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in the set's iteration order, starting at parameter 1.
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The caller owns the returned cursor and closes it in its finally block.
    return DBUtil.query(__db, _stmt, false, null);
  }
}

/*
 * Maps BibleVersion objects to and from rows of bible_version_table and exposes each operation as
 * a suspend-style method. Every public method hands a Callable to CoroutinesRoom.execute together
 * with the caller's continuation, so the database work runs off the calling thread and its result
 * or exception resumes the coroutine. Writes go through three per-entity adapters built once in
 * the constructor, plus one shared statement that clears the table. Reads acquire a pooled
 * RoomSQLiteQuery, bind its arguments, and turn cursor rows into entities through one converter.
 * Every cursor and query is closed and released in a finally block, whatever the outcome.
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

import app.bible.entity.BibleVersion;

import ralleno.esd.ssplus.components.bible.repo.entities.LangData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for bible_version_table. The embedded language is spread over the langCode and
 * langName columns. Each write runs in a single transaction.
 */
public final class BibleVersionDao_Impl implements VersionDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to; they must
   * all use it so that beginTransaction and endTransaction cover their work.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT means a row whose id is already stored raises a constraint error instead of
   * replacing the stored version.
   */
  private final EntityInsertionAdapter<BibleVersion> __insertionAdapterOfBibleVersion;

  /**
   * Deletes match on id alone, so only that field of the passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<BibleVersion> __deletionAdapterOfBibleVersion;

  /**
   * Updates rewrite every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<BibleVersion> __updateAdapterOfBibleVersion;

  /**
   * One compiled statement reused by deleteAll calls while it is not in use, so it is not prepared
   * anew each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BibleVersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBibleVersion = new EntityInsertionAdapter<BibleVersion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `bible_version_table` (`id`,`title`,`copyright`,`langCode`,`langName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BibleVersion value) {
        __bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfBibleVersion = new EntityDeletionOrUpdateAdapter<BibleVersion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bible_version_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BibleVersion value) {
        // A null id is bound as NULL, and `id` = NULL is never true in SQL, so such a delete
        // removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBibleVersion = new EntityDeletionOrUpdateAdapter<BibleVersion>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bible_version_table` SET `id` = ?,`title` = ?,`copyright` = ?,`langCode` = ?,`langName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BibleVersion value) {
        // Parameter 1 and parameter 6 both come from getId, so SET id and WHERE id are equal and
        // an update never moves a row to another key. An entity whose id is not stored updates
        // nothing and raises no error.
        __bindColumns(stmt, value);
        // Parameter 6 is the id in the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM bible_version_table";
      }
    };
  }

  /**
   * Binds parameters 1 to 5 in the column order id, title, copyright, langCode, langName.
   */
  private static void __bindColumns(SupportSQLiteStatement stmt, BibleVersion value) {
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
    if (value.getCopyright() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCopyright());
    }
    // A null language binds NULL into both language columns; a present language binds each field
    // on its own, so LangData("en", null) stores 'en' and NULL.
    final LangData _tmpLanguage = value.getLanguage();
    if (_tmpLanguage != null) {
      if (_tmpLanguage.getLangCode() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, _tmpLanguage.getLangCode());
      }
      if (_tmpLanguage.getLangName() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, _tmpLanguage.getLangName());
      }
    } else {
      stmt.bindNull(4);
      stmt.bindNull(5);
    }
  }

  /**
   * If the id already exists, the abort exception leaves call() before setTransactionSuccessful,
   * so endTransaction rolls the write back and the exception reaches the caller through the
   * continuation.
   */
  @Override
  public Object insert(final BibleVersion version, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBibleVersion.insert(version);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertList(final List<BibleVersion> versions, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All versions go in within one transaction: a duplicate id anywhere in the list rolls
          // back every row inserted before it in this call. An empty list commits with no change.
          __insertionAdapterOfBibleVersion.insert(versions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BibleVersion version, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting a version whose id is not stored affects no rows and is not an error.
          __deletionAdapterOfBibleVersion.handle(version);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteList(final List<BibleVersion> versions, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per entity, all inside this one transaction, so
          // they commit together or not at all.
          __deletionAdapterOfBibleVersion.handleMultiple(versions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateList(final List<BibleVersion> versions, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any single update aborts, none of the list's updates are kept, because
          // endTransaction then rolls back.
          __updateAdapterOfBibleVersion.handleMultiple(versions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released only after
        // endTransaction in the finally, so it goes back to the shared holder even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The row count from executeUpdateDelete is dropped; the method yields Unit either way,
          // also on an already empty table.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTotalCount(final Continuation<? super Integer> continuation) {
    // count(*) without GROUP BY always yields exactly one non-null row, so an empty table gives 0
    // and the null branches below are not reached in practice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM bible_version_table", 0);
    // The cancellation signal lets CoroutinesRoom cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

  @Override
  public Object getAll(final Continuation<? super List<BibleVersion>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_version_table", 0);
    return __queryList(_statement, continuation);
  }

  @Override
  public Object getVersionListByLangCode(final String langCode,
      final Continuation<? super List<BibleVersion>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_version_table WHERE langCode == ?", 1);
    int _argIndex = 1;
    if (langCode == null) {
      // A null code binds NULL, and langCode == NULL is never true, so no versions come back.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langCode);
    }
    return __queryList(_statement, continuation);
  }

  @Override
  public Object get(final String id, final Continuation<? super BibleVersion> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_version_table WHERE id == ?", 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BibleVersion>() {
      @Override
      public BibleVersion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final BibleVersion _result;
          // Only the first row is read; an unknown id gives null rather than an exception.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_BibleVersion(_cursor);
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
  public Object getLangList(final Continuation<? super List<LangData>> continuation) {
    // One LangData per version row, with no DISTINCT: two versions in the same language give two
    // equal entries. A row whose language columns are both NULL gives LangData(null, null),
    // whereas the entity converter yields a null language there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT langCode, langName FROM bible_version_table", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LangData>>() {
      @Override
      public List<LangData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indices 0 and 1 follow the column order of the SELECT above, so no lookup by
          // name is needed.
          final int _cursorIndexOfLangCode = 0;
          final int _cursorIndexOfLangName = 1;
          final List<LangData> _result = new ArrayList<LangData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpLangCode;
            if (_cursor.isNull(_cursorIndexOfLangCode)) {
              _tmpLangCode = null;
            } else {
              _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
            }
            final String _tmpLangName;
            if (_cursor.isNull(_cursorIndexOfLangName)) {
              _tmpLangName = null;
            } else {
              _tmpLangName = _cursor.getString(_cursorIndexOfLangName);
            }
            _result.add(new LangData(_tmpLangCode,_tmpLangName));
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
   * Runs a query that returns full rows and collects one BibleVersion per row in cursor order;
   * getAll and getVersionListByLangCode differ only in SQL and binding. This method takes over the
   * statement and releases it once the cursor is done.
   */
  private Object __queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<BibleVersion>> continuation) {
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BibleVersion>>() {
      @Override
      public List<BibleVersion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty result gives an empty list, never null.
          final List<BibleVersion> _result = new ArrayList<BibleVersion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_BibleVersion(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private BibleVersion __entityCursorConverter_BibleVersion(Cursor cursor) {
    // Column positions are looked up by name for each row, so the column order of SELECT * does
    // not matter; a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
    final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(cursor, "langCode");
    final int _cursorIndexOfLangName = CursorUtil.getColumnIndexOrThrow(cursor, "langName");
    final String _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpTitle;
    if (cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpCopyright;
    if (cursor.isNull(_cursorIndexOfCopyright)) {
      _tmpCopyright = null;
    } else {
      _tmpCopyright = cursor.getString(_cursorIndexOfCopyright);
    }
    // The embedded language is absent only when both of its columns are NULL
    final LangData _tmpLanguage;
    if (!(cursor.isNull(_cursorIndexOfLangCode) && cursor.isNull(_cursorIndexOfLangName))) {
      final String _tmpLangCode;
      if (cursor.isNull(_cursorIndexOfLangCode)) {
        _tmpLangCode = null;
      } else {
        _tmpLangCode = cursor.getString(_cursorIndexOfLangCode);
      }
      final String _tmpLangName;
      if (cursor.isNull(_cursorIndexOfLangName)) {
        _tmpLangName = null;
      } else {
        _tmpLangName = cursor.getString(_cursorIndexOfLangName);
      }
      // Example: langCode 'de' with langName NULL yields LangData("de", null).
      _tmpLanguage = new LangData(_tmpLangCode,_tmpLangName);
    } else {
      _tmpLanguage = null;
    }
    return new BibleVersion(_tmpId,_tmpTitle,_tmpCopyright,_tmpLanguage);
  }

  /**
   * No type converters are needed, since every column maps directly to a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

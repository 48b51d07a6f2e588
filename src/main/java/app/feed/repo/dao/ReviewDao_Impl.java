/*
 * Implements ReviewDao on a Room database for the posts table. Writes (insertList, update and
 * deleteAll) run as suspending calls, each inside its own transaction. Reads (getAll and getById)
 * run as cancellable suspending queries. bindPost and readPost keep one column order and mapping
 * for the insert, the update and both selects. unreadCountLiveData returns a LiveData whose count
 * query runs again when Room's invalidation tracker reports a change to posts. The constructor
 * builds the statement adapters once, and every call then reuses them.
 */
package app.feed.repo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewDao_Impl implements ReviewDao {
  // Every statement, cursor and transaction of this class runs on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReviewPostEntity> __insertionAdapterOfReviewPostEntity;

  private final EntityDeletionOrUpdateAdapter<ReviewPostEntity> __updateAdapterOfReviewPostEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a post whose id is already stored replaces the stored row instead
    // of failing the insert.
    this.__insertionAdapterOfReviewPostEntity = new EntityInsertionAdapter<ReviewPostEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `posts` (`id`,`text`,`source`,`cover_url`,`publication_date`,`components`,`viewed`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewPostEntity value) {
        bindPost(stmt, value);
      }
    };
    this.__updateAdapterOfReviewPostEntity = new EntityDeletionOrUpdateAdapter<ReviewPostEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 rewrite every column, including id, and parameter 9 is the WHERE key.
        // For the same post, the id is bound twice, so the row keeps its key. A post whose id is
        // not stored changes no row.
        return "UPDATE OR ABORT `posts` SET `id` = ?,`text` = ?,`source` = ?,`cover_url` = ?,`publication_date` = ?,`components` = ?,`viewed` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewPostEntity value) {
        bindPost(stmt, value);
        // Binds the key for the WHERE clause. A null id binds NULL, and `id = NULL` is never true
        // in SQL, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // Compiled once and lent out by acquire and release, so repeated deleteAll calls reuse one
    // statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM posts";
      }
    };
  }

  /** Binds the eight columns in table order to parameters 1..8. */
  private static void bindPost(SupportSQLiteStatement stmt, ReviewPostEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getText() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getText());
    }
    if (value.getSource() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSource());
    }
    if (value.getCoverUrl() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getCoverUrl());
    }
    if (value.getPublicationDate() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPublicationDate());
    }
    if (value.getComponents() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getComponents());
    }
    // SQLite has no boolean type, so viewed is stored as 1 for true and 0 for false. readPost and
    // the unread count both rely on this encoding.
    final int _tmp = value.getViewed() ? 1 : 0;
    stmt.bindLong(7, _tmp);
    if (value.getType() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getType());
    }
  }

  @Override
  public Object insertList(final List<ReviewPostEntity> posts, final Continuation<? super Unit> continuation) {
    // The second argument marks the call as a transaction, and the continuation resumes the caller
    // with Unit once the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the list,
        // not just the failing one.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReviewPostEntity.insert(posts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ReviewPostEntity post, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed. That count is dropped, so updating a post that
          // is not stored completes without error.
          __updateAdapterOfReviewPostEntity.handle(post);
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
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared statement even when the delete throws.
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
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<ReviewPostEntity>> continuation) {
    // Each call acquires a fresh query. The finally block releases it after the cursor closes, and
    // a released query must not be bound or run again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM posts", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false marks a plain read, not a transaction. If the calling coroutine is cancelled, the
    // cancellation signal can abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReviewPostEntity>>() {
      @Override
      public List<ReviewPostEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized with the row count. An empty table gives an empty list, never null.
          final List<ReviewPostEntity> _result = new ArrayList<ReviewPostEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readPost(_cursor));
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
  public Object getById(final String id, final Continuation<? super ReviewPostEntity> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM posts WHERE id = ?", 1);
    // A null id binds NULL, which matches no row, so getById then returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReviewPostEntity>() {
      @Override
      public ReviewPostEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ReviewPostEntity _result;
          // Only the first matching row is read. When no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            _result = readPost(_cursor);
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
  public LiveData<Integer> unreadCountLiveData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM posts WHERE viewed = ?", 1);
    // viewed is stored as 0/1; unread posts are those with viewed false.
    _statement.bindLong(1, 0);
    // Watches only the posts table. When a write invalidates posts, the callable below runs again
    // and the LiveData receives the new count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"posts"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) gives one row. For example, with five posts of which three have viewed 0, the
          // row holds 3.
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
        }
      }

      // Every re-run of the callable reuses the same bound statement, so it is released only when
      // this callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** Reads the row under the cursor; columns are looked up by name. */
  private static ReviewPostEntity readPost(Cursor _cursor) {
    // Columns are looked up by name each time readPost runs, so column order in the table does not
    // matter. A missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
    final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_date");
    final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
    final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
    final String _tmpSource = _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource);
    final String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
    final String _tmpPublicationDate = _cursor.isNull(_cursorIndexOfPublicationDate) ? null : _cursor.getString(_cursorIndexOfPublicationDate);
    final String _tmpComponents = _cursor.isNull(_cursorIndexOfComponents) ? null : _cursor.getString(_cursorIndexOfComponents);
    // Any non-zero stored value reads as viewed, so 1 gives true and 0 gives false.
    final boolean _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    return new ReviewPostEntity(_tmpId, _tmpText, _tmpSource, _tmpCoverUrl, _tmpPublicationDate, _tmpComponents, _tmpViewed, _tmpType);
  }

  // No type converters are listed, because each column maps directly to a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

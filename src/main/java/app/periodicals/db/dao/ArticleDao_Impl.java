/*
 * Implements ArticleDao for article_table on a Room database. Writes go through one insertion
 * adapter inside a transaction, and the two reads map cursor rows to Article objects through
 * readArticle. Each method hands its work to CoroutinesRoom.execute, so the suspend function gets
 * its result through the continuation. Each read acquires a RoomSQLiteQuery and releases it once
 * its cursor is closed.
 */
package app.periodicals.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.periodicals.db.entities.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
  // The database that every query and transaction runs on; it also backs the insertion adapter.
  private final RoomDatabase __db;

  // Keeps one prepared INSERT statement and binds each Article into it in turn.
  private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are filled by bind in exactly this column order, so a new column
        // must be added in both places.
        return "INSERT OR REPLACE INTO `article_table` (`id`,`issue_id`,`title`,`author`,`content`,`cover_url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // Each nullable field is bound as SQL NULL instead of going to bindString, which does not
        // accept null. The indexes 1 to 6 match the column list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIssueId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverUrl());
        }
      }
    };
  }

  @Override
  public Object insertList(final List<Article> articles, final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a transaction on Room's transaction executor, and the
    // call suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row fails, setTransactionSuccessful is
        // never reached and endTransaction rolls back the rows already written from that list.
        __db.beginTransaction();
        try {
          __insertionAdapterOfArticle.insert(articles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getArticles(final String issueId, final Continuation<? super List<Article>> continuation) {
    // The second argument of acquire is the number of bind arguments, here the single issue_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM article_table WHERE issue_id = ? ORDER BY rowid", 1);
    // A null id binds NULL, and issue_id = NULL is never true in SQL, so the query then yields an
    // empty list.
    if (issueId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, issueId);
    }
    // Lets a cancelled coroutine abort the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count. An issue with no articles gives an empty list, not null.
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readArticle(_cursor));
          }
          return _result;
        } finally {
          // Runs even when reading a row throws, so the cursor is always closed and the pooled
          // statement is given back.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final String id, final Continuation<? super Article> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM article_table WHERE id = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Article>() {
      @Override
      public Article call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read. With no match the suspend call returns null, which
          // PeriodicalsRepo.getArticle passes on as Article?.
          return _cursor.moveToFirst() ? readArticle(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private static Article readArticle(Cursor _cursor) {
    // Indexes are looked up by column name, so the column order of SELECT * does not matter. A
    // missing column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
    // isNull is checked first, so a NULL column becomes a Kotlin null rather than a value read
    // from the cursor.
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpIssueId = _cursor.isNull(_cursorIndexOfIssueId) ? null : _cursor.getString(_cursorIndexOfIssueId);
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
    final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
    final String _tmpCoverUrl = _cursor.isNull(_cursorIndexOfCoverUrl) ? null : _cursor.getString(_cursorIndexOfCoverUrl);
    // The arguments follow the Article constructor order: id, issue id, title, author, content and
    // cover URL.
    return new Article(_tmpId, _tmpIssueId, _tmpTitle, _tmpAuthor, _tmpContent, _tmpCoverUrl);
  }

  // No column of Article needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

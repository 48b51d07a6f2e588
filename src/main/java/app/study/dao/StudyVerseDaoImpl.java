/*
 * Persists the verses studied in each plan in study_verse, with each verse's progress and last
 * repeat time. The constructor builds one insert adapter, one update adapter and four reusable
 * statements, two deletes and two progress resets, keyed either by verse id or by plan id. Each
 * method suspends through CoroutinesRoom.execute; writes run in a transaction, reads map cursor
 * rows to StudyVerse. The BibleLink is stored as a string through one converter instance used for
 * binding, for reading rows back and for the lookup by link, so all three depend on the same text
 * form.
 */
package app.study.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import app.study.plan.model.StudyVerse;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StudyVerseDaoImpl implements StudyVerseDao {
  private final RoomDatabase __db;

  /**
   * Used by insert and insertList; binds five columns, with the id passed through nullif.
   */
  private final EntityInsertionAdapter<StudyVerse> __insertionAdapterOfStudyVerse;

  /**
   * Used only by update; binds the verse's id twice, as the new value and in the WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<StudyVerse> __updateAdapterOfStudyVerse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlanId;

  /**
   * Zeroes progress for all verses sharing one plan_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetStudyVersePlanProgress;

  /**
   * Zeroes progress for a single verse id.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetStudyVerseProgress;

  /**
   * Turns a BibleLink into the string kept in link and back; getStudyVerseByLink finds rows only
   * if fromBibleLink gives the same text that insert stored.
   */
  private final StudyVerse.BibleLinkConverter __bibleLinkConverter = new StudyVerse.BibleLinkConverter();

  public StudyVerseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyVerse = new EntityInsertionAdapter<StudyVerse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL; if id is the table's integer primary key, SQLite
        // then picks a fresh id, so a verse built with id 0 lands as a new row. Any other id
        // replaces the row already holding it, per OR REPLACE.
        return "INSERT OR REPLACE INTO `study_verse` (`id`,`plan_id`,`link`,`last_repeat_at`,`verse_progress`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StudyVerse _val) {
        // id is a primitive long and always bound; 0 is the value nullif turns into NULL.
        statement.bindLong(1, _val.getId());
        if (_val.getPlanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _val.getPlanId());
        }
        // The null check is on the converted string, not on the BibleLink itself.
        final String _tmp = __bibleLinkConverter.fromBibleLink(_val.getLink());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // A null lastRepeatAt leaves last_repeat_at as NULL.
        if (_val.getLastRepeatAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _val.getLastRepeatAt());
        }
        statement.bindLong(5, _val.getVerseProgress());
      }
    };
    this.__updateAdapterOfStudyVerse = new EntityDeletionOrUpdateAdapter<StudyVerse>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose new values would break a constraint instead of failing, and
        // a verse whose id matches no row changes nothing. Since the same id fills the SET and the
        // WHERE, a verse's id never changes here.
        return "UPDATE OR IGNORE `study_verse` SET `id` = ?,`plan_id` = ?,`link` = ?,`last_repeat_at` = ?,`verse_progress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StudyVerse _val) {
        statement.bindLong(1, _val.getId());
        if (_val.getPlanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _val.getPlanId());
        }
        final String _tmp = __bibleLinkConverter.fromBibleLink(_val.getLink());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (_val.getLastRepeatAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _val.getLastRepeatAt());
        }
        statement.bindLong(5, _val.getVerseProgress());
        // Sixth placeholder is the WHERE id, taken from the same getId as placeholder 1.
        statement.bindLong(6, _val.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from study_verse where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlanId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from study_verse where plan_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetStudyVersePlanProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE study_verse SET verse_progress = 0 WHERE plan_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetStudyVerseProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE study_verse SET verse_progress = 0 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final StudyVerse studyVerse, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStudyVerse.insert(studyVerse);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertList(final List<StudyVerse> studyVerses, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction: a failure on any verse rolls back every verse
          // of that call.
          __insertionAdapterOfStudyVerse.insert(studyVerses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A primitive id is bound directly, so there is no NULL case here.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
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
  public Object deleteByPlanId(final String planId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlanId.acquire();
        // A null planId binds NULL, and `plan_id = NULL` matches no rows, so nothing is deleted.
        if (planId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, planId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so the shared statement returns even if the delete throws.
          __preparedStmtOfDeleteByPlanId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final StudyVerse studyVerse, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle reports how many rows changed, which is dropped; an update that matched nothing
          // still commits and returns Unit.
          __updateAdapterOfStudyVerse.handle(studyVerse);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getStudyVerseList(final String planId, Continuation<? super List<StudyVerse>> continuation) {
    final String _sql = "SELECT * FROM study_verse where plan_id = ?";
    // The argument is bound on the pooled query before scheduling; the finally inside call
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (planId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, planId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StudyVerse>>() {
      @Override
      public List<StudyVerse> call() throws Exception {
        // The cursor is not copied and no cancellation signal is passed to the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLastRepeatAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_at");
          final int _cursorIndexOfVerseProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_progress");
          // A planId with no verses, or a null planId, yields an empty list rather than null.
          final List<StudyVerse> _result = new ArrayList<StudyVerse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudyVerse _item;
            final long _tmpId;
            // id is read without a null check, unlike the nullable columns below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLink);
            }
            final BibleLink _tmpLink;
            // A null link string is still passed to the converter, so what a NULL link becomes is
            // decided by toBibleLink.
            _tmpLink = __bibleLinkConverter.toBibleLink(_tmp);
            final Long _tmpLastRepeatAt;
            if (_cursor.isNull(_cursorIndexOfLastRepeatAt)) {
              _tmpLastRepeatAt = null;
            } else {
              // Kept as a boxed Long so a NULL last_repeat_at stays null instead of becoming 0.
              _tmpLastRepeatAt = _cursor.getLong(_cursorIndexOfLastRepeatAt);
            }
            final int _tmpVerseProgress;
            _tmpVerseProgress = _cursor.getInt(_cursorIndexOfVerseProgress);
            _item = new StudyVerse(_tmpId,_tmpPlanId,_tmpLink,_tmpLastRepeatAt,_tmpVerseProgress);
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

  @Override
  public Object getStudyVerseByLink(final BibleLink link, Continuation<? super StudyVerse> continuation) {
    final String _sql = "SELECT * FROM study_verse WHERE link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is made by the same fromBibleLink used when writing, so a hit needs the stored
    // string to match it exactly. If it gives null, `link = NULL` is never true and the method
    // returns null.
    final String _tmp = __bibleLinkConverter.fromBibleLink(link);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StudyVerse>() {
      @Override
      public StudyVerse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLastRepeatAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_at");
          final int _cursorIndexOfVerseProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_progress");
          final StudyVerse _result;
          // Only the first matching row is mapped; with several verses sharing a link, which comes
          // first is up to SQLite since there is no ORDER BY. No match gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLink);
            }
            final BibleLink _tmpLink;
            _tmpLink = __bibleLinkConverter.toBibleLink(_tmp_1);
            final Long _tmpLastRepeatAt;
            if (_cursor.isNull(_cursorIndexOfLastRepeatAt)) {
              _tmpLastRepeatAt = null;
            } else {
              _tmpLastRepeatAt = _cursor.getLong(_cursorIndexOfLastRepeatAt);
            }
            final int _tmpVerseProgress;
            _tmpVerseProgress = _cursor.getInt(_cursorIndexOfVerseProgress);
            _result = new StudyVerse(_tmpId,_tmpPlanId,_tmpLink,_tmpLastRepeatAt,_tmpVerseProgress);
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
  public Object getStudyVerseById(final long verseId, Continuation<? super StudyVerse> continuation) {
    final String _sql = "SELECT * FROM study_verse WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // verseId is bound as a long; if no row has that id the result is null.
    _statement.bindLong(1, verseId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StudyVerse>() {
      @Override
      public StudyVerse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLastRepeatAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_repeat_at");
          final int _cursorIndexOfVerseProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_progress");
          final StudyVerse _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLink);
            }
            final BibleLink _tmpLink;
            _tmpLink = __bibleLinkConverter.toBibleLink(_tmp);
            final Long _tmpLastRepeatAt;
            if (_cursor.isNull(_cursorIndexOfLastRepeatAt)) {
              _tmpLastRepeatAt = null;
            } else {
              _tmpLastRepeatAt = _cursor.getLong(_cursorIndexOfLastRepeatAt);
            }
            final int _tmpVerseProgress;
            _tmpVerseProgress = _cursor.getInt(_cursorIndexOfVerseProgress);
            _result = new StudyVerse(_tmpId,_tmpPlanId,_tmpLink,_tmpLastRepeatAt,_tmpVerseProgress);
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
  public Object resetStudyVersePlanProgress(final String planId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every verse of the plan gets verse_progress 0 in one statement; last_repeat_at and the
        // other columns keep their values.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetStudyVersePlanProgress.acquire();
        if (planId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, planId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so the statement is free for the next reset even after a failure.
          __preparedStmtOfResetStudyVersePlanProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetStudyVerseProgress(final long verseId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetStudyVerseProgress.acquire();
        // Only that one verse is zeroed; an id with no row updates nothing and still commits.
        _stmt.bindLong(1, verseId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetStudyVerseProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reports no converter classes; the BibleLink converter used here is the field created above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

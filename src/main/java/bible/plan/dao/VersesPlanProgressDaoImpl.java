/*
 * Maps VersesPlanProgress objects to and from rows of verses_plan_progress, one record per write
 * call. Writes go through an insertion adapter, an update adapter and two shared delete
 * statements. All four are built once in the constructor, and each write runs inside its own
 * transaction. Reads acquire a pooled query, walk the cursor and rebuild entities. The progress
 * map passes through VersesProgressConverter.fromMap on the way in and toMap on the way out.
 * Cursors, pooled queries and shared statements are released in finally blocks whether or not the
 * work succeeds.
 */
package bible.plan.dao;

import android.database.Cursor;

import app.bible.plan.model.VersesPlanProgress;
import app.bible.plan.model.VersesPlanProgress.Progress;
import app.bible.plan.model.VersesPlanProgress.VersesProgressConverter;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Data access for verses_plan_progress. The verses_progress column holds the map produced by
 * VersesProgressConverter as text. A row counts as completed when completed_at is not NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VersesPlanProgressDaoImpl implements VersesPlanProgressDao {
    // Database used by both adapters, both shared statements and every read query below.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VersesPlanProgress> __insertionAdapterOfVersesPlanProgress;

    private final EntityDeletionOrUpdateAdapter<VersesPlanProgress> __updateAdapterOfVersesPlanProgress;

    // Compiled once and reused across delete calls while not in use; each acquire must be paired
    // with a release.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllProgress;

    public VersesPlanProgressDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVersesPlanProgress = new EntityInsertionAdapter<VersesPlanProgress>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `verses_plan_progress` (`id`,`plan_id`,`started_at`,`completed_at`,`verses_progress`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final VersesPlanProgress entity) {
                // getId returns a primitive long, so it is bound directly; 0 is the value that
                // nullif maps to NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getPlanId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlanId());
                }
                // started_at is primitive and always bound. completed_at is a Long whose null is
                // stored as SQL NULL, and getCompleted excludes those rows.
                statement.bindLong(3, entity.getStartedAt());
                if (entity.getCompletedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getCompletedAt());
                }
                // The map is serialized to text before binding; if the converter returns null,
                // NULL is stored instead of passing null to bindString.
                final String _tmp = VersesProgressConverter.fromMap(entity.getVersesProgress());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        }
        ;
        this.__updateAdapterOfVersesPlanProgress = new EntityDeletionOrUpdateAdapter<VersesPlanProgress>(__db) {
            @Override
            public String createQuery() {
                // SET id and WHERE id both get the entity's id, so the key never changes. A record
                // that still carries id 0 matches only a row whose id is 0, and otherwise updates
                // nothing without an error.
                return "UPDATE OR ABORT `verses_plan_progress` SET `id` = ?,`plan_id` = ?,`started_at` = ?,`completed_at` = ?,`verses_progress` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final VersesPlanProgress entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getPlanId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlanId());
                }
                statement.bindLong(3, entity.getStartedAt());
                if (entity.getCompletedAt() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getCompletedAt());
                }
                final String _tmp = VersesProgressConverter.fromMap(entity.getVersesProgress());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                // id for the WHERE clause
                statement.bindLong(6, entity.getId());
            }
        }
        ;
        // Matches on plan_id rather than id, so every progress row for that plan is removed.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM verses_plan_progress WHERE plan_id == ?";
            }
        }
        ;
        // No WHERE clause, so executing it empties the whole table.
        this.__preparedStmtOfDeleteAllProgress = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM verses_plan_progress";
            }
        }
        ;
    }

    // Empty because the progress map is converted through direct calls to VersesProgressConverter,
    // not through a registered converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final VersesPlanProgress plan) {
        __db.assertNotSuspendingTransaction();
        // The id SQLite may assign is not read back, so the object passed in keeps the id it had;
        // getByPlanId returns the stored id.
        __db.beginTransaction();
        try {
            __insertionAdapterOfVersesPlanProgress.insert(plan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final VersesPlanProgress plan) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE once. Its affected-row count is not returned, so an unmatched
            // id goes unnoticed by the caller.
            __updateAdapterOfVersesPlanProgress.handle(plan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String planId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released after
        // endTransaction in the finally block, so it is handed back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null planId binds NULL; plan_id == NULL is never true, so nothing is deleted.
        if (planId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, planId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteAllProgress() {
        __db.assertNotSuspendingTransaction();
        // Same acquire and release pairing as delete, with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProgress.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllProgress.release(_stmt);
        }
    }

    @Override
    public List<VersesPlanProgress> getAll() {
        // Newest start first: records started at 300, 100 and 200 come back as 300, 200, 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM verses_plan_progress ORDER BY started_at DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
            final int _cursorIndexOfVersesProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "verses_progress");
            // Sized to the row count; an empty table returns an empty list, never null.
            final List<VersesPlanProgress> _result = new ArrayList<VersesPlanProgress>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VersesPlanProgress _item;
                final long _tmpId;
                // id and started_at are read without isNull checks because the entity holds them
                // as primitive longs.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                final long _tmpStartedAt;
                _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                final Long _tmpCompletedAt;
                // A NULL completed_at stays a null Long, so an unfinished record remains distinct
                // from one completed at time 0.
                if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
                    _tmpCompletedAt = null;
                } else {
                    _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfVersesProgress)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfVersesProgress);
                }
                final HashMap<BibleLink, Progress> _tmpVersesProgress;
                // The raw column text, which may be null, goes to the converter, which rebuilds
                // the BibleLink-to-Progress map.
                _tmpVersesProgress = VersesProgressConverter.toMap(_tmp);
                _item = new VersesPlanProgress(_tmpId,_tmpPlanId,_tmpStartedAt,_tmpCompletedAt,_tmpVersesProgress);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VersesPlanProgress getByPlanId(final String planId) {
        // If several rows share a plan id, only the first one the cursor yields is returned, and
        // the query sets no order. No match gives null, as does a null planId, since plan_id ==
        // NULL is never true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM verses_plan_progress WHERE plan_id == ?", 1);
        int _argIndex = 1;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
            final int _cursorIndexOfVersesProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "verses_progress");
            final VersesPlanProgress _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                final long _tmpStartedAt;
                _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                final Long _tmpCompletedAt;
                if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
                    _tmpCompletedAt = null;
                } else {
                    _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfVersesProgress)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfVersesProgress);
                }
                final HashMap<BibleLink, Progress> _tmpVersesProgress;
                _tmpVersesProgress = VersesProgressConverter.toMap(_tmp);
                _result = new VersesPlanProgress(_tmpId,_tmpPlanId,_tmpStartedAt,_tmpCompletedAt,_tmpVersesProgress);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VersesPlanProgress> getCompleted() {
        // Applies the same newest-start-first order as getAll, so completed records are ordered by
        // when they started, not when they finished.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM verses_plan_progress WHERE completed_at IS NOT NULL ORDER BY started_at DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
            final int _cursorIndexOfVersesProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "verses_progress");
            final List<VersesPlanProgress> _result = new ArrayList<VersesPlanProgress>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VersesPlanProgress _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                final long _tmpStartedAt;
                _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                final Long _tmpCompletedAt;
                if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
                    _tmpCompletedAt = null;
                } else {
                    _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfVersesProgress)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfVersesProgress);
                }
                final HashMap<BibleLink, Progress> _tmpVersesProgress;
                _tmpVersesProgress = VersesProgressConverter.toMap(_tmp);
                _item = new VersesPlanProgress(_tmpId,_tmpPlanId,_tmpStartedAt,_tmpCompletedAt,_tmpVersesProgress);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when a row fails to
            // convert.
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Reads and writes rows of bible_plan_entity_table through a RoomDatabase, mapping each row's
 * seven columns to and from a PelteRio object. The constructor builds an insertion adapter and an
 * update adapter once. Each adapter binds an entity's fields to numbered parameters, and insert
 * and update pass whole lists to them inside a single transaction. delete builds its IN list on
 * each call. get, getAll and numberOfItems run pooled read queries, then close the cursor and
 * release the query in finally blocks. All methods are blocking calls; the only state they share
 * is the database and the two adapters.
 */
package bible.plan.dao;

import android.database.Cursor;

import app.bible.plan.model.PelteRio;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PelteRioDaoImpl implements PlanDao {
    // Database whose transactions wrap every write; every query, statement and adapter in this
    // class runs against it.
    private final RoomDatabase __db;

    // Binds a PelteRio into the INSERT below; created once in the constructor and reused by every
    // insert call.
    private final EntityInsertionAdapter<PelteRio> __insertionAdapterOfPelteRio;

    // Binds a PelteRio into the UPDATE below, which finds the row by its id.
    private final EntityDeletionOrUpdateAdapter<PelteRio> __updateAdapterOfPelteRio;

    public PelteRioDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPelteRio = new EntityInsertionAdapter<PelteRio>(__db) {
            @Override
            public String createQuery() {
                // On a constraint conflict, OR ABORT makes this statement throw and undoes only
                // its own change. Because insert() runs inside a transaction that is then never
                // marked successful, rows inserted earlier from the same list are rolled back too.
                return "INSERT OR ABORT INTO `bible_plan_entity_table` (`id`,`title`,`description`,`duration`,`times_completed`,`image_url`,`last_modified`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PelteRio entity) {
                // Parameter indexes follow the column order of the INSERT, 1 to 7. Nullable
                // strings are bound as SQL NULL explicitly, because bindString rejects a null
                // value.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                // duration and times_completed are primitive ints, so they are bound without a
                // null check.
                statement.bindLong(4, entity.getDuration());
                statement.bindLong(5, entity.getTimesCompleted());
                if (entity.getImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getImageUrl());
                }
                if (entity.getLastModified() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastModified());
                }
            }
        }
        ;
        this.__updateAdapterOfPelteRio = new EntityDeletionOrUpdateAdapter<PelteRio>(__db) {
            @Override
            public String createQuery() {
                // SET id and WHERE id both receive the entity's own id, so the key is rewritten to
                // the value it already has. An entity whose id matches no row changes nothing and
                // raises no error.
                return "UPDATE OR ABORT `bible_plan_entity_table` SET `id` = ?,`title` = ?,`description` = ?,`duration` = ?,`times_completed` = ?,`image_url` = ?,`last_modified` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PelteRio entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                statement.bindLong(4, entity.getDuration());
                statement.bindLong(5, entity.getTimesCompleted());
                if (entity.getImageUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getImageUrl());
                }
                if (entity.getLastModified() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLastModified());
                }
                // id for the WHERE clause
                if (entity.getId() == null) {
                    // With a null id the WHERE clause becomes id = NULL, which is never true in
                    // SQL, so that entity updates nothing.
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getId());
                }
            }
        }
        ;
    }

    // Returns an empty list because every PelteRio field is bound directly as text or an integer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<PelteRio> books) {
        // Guard that fails fast when a blocking call comes from a coroutine context tied to a
        // suspending Room transaction; every method here starts with it.
        __db.assertNotSuspendingTransaction();
        // All rows of the list share one transaction. For example, if the third of three rows
        // conflicts, setTransactionSuccessful is skipped and endTransaction rolls back the first
        // two, so the table is left as it was.
        __db.beginTransaction();
        try {
            // Runs the same compiled INSERT once per list element, in list order.
            __insertionAdapterOfPelteRio.insert(books);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<PelteRio> books) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element and adds up the affected-row counts;
            // that count is not returned to the caller.
            __updateAdapterOfPelteRio.handleMultiple(books);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<String> planIds) {
        __db.assertNotSuspendingTransaction();
        // The SQL is rebuilt on each call because the number of placeholders depends on the list
        // size. For ids a, b and c it ends in IN (?,?,?). An empty list adds no placeholders, so
        // it ends in IN ().
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM bible_plan_entity_table WHERE id in (");
        // one "?" placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, planIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Binding starts at 1 and follows the list's iteration order, matching the placeholders
        // appended above. A null id binds NULL, and NULL matches no row.
        int _argIndex = 1;
        for (String _item : planIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only execution happens inside the transaction; compiling and binding are done before it
        // begins.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PelteRio get(final String planId) {
        // Pooled query with one argument slot; it is released in the finally block so the pool can
        // reuse it. A null planId binds NULL, and id == NULL is never true, so in that case the
        // method returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_plan_entity_table WHERE id == ?", 1);
        int _argIndex = 1;
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. A missing
            // column throws here instead of producing a misread field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTimesCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final PelteRio _result;
            // Reads only the first row; when no row matches, the result is null rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // The two int columns are read without an isNull check because the entity holds
                // them as primitives.
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpTimesCompleted;
                _tmpTimesCompleted = _cursor.getInt(_cursorIndexOfTimesCompleted);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
                }
                // Arguments are positional, so reordering the PelteRio constructor parameters
                // would silently swap fields of the same type, such as title and description.
                _result = new PelteRio(_tmpId,_tmpTitle,_tmpDescription,_tmpDuration,_tmpTimesCompleted,_tmpImageUrl,_tmpLastModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws; a
            // released query must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PelteRio> getAll() {
        // No arguments, so the query is acquired with zero slots. The query has no ORDER BY, so
        // rows come in whatever order SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_plan_entity_table", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfTimesCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            // Sized to the row count up front so adding items never grows the list; an empty table
            // gives an empty list, never null.
            final List<PelteRio> _result = new ArrayList<PelteRio>(_cursor.getCount());
            // Starting before the first row, moveToNext visits each row exactly once and returns
            // false after the last.
            while(_cursor.moveToNext()) {
                final PelteRio _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpTimesCompleted;
                _tmpTimesCompleted = _cursor.getInt(_cursorIndexOfTimesCompleted);
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
                }
                _item = new PelteRio(_tmpId,_tmpTitle,_tmpDescription,_tmpDuration,_tmpTimesCompleted,_tmpImageUrl,_tmpLastModified);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int numberOfItems() {
        // count(*) always yields a single row, for example 4 when four plans are stored, so the
        // zero branch runs only if the cursor comes back empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM bible_plan_entity_table", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

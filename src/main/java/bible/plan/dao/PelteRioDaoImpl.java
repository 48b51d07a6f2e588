package bible.plan.dao;

import android.database.Cursor;

import app.bible.plan.model.PelteRio;

import h.a0.a.f;
import h.w.a_2;
import h.y.i_2;
import h.y.j_2;
import h.y.p_2;
import h.y.r_2;
import h.y.y.b;
import h.y.y.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PelteRioDaoImpl implements PlanDao {
    private final p_2 __db;

    private final j_2<PelteRio> __insertionAdapterOfPelteRio;

    private final i_2<PelteRio> __updateAdapterOfPelteRio;

    public PelteRioDaoImpl(final p_2 __db) {
        this.__db = __db;
        // Placeholders 1 to 7 follow the column list in createQuery. Reordering one side without
        // the other would store values in the wrong columns.
        this.__insertionAdapterOfPelteRio = new j_2<PelteRio>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation such as a duplicate key fails the insert
                // instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `bible_plan_entity_table` (`id`,`title`,`description`,`duration`,`times_completed`,`image_url`,`last_modified`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final f statement, final PelteRio entity) {
                if (entity.getId() == null) {
                    statement.I(1);
                } else {
                    statement.u(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.I(2);
                } else {
                    statement.u(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.I(3);
                } else {
                    statement.u(3, entity.getDescription());
                }
                // duration and times_completed have no null check, so they are always written.
                statement.a0(4, entity.getDuration());
                statement.a0(5, entity.getTimesCompleted());
                if (entity.getImageUrl() == null) {
                    statement.I(6);
                } else {
                    statement.u(6, entity.getImageUrl());
                }
                if (entity.getLastModified() == null) {
                    statement.I(7);
                } else {
                    statement.u(7, entity.getLastModified());
                }
            }
        }
        ;
        // The same id is bound twice. Position 1 rewrites id to its current value, and position 8
        // selects the row. An entity with a null id updates nothing, because id = NULL is never
        // true in SQL.
        this.__updateAdapterOfPelteRio = new i_2<PelteRio>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `bible_plan_entity_table` SET `id` = ?,`title` = ?,`description` = ?,`duration` = ?,`times_completed` = ?,`image_url` = ?,`last_modified` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final f statement, final PelteRio entity) {
                if (entity.getId() == null) {
                    statement.I(1);
                } else {
                    statement.u(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.I(2);
                } else {
                    statement.u(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.I(3);
                } else {
                    statement.u(3, entity.getDescription());
                }
                statement.a0(4, entity.getDuration());
                statement.a0(5, entity.getTimesCompleted());
                if (entity.getImageUrl() == null) {
                    statement.I(6);
                } else {
                    statement.u(6, entity.getImageUrl());
                }
                if (entity.getLastModified() == null) {
                    statement.I(7);
                } else {
                    statement.u(7, entity.getLastModified());
                }
                // id for the WHERE clause
                if (entity.getId() == null) {
                    statement.I(8);
                } else {
                    statement.u(8, entity.getId());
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
        // If insert throws, setTransactionSuccessful is skipped. The finally block still ends the
        // transaction, without marking it successful.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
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
            // All plans are updated in one transaction. An exception before
            // setTransactionSuccessful leaves the transaction unmarked.
            __updateAdapterOfPelteRio.handleMultiple(books);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<String> planIds) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built on every call because the number of placeholders depends on
        // planIds.size(). For example, three ids need three placeholders, bound at positions 1, 2
        // and 3.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM bible_plan_entity_table WHERE id in (");
        // one "?" placeholder per id
        c.a(_stringBuilder, planIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f _stmt = __db.compileStatement(_sql);
        // Positions start at 1 and follow the iteration order of planIds. A null entry still takes
        // a position, but id in (NULL) never matches a row.
        int _argIndex = 1;
        for (String _item : planIds) {
            if (_item == null) {
                _stmt.I(_argIndex);
            } else {
                _stmt.u(_argIndex, _item);
            }
            _argIndex++;
        }
        // Every placeholder is bound before the transaction starts; only the delete runs inside
        // it.
        __db.beginTransaction();
        try {
            _stmt.A();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PelteRio get(final String planId) {
        // SQLite accepts == as equality. A null planId compares with NULL, so it returns no row.
        final r_2 _statement = r_2.c("SELECT * FROM bible_plan_entity_table WHERE id == ?", 1);
        int _argIndex = 1;
        if (planId == null) {
            _statement.I(_argIndex);
        } else {
            _statement.u(_argIndex, planId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = a_2.g(_cursor, "id");
            final int _cursorIndexOfTitle = a_2.g(_cursor, "title");
            final int _cursorIndexOfDescription = a_2.g(_cursor, "description");
            final int _cursorIndexOfDuration = a_2.g(_cursor, "duration");
            final int _cursorIndexOfTimesCompleted = a_2.g(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = a_2.g(_cursor, "image_url");
            final int _cursorIndexOfLastModified = a_2.g(_cursor, "last_modified");
            final PelteRio _result;
            // Only the first matching row is read. With no match the method returns null.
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
                final int _tmpDuration;
                // The integer columns are read without a null check, unlike the text columns.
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
                _result = new PelteRio(_tmpId,_tmpTitle,_tmpDescription,_tmpDuration,_tmpTimesCompleted,_tmpImageUrl,_tmpLastModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.d();
        }
    }

    @Override
    public List<PelteRio> getAll() {
        final r_2 _statement = r_2.c("SELECT * FROM bible_plan_entity_table", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = a_2.g(_cursor, "id");
            final int _cursorIndexOfTitle = a_2.g(_cursor, "title");
            final int _cursorIndexOfDescription = a_2.g(_cursor, "description");
            final int _cursorIndexOfDuration = a_2.g(_cursor, "duration");
            final int _cursorIndexOfTimesCompleted = a_2.g(_cursor, "times_completed");
            final int _cursorIndexOfImageUrl = a_2.g(_cursor, "image_url");
            final int _cursorIndexOfLastModified = a_2.g(_cursor, "last_modified");
            // The list is sized from the row count. An empty table yields an empty list, never
            // null.
            final List<PelteRio> _result = new ArrayList<PelteRio>(_cursor.getCount());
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
            _statement.d();
        }
    }

    @Override
    public int numberOfItems() {
        // count(*) always yields exactly one row, so the 0 fallback is reached only if the cursor
        // has no row.
        final r_2 _statement = r_2.c("SELECT count(*) FROM bible_plan_entity_table", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = b.b(__db, _statement, false, null);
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
            _statement.d();
        }
    }
}

/*
 * Reads and writes bible plan labels in bible_plan_label_table through Room. insert binds each
 * label into a prepared INSERT inside one transaction, so a list is written whole or not at all.
 * getByPlanId runs a one-argument SELECT and rebuilds each row as a Label. Both calls block the
 * caller's thread.
 */
package bible.plan.dao;

import android.database.Cursor;

import app.bible.plan.model.Label;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDaoImpl implements LabelDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

    public LabelDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign inner_id to a label still at 0.
                return "INSERT OR ABORT INTO `bible_plan_label_table` (`inner_id`,`id`,`title`,`color`,`plan_id`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Label entity) {
                // inner_id is a primitive long and is always bound. A label still at 0 turns into
                // NULL in the query, and any other value is inserted as it is.
                statement.bindLong(1, entity.getInner_id());
                // Each nullable text field binds SQL NULL when absent. Positions 2 to 5 follow the
                // column list of createQuery.
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getColor());
                }
                if (entity.getPlanId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPlanId());
                }
            }
        }
        ;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<Label> labels) {
        // Fails fast when the caller is inside a suspending transaction, since this method runs
        // blocking on its own thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLabel.insert(labels);
            // Reached only after every label is inserted. If one row throws, for example under OR
            // ABORT, endTransaction in finally rolls back the labels already written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Label> getByPlanId(final String planId) {
        // Takes a statement from Room's pool with room for one argument. release in finally gives
        // it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_plan_label_table WHERE plan_id == ?", 1);
        int _argIndex = 1;
        // A null planId binds NULL, and plan_id == NULL is never true in SQLite. So it returns an
        // empty list, not the labels that have no plan.
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws here rather than making
            // the code read the wrong one.
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "inner_id");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            // Presized to the row count. An unknown plan gives an empty list, never null.
            final List<Label> _result = new ArrayList<Label>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Label _item;
                final long _tmpInner_id;
                _tmpInner_id = _cursor.getLong(_cursorIndexOfInnerId);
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
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                // Argument order matches Label's constructor: inner_id, id, title, color, plan_id.
                _item = new Label(_tmpInner_id,_tmpId,_tmpTitle,_tmpColor,_tmpPlanId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both run even when mapping throws, so the cursor and the pooled statement are freed
            // on every path.
            _cursor.close();
            _statement.release();
        }
    }
}

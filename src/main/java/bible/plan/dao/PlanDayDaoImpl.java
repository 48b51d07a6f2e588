/*
 * Runs the PlanDay reads and writes against bible_plan_day_table on the caller's thread. The
 * constructor builds two adapters, one for inserts and one for updates, and each binds a PlanDay's
 * four fields to a statement. insert and update write their whole list inside one transaction, so
 * a row that fails rolls back the whole batch. getByPlanId binds the plan id to a pooled query,
 * maps each cursor row back into a PlanDay in order_in_plan order, and returns the statement to
 * the pool when done.
 */
package bible.plan.dao;

import android.database.Cursor;

import app.bible.plan.model.PlanDay;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDayDaoImpl implements PlanDayDao {
    private final RoomDatabase __db;

    // Binds each PlanDay to the INSERT below. Because of OR ABORT, an id that already has a row
    // makes the statement throw, and insert's transaction then ends without success.
    private final EntityInsertionAdapter<PlanDay> __insertionAdapterOfPlanDay;

    private final EntityDeletionOrUpdateAdapter<PlanDay> __updateAdapterOfPlanDay;

    public PlanDayDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlanDay = new EntityInsertionAdapter<PlanDay>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 follow this column order, and bind fills them by those
                // indices.
                return "INSERT OR ABORT INTO `bible_plan_day_table` (`id`,`plan_id`,`title`,`order_in_plan`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PlanDay entity) {
                // A null string is bound with bindNull, since bindString takes no null. The same
                // pattern repeats for planId and title.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getPlanId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlanId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                // orderInPlan is a primitive int, so it has no null case and is bound as a long.
                statement.bindLong(4, entity.getOrderInPlan());
            }
        }
        ;
        this.__updateAdapterOfPlanDay = new EntityDeletionOrUpdateAdapter<PlanDay>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten, id included. Both the SET id and the WHERE id take
                // the entity's own id, so the key never changes. A PlanDay with no matching row
                // updates nothing and raises no error.
                return "UPDATE OR ABORT `bible_plan_day_table` SET `id` = ?,`plan_id` = ?,`title` = ?,`order_in_plan` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PlanDay entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getPlanId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlanId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                statement.bindLong(4, entity.getOrderInPlan());
                // id for the WHERE clause
                if (entity.getId() == null) {
                    // With a null id the clause becomes id = NULL, which is never true in SQL, so
                    // that entity changes no row.
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getId());
                }
            }
        }
        ;
    }

    // PlanDay needs no type converters, because all its fields are strings or an int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<PlanDay> planDays) {
        __db.assertNotSuspendingTransaction();
        // Wrapping the batch in a transaction makes it all-or-nothing. If the adapter throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls back
        // every row written so far.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlanDay.insert(planDays);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<PlanDay> planDays) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per PlanDay. The count of changed rows it
            // returns is not used.
            __updateAdapterOfPlanDay.handleMultiple(planDays);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PlanDay> getByPlanId(final String planId) {
        // The query takes 1 argument and comes from a pool. It must be released after use, which
        // happens in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_plan_day_table WHERE plan_id == ? ORDER BY order_in_plan", 1);
        int _argIndex = 1;
        // A null planId binds NULL, and plan_id == NULL matches no row, so the result is an empty
        // list.
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop. A column missing from the
            // table makes getColumnIndexOrThrow throw instead of reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrderInPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "order_in_plan");
            // Sized from the cursor's row count, so the list does not grow while rows are added.
            final List<PlanDay> _result = new ArrayList<PlanDay>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlanDay _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpOrderInPlan;
                _tmpOrderInPlan = _cursor.getInt(_cursorIndexOfOrderInPlan);
                // The constructor takes id, planId, title and order in that order, matching the
                // table's columns.
                _item = new PlanDay(_tmpId,_tmpPlanId,_tmpTitle,_tmpOrderInPlan);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception, so the cursor is always closed and the query
            // always returns to its pool.
            _cursor.close();
            _statement.release();
        }
    }
}

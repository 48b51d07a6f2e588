/*
 * Reads and writes plan content rows through Room. insert and update each push a list through one
 * adapter inside a single transaction. Both adapters share bindContent, so the eight columns are
 * bound the same way, and update adds the id again as a ninth argument for its WHERE clause.
 * getByDayId selects the rows of one day and rebuilds each PlanContent, turning the three link
 * columns back into a BibleLink or null. All three calls block the caller's thread and refuse to
 * run inside a suspending transaction.
 */
package bible.plan.dao;

import android.database.Cursor;

import app.bible.plan.model.PlanContent;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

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

/**
 * Room data access for bible_plan_content_table. The bible link is kept in the book_id, chapter
 * and verse columns, which are all NULL for a content without a link.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanContentDao implements ContentDao {
    private final RoomDatabase __db;

    // Built once per DAO. A row that breaks a table constraint makes OR ABORT throw, and the
    // enclosing transaction in insert rolls back the whole list.
    private final EntityInsertionAdapter<PlanContent> __insertionAdapterOfPlanContent;

    // Matches rows by id. A content whose id is not in the table changes nothing and raises no
    // error.
    private final EntityDeletionOrUpdateAdapter<PlanContent> __updateAdapterOfPlanContent;

    public PlanContentDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlanContent = new EntityInsertionAdapter<PlanContent>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `bible_plan_content_table` (`id`,`plan_id`,`day_id`,`type`,`text`,`book_id`,`chapter`,`verse`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PlanContent entity) {
                bindContent(statement, entity);
            }
        }
        ;
        this.__updateAdapterOfPlanContent = new EntityDeletionOrUpdateAdapter<PlanContent>(__db) {
            @Override
            public String createQuery() {
                // The SET list includes id itself, so a row keeps the id it is found by. Both SET
                // id and WHERE id are bound from the same getId().
                return "UPDATE OR ABORT `bible_plan_content_table` SET `id` = ?,`plan_id` = ?,`day_id` = ?,`type` = ?,`text` = ?,`book_id` = ?,`chapter` = ?,`verse` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PlanContent entity) {
                // Fills positions 1 to 8 exactly as insert does, which is why the WHERE id sits at
                // position 9.
                bindContent(statement, entity);
                // id for the WHERE clause
                if (entity.getId() == null) {
                    // A null id gives WHERE id = NULL, which matches no row, so that content is
                    // skipped without error.
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }
        }
        ;
    }

    // Binds positions 1 to 8 in the column order of both queries above.
    private static void bindContent(final SupportSQLiteStatement statement, final PlanContent entity) {
        // A null text field gets SQL NULL. type is a primitive int and is always bound at position
        // 4.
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
        if (entity.getDayId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDayId());
        }
        statement.bindLong(4, entity.getType());
        if (entity.getText() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getText());
        }
        // Read once, so the null check and the three reads below all use the same link.
        final BibleLink _tmpBibleLink = entity.getBibleLink();
        if (_tmpBibleLink != null) {
            // Within a link only the book code can be NULL. Chapter and verse are primitive ints,
            // so columns 7 and 8 always get numbers.
            if (_tmpBibleLink.getBookCode() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, _tmpBibleLink.getBookCode());
            }
            statement.bindLong(7, _tmpBibleLink.getChapter());
            statement.bindLong(8, _tmpBibleLink.getVerse());
        } else {
            // A missing link writes NULL to all three columns, the only state that getByDayId maps
            // back to a null link.
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<PlanContent> planContent) {
        // Fails fast inside a suspending transaction, since this call blocks on its own thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlanContent.insert(planContent);
            // Marked successful only after every row is inserted. If a row throws, this is skipped
            // and endTransaction rolls back the whole list.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<PlanContent> planContent) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per item, each with that row's own id. Items
            // whose id is not found are passed over without error.
            __updateAdapterOfPlanContent.handleMultiple(planContent);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PlanContent> getByDayId(final String dayId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_plan_content_table WHERE day_id == ?", 1);
        int _argIndex = 1;
        // A null dayId binds NULL, and day_id == NULL matches nothing in SQLite, so the list comes
        // back empty.
        if (dayId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dayId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "day_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
            // Sized from the cursor's row count. A day with no content gives an empty list, never
            // null.
            final List<PlanContent> _result = new ArrayList<PlanContent>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlanContent _item;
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
                final String _tmpDayId;
                if (_cursor.isNull(_cursorIndexOfDayId)) {
                    _tmpDayId = null;
                } else {
                    _tmpDayId = _cursor.getString(_cursorIndexOfDayId);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                // Any one of the three columns being set is enough to build a BibleLink, even one
                // whose book code is NULL.
                final BibleLink _tmpBibleLink;
                // As with an @Embedded field, the link is null only when all three columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfBookCode) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfVerse))) {
                    final String _tmpBookCode;
                    if (_cursor.isNull(_cursorIndexOfBookCode)) {
                        _tmpBookCode = null;
                    } else {
                        _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
                    }
                    final int _tmpChapter;
                    _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                    final int _tmpVerse;
                    _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
                    _tmpBibleLink = new BibleLink(_tmpBookCode,_tmpChapter,_tmpVerse);
                } else {
                    _tmpBibleLink = null;
                }
                // Arguments follow PlanContent's constructor order, with the three link columns
                // passed as one object.
                _item = new PlanContent(_tmpId,_tmpPlanId,_tmpDayId,_tmpType,_tmpText,_tmpBibleLink);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every path, including a missing column, so the cursor and the pooled
            // statement are always freed.
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Stores, changes, deletes and reads verse highlight rows in the bible_highlights table through a
 * Room database, with every method run as a suspending call whose result reaches the caller
 * through the given Continuation. The constructor builds the insert and update adapters and the
 * two shared delete statements once. Each write method then runs one of them, or a statement
 * compiled on the spot, inside its own transaction, so a failure partway through leaves the table
 * unchanged. Read methods bind their arguments first, then hand the query to CoroutinesRoom and
 * map each cursor row back into a BibleHighlight, turning the highlight text into a
 * HighlightingColor and the three link columns into a BibleLink. Writing and reading share one
 * column layout, so the bind order in the adapters and the column names in the readers must change
 * together.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bible.entity.BibleHighlight;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;
import ralleno.esd.ssplus.core.repo.entities.HighlightingColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method follows the Kotlin suspend calling shape. It returns Object, which is either the
 * finished value or a suspension marker, and the real result is delivered through the Continuation
 * argument.
 */
public final class BibleHighlightDaoImpl implements VerseNoteDao {

    /**
     * Every statement, query and transaction in this class runs against this database. The
     * adapters and shared statements are also built on it, so they compile their SQL here.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<BibleHighlight> __insertionAdapterOfBibleHighlight;
    private final EntityDeletionOrUpdateAdapter<BibleHighlight> __updateAdapterOfBibleHighlight;
    /**
     * acquire hands out a compiled statement and release returns it for reuse, so each acquire in
     * this class is paired with a release inside a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BibleHighlightDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Binds the columns in the order id, verse_id, highlight, book_id, chapter, verse,
        // matching the six placeholders in createQuery. Nullable strings get bindNull instead of
        // bindString.
        this.__insertionAdapterOfBibleHighlight = new EntityInsertionAdapter<BibleHighlight>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, BibleHighlight value) {
                stmt.bindLong(1, value.getId());
                if (value.getVerseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVerseId());
                }
                // The color is stored as text through the converter, and a null converter result
                // writes SQL NULL.
                final String _tmp = HighlightingColor.Converter.fromHighlightingColor(value.getColor());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // A missing link writes NULL to all three link columns. A present link always
                // writes chapter and verse as numbers, even when its book code is null. The
                // readers rely on this split: they return a null link only when all three columns
                // are NULL.
                final BibleLink _tmpLink = value.getLink();
                if (_tmpLink != null) {
                    if (_tmpLink.getBookCode() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpLink.getBookCode());
                    }
                    stmt.bindLong(5, _tmpLink.getChapter());
                    stmt.bindLong(6, _tmpLink.getVerse());
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                }
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so 0 marks a new row whose key the database
                // supplies, and any other id is written as given. OR ABORT makes a conflict throw,
                // and in insertList that rolls back the whole list. Example: inserting ids [0, 7]
                // when 7 already exists throws on the second row, so the first row is undone too.
                String _query = "INSERT OR ABORT INTO `bible_highlights` (`id`,`verse_id`,`highlight`,`book_id`,`chapter`,`verse`) VALUES (nullif(?, 0),?,?,?,?,?)";
                return _query;
            }
        };
        // Binds the same six columns in the same order as the insertion adapter, then binds the id
        // again as the seventh parameter for the WHERE clause.
        this.__updateAdapterOfBibleHighlight = new EntityDeletionOrUpdateAdapter<BibleHighlight>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, BibleHighlight value) {
                stmt.bindLong(1, value.getId());
                if (value.getVerseId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVerseId());
                }
                final String _tmp = HighlightingColor.Converter.fromHighlightingColor(value.getColor());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final BibleLink _tmpLink = value.getLink();
                if (_tmpLink != null) {
                    if (_tmpLink.getBookCode() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpLink.getBookCode());
                    }
                    stmt.bindLong(5, _tmpLink.getChapter());
                    stmt.bindLong(6, _tmpLink.getVerse());
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                }
                // Parameter 7 selects the row, and parameter 1 sets id to the same value, so the
                // key never changes through this path. A highlight whose id matches no row updates
                // nothing and raises no error.
                stmt.bindLong(7, value.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw, which rolls back every earlier update
                // in the same updateList call.
                String _query = "UPDATE OR ABORT `bible_highlights` SET `id` = ?,`verse_id` = ?,`highlight` = ?,`book_id` = ?,`chapter` = ?,`verse` = ? WHERE `id` = ?";
                return _query;
            }
        };
        // Deletes one row by primary key and is reused across calls to delete.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM bible_highlights WHERE id == ?";
                return _query;
            }
        };
        // Empties the whole table and is reused across calls to deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM bible_highlights";
                return _query;
            }
        };
    }

    /**
     * Lists converter classes that must be supplied from outside. The list is empty because
     * HighlightingColor.Converter is called directly in the adapters and readers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final long id, Continuation<? super Unit> continuation) {
        // true sends the work down Room's transaction path. The id is bound before the transaction
        // opens, and an id with no row deletes nothing without error.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateList(final List<BibleHighlight> highlightList, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfBibleHighlight.handleMultiple(highlightList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertList(final List<BibleHighlight> highlightList, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBibleHighlight.insert(highlightList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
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
    public Object deleteList(final List<String> highlightedVersesIdList, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM bible_highlights WHERE verse_id in (");
                // One placeholder per verse id
                StringUtil.appendPlaceholders(_stringBuilder, highlightedVersesIdList.size());
                final String _sql = _stringBuilder.append(")").toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                for (String _item : highlightedVersesIdList) {
                    // A null entry binds NULL. Since verse_id IN (NULL) is never true in SQL, null
                    // entries remove no rows.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The transaction opens only after all ids are bound, so only the delete itself
                // runs inside it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<BibleHighlight>> continuation) {
        // The query object is acquired on the calling thread and released inside the callable once
        // the cursor is done. false means the read is not wrapped in a transaction. The
        // cancellation signal lets Room stop the query if the coroutine is cancelled.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_highlights", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BibleHighlight>>() {
            @Override
            public List<BibleHighlight> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop, and a missing
                    // column throws instead of returning a bad index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
                    final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                    final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                    final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // never null.
                    final List<BibleHighlight> _result = new ArrayList<BibleHighlight>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BibleHighlight _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpVerseId;
                        if (_cursor.isNull(_cursorIndexOfVerseId)) {
                            _tmpVerseId = null;
                        } else {
                            _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
                        }
                        final HighlightingColor _tmpColor;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfHighlight)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfHighlight);
                        }
                        // The converter receives null when the highlight column is NULL, and
                        // whatever it returns becomes the color.
                        _tmpColor = HighlightingColor.Converter.toHighlightingColor(_tmp);
                        final BibleLink _tmpLink;
                        // The link is null only when book_id, chapter and verse are all NULL.
                        // Otherwise a BibleLink is built with whatever book code is present,
                        // mirroring the write side, which writes non-null chapter and verse for
                        // every non-null link.
                        if (_cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfVerse)) {
                            _tmpLink = null;
                        } else {
                            final String _tmpBookCode;
                            if (_cursor.isNull(_cursorIndexOfBookId)) {
                                _tmpBookCode = null;
                            } else {
                                _tmpBookCode = _cursor.getString(_cursorIndexOfBookId);
                            }
                            final int _tmpChapter;
                            _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                            final int _tmpVerse;
                            _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
                            _tmpLink = new BibleLink(_tmpBookCode, _tmpChapter, _tmpVerse);
                        }
                        // The constructor takes id, link, verse id and color, an order that
                        // differs from the column order.
                        _item = new BibleHighlight(_tmpId, _tmpLink, _tmpVerseId, _tmpColor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on both the normal and the exception path: the cursor is closed first,
                    // then the query object is returned for reuse.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final long id, Continuation<? super BibleHighlight> continuation) {
        // The id is bound before the callable runs, so the callable only executes the prepared
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_highlights WHERE id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BibleHighlight>() {
            @Override
            public BibleHighlight call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
                    final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                    final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                    final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
                    final BibleHighlight _result;
                    // Only the first row is read, since the id is expected to match at most one
                    // row. With no match the result is null.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpVerseId;
                        if (_cursor.isNull(_cursorIndexOfVerseId)) {
                            _tmpVerseId = null;
                        } else {
                            _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
                        }
                        final HighlightingColor _tmpColor;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfHighlight)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfHighlight);
                        }
                        _tmpColor = HighlightingColor.Converter.toHighlightingColor(_tmp);
                        final BibleLink _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfVerse)) {
                            _tmpLink = null;
                        } else {
                            final String _tmpBookCode;
                            if (_cursor.isNull(_cursorIndexOfBookId)) {
                                _tmpBookCode = null;
                            } else {
                                _tmpBookCode = _cursor.getString(_cursorIndexOfBookId);
                            }
                            final int _tmpChapter;
                            _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                            final int _tmpVerse;
                            _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
                            _tmpLink = new BibleLink(_tmpBookCode, _tmpChapter, _tmpVerse);
                        }
                        _result = new BibleHighlight(_tmpId, _tmpLink, _tmpVerseId, _tmpColor);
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
    public Object getByVerseId(final String verseId, Continuation<? super BibleHighlight> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_highlights WHERE verse_id == ?", 1);
        int _argIndex = 1;
        if (verseId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, verseId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BibleHighlight>() {
            @Override
            public BibleHighlight call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
                    final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                    final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                    final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
                    final BibleHighlight _result;
                    // Maps the first row exactly as getAll maps each row, or yields null when
                    // nothing matches.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpVerseId;
                        if (_cursor.isNull(_cursorIndexOfVerseId)) {
                            _tmpVerseId = null;
                        } else {
                            _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
                        }
                        final HighlightingColor _tmpColor;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfHighlight)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfHighlight);
                        }
                        _tmpColor = HighlightingColor.Converter.toHighlightingColor(_tmp);
                        final BibleLink _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfVerse)) {
                            _tmpLink = null;
                        } else {
                            final String _tmpBookCode;
                            if (_cursor.isNull(_cursorIndexOfBookId)) {
                                _tmpBookCode = null;
                            } else {
                                _tmpBookCode = _cursor.getString(_cursorIndexOfBookId);
                            }
                            final int _tmpChapter;
                            _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                            final int _tmpVerse;
                            _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
                            _tmpLink = new BibleLink(_tmpBookCode, _tmpChapter, _tmpVerse);
                        }
                        _result = new BibleHighlight(_tmpId, _tmpLink, _tmpVerseId, _tmpColor);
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
    public Object getForChapter(final String bookCode, final int chapter,
            Continuation<? super List<BibleHighlight>> continuation) {
        // Parameter 1 is the book code and parameter 2 the chapter. Example: "GEN" and 3 select
        // every row with book_id 'GEN' and chapter 3, in no guaranteed order. A null book code
        // matches no rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bible_highlights WHERE book_id == ? AND chapter == ?", 2);
        int _argIndex = 1;
        if (bookCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookCode);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapter);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BibleHighlight>>() {
            @Override
            public List<BibleHighlight> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVerseId = CursorUtil.getColumnIndexOrThrow(_cursor, "verse_id");
                    final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
                    final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                    final int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
                    // Sized to the matched row count, so a chapter with no highlights gives an
                    // empty list rather than null.
                    final List<BibleHighlight> _result = new ArrayList<BibleHighlight>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BibleHighlight _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpVerseId;
                        if (_cursor.isNull(_cursorIndexOfVerseId)) {
                            _tmpVerseId = null;
                        } else {
                            _tmpVerseId = _cursor.getString(_cursorIndexOfVerseId);
                        }
                        final HighlightingColor _tmpColor;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfHighlight)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfHighlight);
                        }
                        _tmpColor = HighlightingColor.Converter.toHighlightingColor(_tmp);
                        final BibleLink _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfVerse)) {
                            _tmpLink = null;
                        } else {
                            final String _tmpBookCode;
                            if (_cursor.isNull(_cursorIndexOfBookId)) {
                                _tmpBookCode = null;
                            } else {
                                _tmpBookCode = _cursor.getString(_cursorIndexOfBookId);
                            }
                            final int _tmpChapter;
                            _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                            final int _tmpVerse;
                            _tmpVerse = _cursor.getInt(_cursorIndexOfVerse);
                            _tmpLink = new BibleLink(_tmpBookCode, _tmpChapter, _tmpVerse);
                        }
                        // Each row is mapped like a getAll row, so a row missing all link columns
                        // would come back with a null link. In practice the WHERE clause already
                        // requires book_id and chapter to be non-NULL.
                        _item = new BibleHighlight(_tmpId, _tmpLink, _tmpVerseId, _tmpColor);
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
}

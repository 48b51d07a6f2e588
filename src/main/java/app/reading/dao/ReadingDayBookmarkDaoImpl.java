/*
 * Keeps bookmarked reading days as rows of reading_day_bookmark, each a numeric id plus a day_id
 * string. The constructor prepares one insertion adapter and two reusable delete statements on the
 * RoomDatabase passed in. Each suspend method hands a Callable to CoroutinesRoom.execute, which
 * runs it away from the caller and resumes the continuation with its result. Writes wrap their
 * statement in begin, setTransactionSuccessful and end, so an exception ends the transaction
 * without committing. areBookmarked and getAllBookmarks both go through queryDayIds to turn a
 * one-column cursor into a list.
 */
package app.reading.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayBookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the reading_day_bookmark table, the twin of ReadingProgressDao. Each suspend
 * method takes a Continuation and returns Object, and runs through CoroutinesRoom.
 */
public final class ReadingDayBookmarkDaoImpl implements ReadingDayBookmarkDao {

	private final RoomDatabase __db;
	private final EntityInsertionAdapter<ReadingDayBookmark> __insertionAdapterOfReadingDayBookmark;
	private final SharedSQLiteStatement __preparedStmtOfDelete;
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public ReadingDayBookmarkDaoImpl(RoomDatabase db) {
		__db = db;
		__insertionAdapterOfReadingDayBookmark = new EntityInsertionAdapter<ReadingDayBookmark>(db) {
			@Override
			public void bind(SupportSQLiteStatement stmt, ReadingDayBookmark value) {
				stmt.bindLong(1, value.getId());
				if (value.getDayId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getDayId());
				}
			}

			@Override
			public String createQuery() {
				// nullif(?, 0) binds an id of 0 as NULL and leaves the stored id to SQLite; any
				// other id, such as 5, is stored as given. OR ABORT makes a constraint clash throw
				// and undo this statement.
				return "INSERT OR ABORT INTO `reading_day_bookmark` (`id`,`day_id`) VALUES (nullif(?, 0),?)";
			}
		};
		// A SharedSQLiteStatement reuses one compiled statement, so every acquire must be matched
		// by a release, as delete does in its finally block.
		__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// A null day id binds NULL, and day_id == NULL is never true in SQL, so
				// delete(null) removes no row.
				return "DELETE FROM reading_day_bookmark WHERE day_id == ?";
			}
		};
		__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				return "DELETE FROM reading_day_bookmark";
			}
		};
	}

	@Override
	public Object insert(ReadingDayBookmark bookmark, Continuation<? super Unit> continuation) {
		// true runs the Callable in the database's transaction context.
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				ReadingDayBookmarkDaoImpl.this.__db.beginTransaction();
				try {
					ReadingDayBookmarkDaoImpl.this.__insertionAdapterOfReadingDayBookmark.insert(bookmark);
					ReadingDayBookmarkDaoImpl.this.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					// endTransaction commits only when setTransactionSuccessful was reached; if
					// insert throws, no row is written and the exception reaches the suspended
					// caller.
					ReadingDayBookmarkDaoImpl.this.__db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object delete(String dayId, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// The statement is acquired and bound before the transaction begins and released
				// in finally, so it is freed even when the delete throws.
				SupportSQLiteStatement stmt = ReadingDayBookmarkDaoImpl.this.__preparedStmtOfDelete.acquire();
				if (dayId == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, dayId);
				}
				ReadingDayBookmarkDaoImpl.this.__db.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					ReadingDayBookmarkDaoImpl.this.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					ReadingDayBookmarkDaoImpl.this.__db.endTransaction();
					ReadingDayBookmarkDaoImpl.this.__preparedStmtOfDelete.release(stmt);
				}
			}
		}, continuation);
	}

	@Override
	public Object get(String dayId, Continuation<? super ReadingDayBookmark> continuation) {
		// The arguments are bound here on the calling thread; the Callable runs the query later
		// and releases the RoomSQLiteQuery when done.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM reading_day_bookmark WHERE day_id == ?", 1);
		if (dayId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, dayId);
		}
		// The signal lets CoroutinesRoom stop the running query when the coroutine is cancelled.
		CancellationSignal signal = new CancellationSignal();
		return CoroutinesRoom.execute(__db, false, signal, new Callable<ReadingDayBookmark>() {
			@Override
			public ReadingDayBookmark call() throws Exception {
				ReadingDayBookmark result = null;
				Cursor cursor = DBUtil.query(ReadingDayBookmarkDaoImpl.this.__db, statement, false, null);
				try {
					// Columns are looked up by name; if SELECT * no longer yields id or day_id,
					// this throws before any row is read.
					int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int dayIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_id");
					// Only the first row is read; an unknown day id leaves result null.
					if (cursor.moveToFirst()) {
						long id = cursor.getLong(idColumn);
						String dayIdValue = !cursor.isNull(dayIdColumn) ? cursor.getString(dayIdColumn) : null;
						result = new ReadingDayBookmark(id, dayIdValue);
					}
				} finally {
					cursor.close();
					statement.release();
				}
				return result;
			}
		}, continuation);
	}

	@Override
	public Object areBookmarked(List<String> dayIds, Continuation<? super List<String>> continuation) {
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT day_id FROM reading_day_bookmark WHERE day_id IN (");
		int size = dayIds.size();
		// One placeholder per element: ["a","b","c"] gives IN (?,?,?) with three arguments bound
		// at positions 1 to 3, and an empty list gives IN () with none.
		StringUtil.appendPlaceholders(builder, size);
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
		int i = 1;
		for (String dayId : dayIds) {
			if (dayId == null) {
				statement.bindNull(i);
			} else {
				statement.bindString(i, dayId);
			}
			i++;
		}
		// The result holds only ids found in the table, one entry per matching row, in the order
		// SQLite returns them rather than the input order.
		return queryDayIds(statement, continuation);
	}

	@Override
	public Object getAllBookmarks(Continuation<? super List<String>> continuation) {
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT day_id FROM reading_day_bookmark", 0);
		return queryDayIds(statement, continuation);
	}

	// Runs a query whose first column is day_id and collects that column in cursor order.
	private Object queryDayIds(RoomSQLiteQuery statement, Continuation<? super List<String>> continuation) {
		CancellationSignal signal = new CancellationSignal();
		return CoroutinesRoom.execute(__db, false, signal, new Callable<List<String>>() {
			@Override
			public List<String> call() throws Exception {
				Cursor cursor = DBUtil.query(ReadingDayBookmarkDaoImpl.this.__db, statement, false, null);
				ArrayList<String> result;
				try {
					// The list is sized from getCount up front; a NULL day_id is added as a null
					// element.
					result = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						result.add(cursor.isNull(0) ? null : cursor.getString(0));
					}
				} finally {
					cursor.close();
					statement.release();
				}
				return result;
			}
		}, continuation);
	}

	@Override
	public void deleteAll() {
		// deleteAll blocks the calling thread, and this check throws if that thread is inside a
		// suspending Room transaction.
		__db.assertNotSuspendingTransaction();
		SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(stmt);
		}
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

}

/*
 * Stores and queries the `reading_progress` table, whose rows pair an `id` with a `day_id` for a
 * reading day. `insert`, `delete`, `get` and `areCompleted` run through `CoroutinesRoom.execute`
 * as suspend calls. The two writes among them run inside a transaction. `deleteAllProgress` runs
 * on the calling thread. The constructor builds the insertion adapter and the two shared
 * statements once, and every write acquires a statement and releases it when it finishes.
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

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayCompleted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReadingProgressDao implements ReadingDayCompletedDao {

	/**
	 * Every query and transaction in this class goes through this database.
	 */
	private final RoomDatabase __db;
	/**
	 * Binds an entity's fields to the INSERT statement and runs it. `insert` wraps it in a
	 * transaction.
	 */
	private final EntityInsertionAdapter<ReadingDayCompleted> __insertionAdapterOfReadingDayCompleted;
	/**
	 * A single compiled statement that calls reuse. Each `acquire` must be paired with a
	 * `release`, as `delete` does in its finally block.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDelete;
	private final SharedSQLiteStatement __preparedStmtOfDeleteAllProgress;

	public ReadingProgressDao(RoomDatabase db) {
		__db = db;
		__insertionAdapterOfReadingDayCompleted = new EntityInsertionAdapter<ReadingDayCompleted>(db) {
			@Override
			public void bind(SupportSQLiteStatement stmt, ReadingDayCompleted value) {
				// The `id` is bound to parameter 1, which the query wraps in `nullif(?, 0)`. So an
				// id of 0 is inserted as NULL, while an id of 5 is inserted as 5.
				stmt.bindLong(1, value.getId());
				// A null `dayId` has to be bound as SQL NULL explicitly rather than passed to
				// `bindString`.
				if (value.getDayId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getDayId());
				}
			}

			@Override
			public String createQuery() {
				// OR ABORT makes a constraint conflict fail the statement with an exception, and
				// `insert` then ends its transaction without committing.
				return "INSERT OR ABORT INTO `reading_progress` (`id`,`day_id`) VALUES (nullif(?, 0),?)";
			}
		};
		__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// A NULL parameter matches no rows here, because NULL compared with `==` is never
				// true in SQL.
				return "DELETE FROM reading_progress WHERE day_id == ?";
			}
		};
		__preparedStmtOfDeleteAllProgress = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				return "DELETE FROM reading_progress";
			}
		};
	}

	@Override
	public Object insert(ReadingDayCompleted dayCompleted, Continuation<? super Unit> continuation) {
		// The `true` flag runs the callable as a transactional write. The `Object` return follows
		// the suspend convention: either the result or a suspension marker.
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				ReadingProgressDao.this.__db.beginTransaction();
				try {
					ReadingProgressDao.this.__insertionAdapterOfReadingDayCompleted.insert(dayCompleted);
					// The transaction is marked successful only after the insert returns. If the
					// insert throws, the finally block ends the transaction uncommitted and it
					// rolls back.
					ReadingProgressDao.this.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					ReadingProgressDao.this.__db.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object delete(String dayId, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				// The statement is acquired and bound before the transaction starts. It is
				// released in the finally block after the transaction ends, so it can be reused
				// even when the delete throws.
				SupportSQLiteStatement stmt = ReadingProgressDao.this.__preparedStmtOfDelete.acquire();
				if (dayId == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, dayId);
				}
				ReadingProgressDao.this.__db.beginTransaction();
				try {
					stmt.executeUpdateDelete();
					ReadingProgressDao.this.__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					ReadingProgressDao.this.__db.endTransaction();
					ReadingProgressDao.this.__preparedStmtOfDelete.release(stmt);
				}
			}
		}, continuation);
	}

	@Override
	public Object get(String dayId, Continuation<? super ReadingDayCompleted> continuation) {
		// The query is acquired and bound on the caller's thread, but it is released only in the
		// callable's finally block after the cursor is closed.
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM reading_progress WHERE day_id == ?", 1);
		if (dayId == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, dayId);
		}
		CancellationSignal signal = new CancellationSignal();
		// `false` means no transaction is opened for this read. Cancelling the coroutine signals
		// the query to cancel.
		return CoroutinesRoom.execute(__db, false, signal, new Callable<ReadingDayCompleted>() {
			@Override
			public ReadingDayCompleted call() throws Exception {
				ReadingDayCompleted result = null;
				Cursor cursor = DBUtil.query(ReadingProgressDao.this.__db, statement, false, null);
				try {
					// Columns are looked up by name, and the lookup throws if the result set lacks
					// either one.
					int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					int dayIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_id");
					// Only the first row is read. No match returns null, and several rows with the
					// same `day_id` still yield only the first.
					if (cursor.moveToFirst()) {
						long id = cursor.getLong(idColumn);
						String dayIdValue = !cursor.isNull(dayIdColumn) ? cursor.getString(dayIdColumn) : null;
						result = new ReadingDayCompleted(id, dayIdValue);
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
	public Object areCompleted(List<String> dayIds, Continuation<? super List<String>> continuation) {
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT day_id FROM reading_progress WHERE day_id IN (");
		int size = dayIds.size();
		StringUtil.appendPlaceholders(builder, size);
		// The argument count equals the list size. For example, 3 ids build `IN (?,?,?)`, bound at
		// indexes 1 to 3, while an empty list adds no placeholders and binds nothing.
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
		CancellationSignal signal = new CancellationSignal();
		return CoroutinesRoom.execute(__db, false, signal, new Callable<List<String>>() {
			@Override
			public List<String> call() throws Exception {
				Cursor cursor = DBUtil.query(ReadingProgressDao.this.__db, statement, false, null);
				ArrayList<String> result;
				try {
					result = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						// The result holds only ids that have rows, in the order SQLite returns
						// them rather than input order. A repeated id in the input does not add
						// extra results.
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
	public void deleteAllProgress() {
		// This blocking call first checks that it is not running inside a suspending transaction.
		__db.assertNotSuspendingTransaction();
		SupportSQLiteStatement stmt = __preparedStmtOfDeleteAllProgress.acquire();
		__db.beginTransaction();
		try {
			stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAllProgress.release(stmt);
		}
	}

	/**
	 * No type converters are needed, since both columns map to plain long and string types.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

}

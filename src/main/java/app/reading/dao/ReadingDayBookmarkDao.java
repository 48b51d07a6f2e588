package app.reading.dao;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayBookmark;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO of the reading_day_bookmark table. All methods but deleteAll are suspend functions, seen
 * from Java.
 */
public interface ReadingDayBookmarkDao {

	Object insert(ReadingDayBookmark bookmark, Continuation<? super Unit> continuation);

	Object delete(String dayId, Continuation<? super Unit> continuation);

	Object get(String dayId, Continuation<? super ReadingDayBookmark> continuation);

	Object areBookmarked(List<String> dayIds, Continuation<? super List<String>> continuation);

	/**
	 * Returns the bookmarked day ids.
	 */
	Object getAllBookmarks(Continuation<? super List<String>> continuation);

	void deleteAll();

}

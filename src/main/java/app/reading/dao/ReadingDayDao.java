package app.reading.dao;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDay;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayWithProgress;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method is a suspend function, seen from Java. The result is delivered through the
 * Continuation, and the returned Object is either that result or a suspension marker.
 */
public interface ReadingDayDao {
	
	Object insertList(List<ReadingDay> days, Continuation<? super Unit> continuation);
	
	Object deleteByReadingId(String readingId, Continuation<? super Unit> continuation);
	
	/**
	 * date, from and to are plain strings, compared as stored in the database.
	 */
	Object getByDate(String readingId, String date, Continuation<? super ReadingDay> continuation);
	
	Object get(String id, Continuation<? super ReadingDay> continuation);
	
	Object getNullable(String id, Continuation<? super ReadingDay> continuation);
	
	Object deleteById(String id, Continuation<? super Unit> continuation);
	
	Object getReadingDayList(String readingId, Continuation<? super List<ReadingDay>> continuation);
	
	Object getListByDateRange(String readingId,
								String from, 
								String to, 
								Continuation<? super List<ReadingDay>> completion);
	
	Object getListWithProgress(String readingId,
								String from, 
								String to,
								Continuation<? super List<ReadingDayWithProgress>> continuation);

	Object getTodayWithProgress(ReadingType readingType, Continuation<? super ReadingDayWithProgress> continuation);
	
	Object getWithProgress(String id, Continuation<? super ReadingDayWithProgress> continuation);
	
	/**
	 * Counts completed days across all readings, since it takes no readingId.
	 */
	Object getTotalCompletedDaysCount(Continuation<? super Integer> completion);
	
}

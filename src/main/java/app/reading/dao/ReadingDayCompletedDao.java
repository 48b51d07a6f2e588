package app.reading.dao;

import ralleno.esd.ssplus.components.readings.repo.entities.ReadingDayCompleted;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO of the reading_progress table, implemented by ReadingProgressDao. All methods but
 * deleteAllProgress are suspend functions, seen from Java.
 */
public interface ReadingDayCompletedDao {

	Object insert(ReadingDayCompleted dayCompleted, Continuation<? super Unit> continuation);

	Object delete(String dayId, Continuation<? super Unit> continuation);

	Object get(String dayId, Continuation<? super ReadingDayCompleted> continuation);

	Object areCompleted(List<String> dayIds, Continuation<? super List<String>> continuation);

	void deleteAllProgress();

}

package app.reading.dao;

import ralleno.esd.ssplus.components.readings.repo.entities.Reading;
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO of the readings table. Every method is a suspend function, seen from Java.
 */
public interface ReadingDao {

	Object insertList(List<Reading> readings, Continuation<? super Unit> continuation);

	Object deleteById(String id, Continuation<? super Unit> continuation);

	Object getAll(Continuation<? super List<Reading>> continuation);

	Object getByType(ReadingType type, Continuation<? super List<Reading>> continuation);

	Object get(String id, Continuation<? super Reading> continuation);

}

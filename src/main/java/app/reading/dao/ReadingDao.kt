package app.reading.dao

import ralleno.esd.ssplus.components.readings.repo.entities.Reading
import ralleno.esd.ssplus.components.readings.repo.entities.ReadingType

/**
 * DAO of the readings table. Every method is a suspend function.
 */
interface ReadingDao {

	suspend fun insertList(readings: List<Reading>)

	suspend fun deleteById(id: String)

	suspend fun getAll(): List<Reading>

	suspend fun getByType(type: ReadingType): List<Reading>

	suspend fun get(id: String): Reading?

}
